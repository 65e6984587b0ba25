package com.dalvatra.kaushalAapthi.listeners;

public interface DashBoardListener {
    void checkingForPending(boolean interest, boolean pending, boolean enp);
    void onFail();
}
