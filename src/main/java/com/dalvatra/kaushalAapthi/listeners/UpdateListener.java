/*
 * Callback contract with one notification method, updateDetails, that takes no arguments.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface UpdateListener {
    void updateDetails();
}
