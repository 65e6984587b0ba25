package com.dalvatra.kaushalAapthi;

import android.app.Application;

import com.dalvatra.kaushalAapthi.utils.Preferences;

/**
 * Sets up the shared preferences that every screen reads through Preferences.getInstance().
 */
public class KaushalAapthiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.init(this);
    }
}
