/*
 * Checks the dashboard screen against the local KaushalAapthiServer. Each test stores a KP ID,
 * opens the screen and waits for the request's dialog to close, then reads tile colours, layouts,
 * toasts and started activities. Progress is advanced by posting to interest/submit directly, so
 * each tile can be seen going from locked to open to done without using the step screens. Other
 * tests cover a stopped server, an unregistered ID and logout.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.ServerTest;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import server.KaushalAapthiServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends ServerTest {
    private static final String KP_ID = "KP10000001";

    /**
     * The screen counts as loaded once a dialog has been shown and is no longer showing, which is
     * how the end of the dashboard request is detected.
     */
    private DashboardActivity open(String kpId) throws Exception {
        Preferences.getInstance().putString("kpid", kpId);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static int colour(DashboardActivity activity, int id) {
        // Tile backgrounds must be ColorDrawables, or this cast throws.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Each expected colour is a colour resource id, resolved with getColor before it is compared
     * with the tile's ARGB value.
     */
    private void assertTiles(DashboardActivity activity, int interest, int enp, int counsellor) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_resp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.failed_res).getVisibility());
        assertEquals(activity.getColor(interest), colour(activity, R.id.interest_inventory_rl));
        assertEquals(activity.getColor(enp), colour(activity, R.id.lln_rl));
        assertEquals(activity.getColor(counsellor), colour(activity, R.id.counsellor_rl));
    }

    /**
     * Records a finished step on the server without going through its screen.
     * tilesFollowTheThreeFlags shows that type 1 is the interest inventory, 3 the ENP test and 2
     * the counsellor step.
     */
    private void submit(int type) throws Exception {
        JsonObject result = new JsonObject();
        result.addProperty("kp_id", KP_ID);
        result.addProperty("type", type);
        post("interest/submit", result);
    }

    private static void pressStart() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work started by the button's click finish before the test reads the next
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tilesFollowTheThreeFlags() throws Exception {
        assertTiles(open(KP_ID), R.color.colorWhite, R.color.colorAsh, R.color.colorAsh);
        submit(1);
        assertTiles(open(KP_ID), R.color.colorLightGreen, R.color.colorWhite, R.color.colorAsh);
        submit(3);
        assertTiles(open(KP_ID), R.color.colorLightGreen, R.color.colorLightGreen, R.color.colorWhite);
        submit(2);
        assertTiles(open(KP_ID), R.color.colorLightGreen, R.color.colorLightGreen, R.color.colorLightGreen);
    }

    @Test
    public void lockedTileShowsToastAndOpenTileStartsItsStep() throws Exception {
        DashboardActivity activity = open(KP_ID);
        // Clearing the dialog left over from open lets the null check below show that no
        // locked-tile click opened a dialog.
        ShadowDialog.reset();
        activity.findViewById(R.id.lln_rl).performClick();
        assertEquals("Please Complete InterestInventory Test", ShadowToast.getTextOfLatestToast());
        // Both the tile layouts and their images respond, so a locked tile refuses from either
        // view.
        activity.findViewById(R.id.counsellor_img).performClick();
        assertEquals("Please Complete InterestInventory Test", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.interest_inventory_rl).performClick();
        pressStart();
        assertEquals(InterestInventoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        submit(1);
        activity = open(KP_ID);
        activity.findViewById(R.id.ii_img).performClick();
        assertEquals("InterestInventory Test Is Already Completed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.counsellor_rl).performClick();
        // Once the interest inventory is done, the counsellor tile names ENP as the missing step.
        assertEquals("Please Complete ENP Test", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.lln_img).performClick();
        pressStart();
        assertEquals(EnpFrameLayoutAcitivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        submit(3);
        activity = open(KP_ID);
        activity.findViewById(R.id.counsellor_rl).performClick();
        pressStart();
        assertEquals(CounsellorConfirmationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failureShowsRefreshWhichBringsTilesBack() throws Exception {
        // The port is saved so that a new server can listen where base_api still points.
        int port = new URI(baseApi).getPort();
        server.stop();
        DashboardActivity activity = open(KP_ID);
        assertEquals(View.GONE, activity.findViewById(R.id.success_resp).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.failed_res).getVisibility());

        server = new KaushalAapthiServer();
        server.start(port);
        // Refresh repeats the dashboard request, which the restarted server answers with the tiles
        // of a fresh ID.
        activity.findViewById(R.id.refresh_btn).performClick();
        await(() -> activity.findViewById(R.id.success_resp).getVisibility() == View.VISIBLE);
        assertTiles(activity, R.color.colorWhite, R.color.colorAsh, R.color.colorAsh);
    }

    @Test
    public void refusalShowsMessageAndFailureLayout() throws Exception {
        // The server refuses an ID it doesn't know. Its message is toasted and the failure layout
        // is shown, just as for a transport failure.
        DashboardActivity activity = open("KP99999999");
        assertEquals("KP ID KP99999999 is not registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.failed_res).getVisibility());
    }

    @Test
    public void logoutClearsPreferencesAndOpensLogin() throws Exception {
        DashboardActivity activity = open(KP_ID);
        // The flag is set only after opening, so its removal can be traced to the logout item.
        Preferences.getInstance().putBoolean("isloggedIn", true);
        activity.findViewById(R.id.menu_imv).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the logout item, as a tap on that item
        // would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.logout_item));
        assertFalse(Preferences.getInstance().contains("kpid"));
        assertFalse(Preferences.getInstance().contains("isloggedIn"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
