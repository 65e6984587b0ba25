/*
 * Callback contract handing over UserDetails along with whether the user is new.
 */
package com.dalvatra.kaushalAapthi.listeners;

import com.dalvatra.kaushalAapthi.models.UserDetails;

public interface LoginListner {

    void getUserDetails(boolean isNewUser, UserDetails details);
}
