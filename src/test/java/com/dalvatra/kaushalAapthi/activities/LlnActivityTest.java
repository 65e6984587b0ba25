package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LlnActivityTest {

    @Test
    public void levelOneScoredThenSubmitLoadsLevelTwoAndTimeOverCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LlnActivity.class);
        LlnActivity activity = Robolectric.buildActivity(LlnActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.lln_recylview);
        assertEquals(13, list.getAdapter().getItemCount());

        for (int question = 0; question < 13; question++) {
            int right = EnpFrameLayoutAcitivityTest.LEVEL1_RIGHT.charAt(question) - '0';
            EnpFrameLayoutAcitivityTest.choose(list, question, question == 0 ? right + 1 : right);
        }
        AlertDialog scores = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Level 1\nE : 4\nP : 4\nN : 4", ((TextView) scores.findViewById(android.R.id.message)).getText().toString());
        assertEquals(R.drawable.circular_completed_green, shadowOf(activity.findViewById(R.id.level_1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circular_current, shadowOf(activity.findViewById(R.id.level_2).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("B", ((RadioButton) EnpFrameLayoutAcitivityTest.row(list, 0).findViewById(R.id.radio_btn1)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AlertDialog timeOver = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exam is ended due to time over", ((TextView) timeOver.findViewById(android.R.id.message)).getText().toString());
        timeOver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
