/*
 * Wraps one private SharedPreferences file as a process-wide instance. init must run before
 * getInstance, which otherwise returns null. Writes use apply, so they take effect in memory at
 * once and reach disk in the background. logoutUser clears every stored key and restarts at
 * LoginActivity.
 */
package com.dalvatra.kaushalAapthi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalvatra.kaushalAapthi.activities.LoginActivity;

public class Preferences {
    /**
     * Name of the SharedPreferences file; changing it would leave values saved under the old name
     * unreachable.
     */
    private static final String KEY = "kaushal_appthi";
    private static Preferences pref;
    private SharedPreferences mSharedPreference;

    public Preferences(Context context) {
        mSharedPreference = context.getSharedPreferences(
                KEY, Context.MODE_PRIVATE);
    }

    /**
     * Replaces any earlier instance with one built from this context.
     */
    public static void init(Context context) {
        pref = new Preferences(context);
    }

    public static Preferences getInstance() {
        return pref;
    }

    public void putBoolean(String key, Boolean value) {
        mSharedPreference.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return mSharedPreference.getBoolean(key, defaultValue);
    }


    public void putString(String key, String value) {
        mSharedPreference.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mSharedPreference.getString(key, defaultValue);
    }


    public void putInt(String key, int value) {
        mSharedPreference.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mSharedPreference.getInt(key, defaultValue);
    }

    public void clearPreferences() {
        mSharedPreference.edit().clear().apply();
    }

    /**
     * Removes only this key; a key that is absent is simply ignored.
     */
    public void clearParticularPreference(String preName) {
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.remove(preName);
        editor.apply();
    }

    /**
     * Clears all keys before launching login, IS_LOGGED_IN included. setFlags overwrites the
     * CLEAR_TOP flag added just before it, leaving NEW_TASK and CLEAR_TASK. Those clear the
     * existing task and also let a non-Activity context start the activity.
     */
    public void logoutUser(Context context) {
        // clearing preferences value
        clearPreferences();

        // After logout redirect user to Loing Activity
        Intent i = new Intent(context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Starting Login Activity
        context.startActivity(i);
    }

    public static final String IS_LOGGED_IN = "isloggedIn";

    public boolean contains(String key) {
        return mSharedPreference.contains(key);
    }

}
