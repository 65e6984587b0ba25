/*
 * Callback contract carrying a single boolean result of adding user details.
 */
package com.dalvatra.kaushalAapthi.listeners;

public interface AddUserDetailsListener {
    void addDetails(boolean value);
}
