/*
 * Robolectric tests of SampleAdapter, which shows each EnpTestModel as a text or picture question
 * with up to four options or an answer box. The first test lays out one row of each kind. It
 * checks what is shown, that one option click unchecks the others, and that the clicked index is
 * written to the model. The second test forces rows to be reused across questions. It checks that
 * each rebound row shows only its own question's options, checked option and typed text, restored
 * from the model.
 */
package com.dalvatra.kaushalAapthi.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SampleAdapterTest {

    /**
     * text picks a text question over a picture one, and havingOptions picks radio options over an
     * answer box. Passing no options leaves the model with an empty array.
     */
    private static EnpTestModel question(boolean text, boolean havingOptions, String... options) {
        EnpTestModel model = new EnpTestModel();
        model.setTextView(text);
        model.setQuestionText("5 + 3 =");
        model.setQuestionImgId(R.drawable.l1b_10);
        model.setHavingOptions(havingOptions);
        model.setOptions(options);
        return model;
    }

    @Test
    public void rowsShowQuestionsAndOneAnswerAcrossBothGroups() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<EnpTestModel> questions = new ArrayList<>();
        questions.add(question(true, true, "5", "4", "8", "9"));
        questions.add(question(false, true, "A", "B"));
        questions.add(question(false, false));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new SampleAdapter(context, questions));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A height of 4000 px lets all three rows be bound at once.
        list.layout(0, 0, 480, 4000);

        View text = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("5 + 3 =", ((TextView) text.findViewById(R.id.quesion_txt_view)).getText().toString());
        // A text question hides the picture view even though the model has a picture set.
        assertEquals(View.GONE, text.findViewById(R.id.quesion_imv_view).getVisibility());
        assertEquals("9", ((RadioButton) text.findViewById(R.id.radio_btn4)).getText().toString());
        RadioButton third = text.findViewById(R.id.radio_btn3), first = text.findViewById(R.id.radio_btn1);
        third.performClick();
        // The clicked index is zero-based, so the third button stores 2.
        assertEquals(2, questions.get(0).getClickedPosition());
        first.performClick();
        assertTrue(first.isChecked());
        // Checking option 1 must uncheck option 3.
        assertFalse(third.isChecked());
        assertEquals(0, questions.get(0).getClickedPosition());
        text.findViewById(R.id.radio_btn4).performClick();
        // Per the test's name, the options sit in two groups, and option 4 must still uncheck
        // option 1 and store index 3.
        assertFalse(first.isChecked());
        assertEquals(3, questions.get(0).getClickedPosition());

        View picture = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, picture.findViewById(R.id.quesion_imv_view).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.quesion_txt_view).getVisibility());
        // With only two options, the third button is hidden.
        assertEquals(View.GONE, picture.findViewById(R.id.radio_btn3).getVisibility());

        View typed = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, typed.findViewById(R.id.edt_ll).getVisibility());
        // A question without options shows the answer box and hides the first radio group.
        assertEquals(View.GONE, typed.findViewById(R.id.radio_grp1).getVisibility());
    }

    /** Shows only the question at the given position, in the row that the list hands it. */
    private static View show(RecyclerView list, int position) {
        // A height of 10 px leaves room for one row, so each call binds only the requested
        // position and lets the other rows go back for reuse.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recycledRowsShowTheirOwnQuestionsAnswersAndOptions() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<EnpTestModel> questions = new ArrayList<>();
        questions.add(question(true, true, "5", "4", "8", "9"));
        questions.add(question(true, false));
        questions.add(question(true, true, "A", "B"));
        questions.add(question(true, true, "5", "4", "8", "9"));
        questions.add(question(true, false));
        questions.add(question(true, true, "5", "4", "8", "9"));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // With no item cache, rows scrolled off go straight to the recycled pool and are rebound
        // to other positions instead of being kept for their own.
        list.setItemViewCacheSize(0);
        list.setAdapter(new SampleAdapter(context, questions));

        // With one row on screen, the list hands each question the row of the one before the last.
        show(list, 2);
        show(list, 0).findViewById(R.id.radio_btn4).performClick();
        // By the rule above, question 3 gets the row just used for question 2, whose two options
        // hid the third button, and it must show that button again.
        assertEquals(View.VISIBLE, show(list, 3).findViewById(R.id.radio_btn3).getVisibility());
        // Question 5 gets the row of question 0, where option 4 was checked, and that check must
        // not carry over.
        assertFalse(((RadioButton) show(list, 5).findViewById(R.id.radio_btn4)).isChecked());

        ((EditText) show(list, 1).findViewById(R.id.ans_edt)).setText("20");
        // A different typed question must start with an empty box, not the "20".
        assertEquals("", ((EditText) show(list, 4).findViewById(R.id.ans_edt)).getText().toString());
        // Returning to questions 0 and 1 must restore their checked option and typed text from the
        // models.
        assertTrue(((RadioButton) show(list, 0).findViewById(R.id.radio_btn4)).isChecked());
        assertEquals("20", ((EditText) show(list, 1).findViewById(R.id.ans_edt)).getText().toString());
        assertEquals("20", questions.get(1).getEdtAnswered());
    }
}
