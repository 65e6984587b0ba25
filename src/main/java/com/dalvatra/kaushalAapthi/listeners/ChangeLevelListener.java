/*
 * Callback contract reporting a level change, and the English, pattern and numeracy scores for a
 * level.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface ChangeLevelListener {
    void changeLevel(boolean hasChanged);
    void addScore(String level, int englishScore, int patternScore, int numeracyScore);
}
