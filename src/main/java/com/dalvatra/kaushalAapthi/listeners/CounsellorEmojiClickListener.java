/*
 * Callback contract reporting a click count together with a score.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface CounsellorEmojiClickListener {
    void emojiClickCount(int count, int score);
}
