package com.dalvatra.kaushalAapthi.listeners;

public interface EnpScoreListener {
    void pValue(String questionText, int i);
    void mCount(int i);
    void eValue(String questionText, int i);
    void nValue(String questionText, int i);
    void onClickButton(String questionText, String questionType, int clickedPosition);
}
