package com.dalvatra.kaushalAapthi.listeners;

public interface ChangeLevelListener {
    void changeLevel(boolean hasChanged);
    void addScore(String questionText, int clickedPosition, int questionValue, int questionPosition);
}
