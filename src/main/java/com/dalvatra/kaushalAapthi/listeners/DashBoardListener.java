/*
 * Callback contract reporting three pending flags, or reporting failure through onFail.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface DashBoardListener {
    void checkingForPending(boolean interest, boolean enp, boolean counsellor);
    void onFail();
}
