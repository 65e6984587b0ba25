/*
 * Callback contract passing level scores through pValue, eValue and nValue, a count, and button
 * clicks with their question details.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface EnpScoreListener {
    void pValue(String level, int score);
    void mCount(int count);
    void eValue(String level, int score);
    void nValue(String level, int score);
    void onClickButton(String questionText, String questionType, int clickedPosition);
}
