/*
 * Helpers reached through one lazily made shared instance: a connectivity check, a short toast, a
 * runtime permission request, an email format check and a one-button message dialog. Every method
 * takes the Context or Activity it works on, so nothing is held between calls.
 */
package com.dalvatra.kaushalAapthi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Small helpers shared by the screens: connection check, toasts, permissions, email check and a
 * plain text dialog.
 */
public class CommonMethods {
    private static CommonMethods commonMethods;

    /**
     * The instance is made on the first call and reused afterwards. The class keeps no other
     * state, so any instance behaves the same.
     */
    public static CommonMethods getInstance() {
        if (commonMethods == null) {
            commonMethods = new CommonMethods();
        }
        return commonMethods;
    }

    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated like having no active network, so the method then
        // answers false.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    public void commonToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for each of the given permissions that is not granted yet.
     */
    public void checkPermissions(Activity activity, String[] permissions) {
        ArrayList<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        // Only the missing permissions go into the system prompt, and when all are granted no
        // prompt appears at all.
        if (!notGranted.isEmpty()) {
            // The result comes back to the activity's onRequestPermissionsResult with request code
            // 1.
            ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[0]), 1);
        }
    }

    public boolean validateEmail(String email) {
        // A null address answers false before reaching the matcher, which would throw on null.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows the given text in a dialog that Ok closes.
     */
    public void commomDailog(Context context, String text) {
        // Because the listener is null, the Ok button just dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("Ok", null)
                .show();
    }
}
