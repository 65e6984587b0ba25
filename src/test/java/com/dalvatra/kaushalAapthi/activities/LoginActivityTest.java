/*
 * Robolectric tests of the login flow as started from the app's launcher intent. A KP ID of the
 * wrong length is refused on the spot. A registered KP ID without a profile opens the profile
 * screen, and the same KP ID once a profile exists opens the dashboard. An unregistered one shows
 * the server's message, and with no network nothing leaves the screen. Results are read from the
 * started intents, toasts, dialogs and Preferences.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.ServerTest;
import com.dalvatra.kaushalAapthi.models.UserDetails;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * Starts whichever activity the manifest names as launcher instead of LoginActivity directly,
     * so the first test can check that it is the login screen. INTERNET is granted first.
     * asSubclass throws ClassCastException if that class is not an Activity.
     */
    private Activity launch() throws Exception {
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
    }

    private void logIn(Activity activity, String kpId) {
        ((EditText) activity.findViewById(R.id.kpid_edt)).setText(kpId);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void startsOnLoginAndRefusesKpIdOfWrongLength() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof LoginActivity);

        // Nine characters, one fewer than the ten of KP10000001, are refused before anything is
        // sent: there is a toast only, with no dialog and no new screen.
        logIn(activity, "KP1234567");
        assertEquals("Please Enter Valid KPID", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newUserOpensProfileThenAddedUserOpensDashboard() throws Exception {
        Activity activity = launch();
        logIn(activity, "KP10000001");
        // The activity finishes after starting the next screen, so the started intent can be read
        // once this returns.
        await(activity::isFinishing);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the user's details as a serializable extra under "userdata".
        UserDetails details = (UserDetails) profile.getSerializableExtra("userdata");
        assertEquals("Asha Devi", details.getName());
        assertEquals("KP10000001", Preferences.getInstance().getString("kpid", null));
        // A new user has the KP ID stored but is not yet marked as logged in.
        assertFalse(Preferences.getInstance().getBoolean("isloggedIn", false));

        // Posting user/add with only the KP ID makes the server keep a profile for it, so
        // auth/login then reports new_user as false.
        JsonObject added = new JsonObject();
        added.addProperty("kp_id", "KP10000001");
        post("user/add", added);
        // Clears what the first login stored, so the values checked after the second login come
        // from that login alone.
        Preferences.getInstance().clearPreferences();

        activity = launch();
        logIn(activity, "KP10000001");
        await(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("KP10000001", Preferences.getInstance().getString("kpid", null));
        assertTrue(Preferences.getInstance().getBoolean("isloggedIn", false));
    }

    @Test
    public void unregisteredKpIdShowsServerMessageAndStays() throws Exception {
        Activity activity = launch();
        logIn(activity, "KP99999999");
        // The toast text is the server's refusal message for a KP ID that is missing from its
        // candidates.
        await(() -> "KP ID KP99999999 is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineShowsConnectionToastAndSendsNothing() throws Exception {
        Activity activity = launch();
        // With no active network, the login is expected to stop at the connection toast and show
        // no dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn(activity, "KP10000001");
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
