/*
 * Drives the counsellor confirmation screen under Robolectric against the local
 * KaushalAapthiServer set up by ServerTest. The main test answers six statements in each of six
 * sections by clicking emoji views and keeps its own point sums. Along the way it checks that a
 * re-bound row stays closed and that an offline section opens again. It then reads the server's
 * stored result and compares each section's sum. The second test checks that back asks first and
 * that Ok closes the screen.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CounsellorConfirmationActivityTest extends ServerTest {
    private CounsellorConfirmationActivity activity;

    /**
     * The ID is stored before the screen is built, so the answers the screen sends are filed under
     * the ID that the main test reads back.
     */
    @Before
    public void open() {
        Preferences.getInstance().putString("kpid", "KP10000001");
        activity = Robolectric.buildActivity(CounsellorConfirmationActivity.class).setup().get();
    }

    private View row(int position) {
        return EnpFrameLayoutAcitivityTest.row(activity.findViewById(R.id.counsellor_recyclerview), position);
    }

    @Test
    public void sixSectionsAreSummedAndSent() throws Exception {
        int[] emojis = {R.id.sad_emoji, R.id.netural_emoji, R.id.simle_emoji};
        // The three emojis are worth 1, 3 and 5 points, matched index for index with emojis.
        int[] points = {1, 3, 5};
        int[] arrays = {R.array.counsellor_realistic, R.array.counsellor_investigative, R.array.counsellor_artistic,
                R.array.counsellor_social, R.array.counsellor_enterprising, R.array.counsellor_conventional};
        int[] headers = {R.id.level_r, R.id.level_i, R.id.level_a, R.id.level_s, R.id.level_e, R.id.level_c};
        int[] sums = new int[6];
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        for (int section = 0; section < 6; section++) {
            // The first row's text must be the first statement of the section's string array,
            // which pins the section order to r, i, a, s, e, c.
            assertEquals(activity.getResources().getStringArray(arrays[section])[0],
                    ((TextView) row(0).findViewById(R.id.ques_txt_view)).getText().toString());
            if (section == 5) {
                // The last section answered offline opens again, and is sent when answered once more.
                shadowOf(network).setActiveNetworkInfo(null);
                for (int question = 0; question < 6; question++) {
                    row(question).findViewById(R.id.sad_emoji).performClick();
                }
                assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
                shadowOf(network).setActiveNetworkInfo(online);
                assertTrue(row(0).findViewById(R.id.sad_emoji).isClickable());
            }
            for (int question = 0; question < 6; question++) {
                // The chosen emoji varies with section and question. For section 0, q*q is 0, 1,
                // 4, 9, 16, 25, giving emojis 0, 1, 1, 0, 1, 1 and points 1+3+3+1+3+3 = 14.
                // Section 1 shifts each by one, to emojis 1, 2, 2, 1, 2, 2 and a sum of 26.
                int emoji = (section + question * question) % 3;
                sums[section] += points[emoji];
                row(question).findViewById(emojis[emoji]).performClick();
                if (question == 0) {
                    // A row bound again keeps its answer shown and closed, so it can't count twice.
                    activity.<RecyclerView>findViewById(R.id.counsellor_recyclerview).getAdapter().notifyDataSetChanged();
                    ImageView chosen = row(0).findViewById(emojis[emoji]);
                    assertFalse(chosen.isClickable());
                    // The chosen emoji shows its purple drawable, indexed the same way as emojis.
                    assertEquals(new int[]{R.drawable.ic_sad_purple, R.drawable.ic_neutral_purple, R.drawable.ic_smiling_purple}[emoji],
                            shadowOf(chosen.getDrawable()).getCreatedFromResId());
                }
            }
            // Six answers turn the section's header circle green.
            assertEquals(R.drawable.circular_completed_green,
                    shadowOf(activity.findViewById(headers[section]).getBackground()).getCreatedFromResId());
            // Advancing the clock by 800 ms lets anything the screen posts with up to that delay
            // after a finished section run before the next section is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        await(activity::isFinishing);

        // Type 2 is the counsellor result, the same type that turns the third dashboard tile
        // green. Its keys are the letters r, i, a, s, e, c, one per section.
        JsonObject result = server.result("KP10000001", 2);
        String keys = "riasec";
        for (int section = 0; section < 6; section++) {
            assertEquals(sums[section], result.get(keys.substring(section, section + 1)).getAsInt());
        }
    }

    @Test
    public void backAsksAndOkLeaves() {
        // Back opens a dialog, and pressing its positive button then idling the looper must finish
        // the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
