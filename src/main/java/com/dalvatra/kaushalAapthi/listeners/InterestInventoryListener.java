/*
 * Callback contract with one notification method that takes no arguments.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface InterestInventoryListener {
    void interestInventory();
}
