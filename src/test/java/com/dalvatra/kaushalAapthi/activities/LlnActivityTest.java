/*
 * A Robolectric test that answers every question of LlnActivity's three levels using the choose
 * and row helpers and the answer keys of EnpFrameLayoutAcitivityTest. It checks the score dialog
 * after each level, the level indicators, and the question counts of 13, 20 and then 1. It then
 * runs the clock five minutes ahead to check that the time-over dialog appears exactly once and
 * that OK closes the screen, even though the activity was recreated.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LlnActivityTest {

    /**
     * Reads a dialog's standard message view. A dialog with no such view makes this throw
     * NullPointerException.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void threeLevelsScoredAndTimeOverClosesOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LlnActivity.class);
        ActivityController<LlnActivity> controller = Robolectric.buildActivity(LlnActivity.class, intent).setup();
        // The screen closed on a rotation leaves no timer behind.
        controller.recreate();
        LlnActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.lln_recylview);
        assertEquals(13, list.getAdapter().getItemCount());

        for (int question = 0; question < 13; question++) {
            // Each answer-key character is a digit giving the right option's index, e.g. '2' - '0'
            // = 2.
            int right = EnpFrameLayoutAcitivityTest.LEVEL1_RIGHT.charAt(question) - '0';
            // Only question 0 gets the option after the right one, so one of the 13 answers is
            // wrong and the level 1 totals below add up to 12.
            EnpFrameLayoutAcitivityTest.choose(list, question, question == 0 ? right + 1 : right);
        }
        // There is no submit click first, because answering the last question is expected to show
        // the scores by itself.
        AlertDialog scores = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Level 1\nE : 4\nP : 4\nN : 4", ((TextView) scores.findViewById(android.R.id.message)).getText().toString());
        assertEquals(R.drawable.circular_completed_green, shadowOf(activity.findViewById(R.id.level_1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circular_current, shadowOf(activity.findViewById(R.id.level_2).getBackground()).getCreatedFromResId());

        // Moves on to level 2, whose first row must show level 2's own options, here "B" on the
        // first button.
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("B", ((RadioButton) EnpFrameLayoutAcitivityTest.row(list, 0).findViewById(R.id.radio_btn1)).getText().toString());
        for (int question = 0; question < 20; question++) {
            EnpFrameLayoutAcitivityTest.choose(list, question, EnpFrameLayoutAcitivityTest.LEVEL2_RIGHT.charAt(question) - '0');
        }
        // All 20 answers are right, giving 14 + 6 + 20 = 40, which is two points each.
        assertEquals("Level 2\nE : 14\nP : 6\nN : 20", message(ShadowDialog.getLatestDialog()));

        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Level 3's single question takes option 1 as right, which gives E3 : 3.
        EnpFrameLayoutAcitivityTest.choose(list, 0, 1);
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(message(ShadowDialog.getLatestDialog()).endsWith("N2 : 20\nLevel 3\nE3 : 3\nP3 : 0\nN3 : 0"));

        // Five minutes of main-looper time run the exam timer out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AlertDialog timeOver = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exam is ended due to time over", message(timeOver));
        // Counts every dialog shown so far that carries the time-over message. A timer left behind
        // by the instance destroyed in the recreate would raise the count to 2.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> message(dialog).equals(message(timeOver))).count());
        timeOver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
