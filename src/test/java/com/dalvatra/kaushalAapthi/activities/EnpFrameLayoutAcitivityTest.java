/*
 * Drives the three-level ENP screen under Robolectric against the local KaushalAapthiServer.
 * answer clicks an option for every question of a list, getting every third one wrong on purpose.
 * For each right answer it adds the level number to that level's e, n or p counter. assertSent
 * then compares those counters with the type 3 result stored on the server. Other tests cover
 * recreation going back to level one, the timer sending a partial score, and the back dialog.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EnpFrameLayoutAcitivityTest extends ServerTest {
    /** The position of the right option of each question, and each question's type, level by level. */
    static final String LEVEL1_RIGHT = "0021232020210";
    /**
     * Each string has one character per question, so level 1 has 13 questions, levels 2 and 3 have
     * 20 each and the paragraph has 5. A digit is an index into OPTIONS, and a type letter selects
     * the e, n or p counter.
     */
    private static final String LEVEL1_TYPES = "eeeeennnnpppp";
    static final String LEVEL2_RIGHT = "10330221121302012333";
    private static final String LEVEL2_TYPES = "eeeeeeennnnnnnnnnppp";
    private static final String PARAGRAPH_RIGHT = "10100", PARAGRAPH_TYPES = "eeeee";
    private static final String LEVEL3_RIGHT = "01101211202003133334", LEVEL3_TYPES = "eeeeeeennnnnnnpppppp";
    static final int[] OPTIONS = {R.id.radio_btn1, R.id.radio_btn2, R.id.radio_btn3, R.id.radio_btn4, R.id.radio_btn5, R.id.radio_btn6};

    private ActivityController<EnpFrameLayoutAcitivity> controller;
    private EnpFrameLayoutAcitivity activity;
    /** The expected e, n and p counters of each level. */
    private final int[][] expected = new int[4][3];

    @Before
    public void open() {
        Preferences.getInstance().putString("kpid", "KP10000001");
        controller = Robolectric.buildActivity(EnpFrameLayoutAcitivity.class).setup();
        activity = controller.get();
        // Idling once lets work posted while the screen starts finish before the first click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the row of a list at the given position and returns its view. */
    static View row(RecyclerView list, int position) {
        // Scrolling, then measuring at 480 wide and at most 800 high and laying out, makes the
        // list bind a view holder for the position. Without the layout,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the option at the given position of a question. */
    static void choose(RecyclerView list, int question, int option) {
        row(list, question).findViewById(OPTIONS[option]).performClick();
    }

    /** Answers every question of a list, every third one wrongly, and counts the right ones. */
    private void answer(int listId, int level, String right, String types) {
        RecyclerView list = activity.findViewById(listId);
        for (int question = 0; question < right.length(); question++) {
            int rightOption = right.charAt(question) - '0';
            // Questions 1, 4, 7 and so on are answered wrongly, with option 1 when the right one
            // is 0 and option 0 otherwise.
            boolean answersRight = question % 3 != 1;
            choose(list, question, answersRight ? rightOption : (rightOption == 0 ? 1 : 0));
            if (answersRight) {
                // A right answer is worth the level number. Level 1 misses questions 1, 4, 7 and
                // 10, which leaves e, n and p at 3, 3 and 3. At level 3 the paragraph's right
                // questions 0, 2 and 3 add 9 to e before the level 3 list adds its own.
                expected[level]["enp".indexOf(types.charAt(question))] += level;
            }
        }
    }

    private void submitLevel() {
        activity.findViewById(R.id.sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drawableOf(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    private void assertSent() {
        JsonObject result = server.result("KP10000001", 3);
        for (int level = 1; level <= 3; level++) {
            for (int kind = 0; kind < 3; kind++) {
                // Keys run from l1_e, l1_n, l1_p up to l3_p, nine in all.
                String key = "l" + level + "_" + "enp".charAt(kind);
                assertEquals(key, expected[level][kind], result.get(key).getAsInt());
            }
        }
    }

    @Test
    public void threeLevelsAreScoredAndSent() throws Exception {
        // Submit is hidden at the start, and it also stays hidden after the paragraph alone is
        // answered.
        assertEquals(View.GONE, activity.findViewById(R.id.sub).getVisibility());
        answer(R.id.recyler_1, 1, LEVEL1_RIGHT, LEVEL1_TYPES);
        submitLevel();
        // After level 1 its circle turns green, the first bar turns purple and the level 2 circle
        // becomes current; after level 2 that bar turns green.
        assertEquals(R.drawable.circular_completed_green, drawableOf(activity.findViewById(R.id.level_1)));
        assertEquals(R.drawable.rectangular_purple_solid, drawableOf(activity.findViewById(R.id.level1_img)));
        assertEquals(R.drawable.circular_current, drawableOf(activity.findViewById(R.id.level_2)));

        answer(R.id.recyler_1, 2, LEVEL2_RIGHT, LEVEL2_TYPES);
        submitLevel();
        assertEquals(R.drawable.rectangular_green_solid, drawableOf(activity.findViewById(R.id.level1_img)));
        assertEquals(R.drawable.circular_completed_green, drawableOf(activity.findViewById(R.id.level_2)));
        assertEquals(R.drawable.circular_current, drawableOf(activity.findViewById(R.id.level_3)));
        assertTrue(((TextView) activity.findViewById(R.id.paragph_txt)).getText().toString().startsWith("Amita wanted"));

        answer(R.id.paragraph_recylr, 3, PARAGRAPH_RIGHT, PARAGRAPH_TYPES);
        assertEquals(View.GONE, activity.findViewById(R.id.sub).getVisibility());
        answer(R.id.recyler_1, 3, LEVEL3_RIGHT, LEVEL3_TYPES);
        submitLevel();
        // await drives the looper until the screen finishes after sending its score.
        await(activity::isFinishing);
        assertSent();

        // Once closed, the timer sends nothing more.
        controller.pause().stop().destroy();
        // The latest dialog is kept so that, after 30 minutes of clock, finding the same dialog
        // still latest shows that no new one appeared.
        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recreatedScreenStartsAgainAtLevelOne() {
        controller.recreate();
        activity = controller.get();
        answer(R.id.recyler_1, 1, LEVEL1_RIGHT, LEVEL1_TYPES);
        submitLevel();
        answer(R.id.recyler_1, 2, LEVEL2_RIGHT, LEVEL2_TYPES);
        submitLevel();
        assertEquals(5, activity.<RecyclerView>findViewById(R.id.paragraph_recylr).getAdapter().getItemCount());
        // After two levels the paragraph list holds 5 items. Recreating then brings back the
        // 13-question level 1 list, so progress is not kept.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, controller.get().<RecyclerView>findViewById(R.id.recyler_1).getAdapter().getItemCount());
    }

    @Test
    public void timeOverSendsWhatWasScored() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyler_1);
        // Option 0 is right for question 0 (e), option 3 for question 5 (n) and option 0 for
        // question 9 (p). Question 10's right option is 2, so it misses. That leaves one point for
        // each counter at level 1.
        choose(list, 0, 0);
        choose(list, 5, 3);
        choose(list, 9, 0);
        choose(list, 10, 0);
        expected[1][0] = 1;
        expected[1][1] = 1;
        expected[1][2] = 1;
        // After 29 minutes the timer reads 00:59 and the screen is still open; one more minute
        // ends the time and sends what was scored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals("00:59", ((TextView) activity.findViewById(R.id.timer)).getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        await(activity::isFinishing);
        assertSent();
    }

    @Test
    public void backAsksCancelStaysOkLeaves() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog and keeps the screen open, while a second back followed by
        // Ok finishes it.
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
