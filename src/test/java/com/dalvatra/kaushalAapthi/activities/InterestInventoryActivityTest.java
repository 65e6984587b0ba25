/*
 * Robolectric tests that drive InterestInventoryActivity through its rating, back, next, text,
 * audio and system back controls and check what each one produces: the statement shown, toasts,
 * dialogs, media playback, finishing, and the per-category point sums that reach the server. Each
 * test gets a freshly set-up activity from open, which builds it after a KP ID is stored in
 * Preferences. The first test later reads its submitted result back under that same KP ID.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.ServerTest;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterestInventoryActivityTest extends ServerTest {
    private InterestInventoryActivity activity;

    @Before
    public void open() {
        // The first test passes this same value to server.result, so the submitted scores must be
        // filed under it.
        Preferences.getInstance().putString("kpid", "KP10000001");
        activity = Robolectric.buildActivity(InterestInventoryActivity.class).setup().get();
    }

    @Test
    public void ratingsAreSummedByCategoryAndSubmitted() throws Exception {
        // Parallel arrays: index 0 is dislike worth 1 point, 1 is neutral worth 3, and 2 is like
        // worth 5, so one rating index picks both the button and its points.
        int[] ratingButtons = {R.id.dis_like_imv, R.id.netural_imv, R.id.like_imv};
        int[] points = {1, 3, 5};
        Map<Character, Integer> expected = new HashMap<>();
        // Back shows the rated first statement again and goes no further; rating it again replaces
        // its rating.
        TextView statement = activity.findViewById(R.id.img_descrip_text);
        String first = statement.getText().toString();
        activity.findViewById(R.id.like_imv).performClick();
        // Moves the main looper's clock 800 ms ahead so that work the activity posts with a delay
        // after a rating runs before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        activity.findViewById(R.id.back_imv).performClick();
        activity.findViewById(R.id.back_imv).performClick();
        assertEquals(first, statement.getText().toString());
        // Each pass rates the statement currently shown. After the 42nd, the activity is expected
        // to submit and finish by itself.
        for (int n = 0; n < 42; n++) {
            // The picture's name starts with its statement's category letter.
            int picture = shadowOf(((ImageView) activity.findViewById(R.id.ii_imgv_resp)).getDrawable()).getCreatedFromResId();
            // Reads the drawable's resource name, so a picture named a_3 gives category 'a'.
            char category = activity.getResources().getResourceEntryName(picture).charAt(0);
            // n*7 % 3 on its own cycles 0, 1, 2, and the n/5 term shifts that cycle every five
            // statements. For example, n=1 gives 1 and n=2 gives 2, but n=5 gives (35+1)%3 = 0
            // where 35%3 alone would be 2.
            int rating = (n * 7 + n / 5) % 3;
            // Adds the rating's points to the letter's sum, starting the sum at those points when
            // the letter is first seen.
            expected.merge(category, points[rating], Integer::sum);
            activity.findViewById(ratingButtons[rating]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        // Waits until the activity finishes on its own, which is taken as the point after which
        // the result has been sent.
        await(activity::isFinishing);

        JsonObject result = server.result("KP10000001", 1);
        // If any of these letters was never rated, expected.get returns null and the int cast
        // throws NullPointerException instead of failing the assertion.
        for (char category : "rasiec".toCharArray()) {
            assertEquals("category " + category, (int) expected.get(category), result.get(String.valueOf(category)).getAsInt());
        }
    }

    @Test
    public void nextNeedsARatingAndTextButtonShowsStatement() {
        activity.findViewById(R.id.nxt_imv).performClick();
        assertEquals("Please Select Like (or) Dislike", ShadowToast.getTextOfLatestToast());

        // The dialog's message view must hold exactly the statement text that is on screen.
        activity.findViewById(R.id.text_img).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String statement = ((TextView) activity.findViewById(R.id.img_descrip_text)).getText().toString();
        assertEquals(statement, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void audioButtonPlaysAndStopsTheRecording() {
        // Without media info for this exact android.resource URI, the shadow player rejects the
        // data source. MediaInfo(100, 0) gives a 100 ms recording that is ready with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.police_audio),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        activity.findViewById(R.id.audio_img).performClick();
        // mediaPlayer is read straight from the activity, and the second click on the same button
        // must stop it.
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.audio_img).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backAsksAndOkLeaves() {
        // The back press only opens a confirmation dialog, and the activity stays.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the OK click, so finishing has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
