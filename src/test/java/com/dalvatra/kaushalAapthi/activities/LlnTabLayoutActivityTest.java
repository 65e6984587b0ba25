/*
 * A Robolectric test of LlnTabLayoutActivity after a recreate. It checks that the countdown starts
 * at five minutes, that the three tabs carry their titles and the level one question counts 5, 4
 * and 4, and that a numeracy question shows its text. Back does not close the screen, and after
 * the clock runs five minutes ahead, one dialog's OK finishes the activity.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvatra.kaushalAapthi.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LlnTabLayoutActivityTest {

    @Test
    public void threeTabsOfLevelOneUnderFiveMinuteTimer() {
        ActivityController<LlnTabLayoutActivity> controller = Robolectric.buildActivity(LlnTabLayoutActivity.class).setup();
        // A rotation starts the tabs afresh and leaves no timer behind.
        controller.recreate();
        LlnTabLayoutActivity activity = controller.get();
        // Runs the pending main-thread work so the countdown's first tick has been drawn, one
        // second under five minutes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04:59", ((TextView) activity.findViewById(R.id.timer)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.idtablayout);
        // getItem is expected to return the fragment already attached to the pager. A fresh one
        // would have no view, and getView() would be null.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.idViewPager)).getAdapter();
        String[] titles = {"Literacy", "Numeracy", "Patterns"};
        int[] counts = {5, 4, 4};
        assertEquals(3, tabs.getTabCount());
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], tabs.getTabAt(tab).getText().toString());
            // Each tab's fragment holds its own list under the same view id.
            RecyclerView list = pages.getItem(tab).getView().findViewById(R.id.recyler_1);
            assertEquals(counts[tab], list.getAdapter().getItemCount());
        }
        RecyclerView numeracy = pages.getItem(1).getView().findViewById(R.id.recyler_1);
        assertEquals("5, 10, 15, ___, 25, 30, 35",
                ((TextView) EnpFrameLayoutAcitivityTest.row(numeracy, 0).findViewById(R.id.quesion_txt_view)).getText().toString());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Counts all dialogs shown in the test, across both the back press and the five minutes,
        // and any more than one fails.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
