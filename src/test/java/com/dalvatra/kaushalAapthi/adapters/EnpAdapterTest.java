/*
 * A Robolectric test of EnpAdapter's scoring through its EnpScoreListener. Two option questions
 * and one typed question, all level2 with the answer AM, are laid out in a RecyclerView and
 * answered by clicks and typing. The listener sums the points reported for English and numeracy
 * and keeps the last answered count. This lets the test check that a right answer counts once,
 * that switching to a wrong one takes its points back, and when the list counts as complete.
 */
package com.dalvatra.kaushalAapthi.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.EnpScoreListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EnpAdapterTest {
    /**
     * Filled only by the listener below. english and numeracy are running sums of the points
     * passed, and completedCount is the last count passed.
     */
    private int english, numeracy, completedCount;

    @Test
    public void rightAnswerCountsOnceAndChangingToWrongTakesItBack() {
        ArrayList<EnpTestModel> questions = new ArrayList<>();
        for (String type : new String[]{"english", "numeracy"}) {
            EnpTestModel model = new EnpTestModel();
            model.setQuestionType(type);
            model.setQuestionText("I ___ a student");
            model.setOptions(new String[]{"is", "am"});
            // The upper-case answer is set against the lower-case option and the typed "am", so
            // matching is expected to ignore case.
            model.setAnswer("AM");
            // level2 answers are worth 2 points each, as the sums below show.
            model.setLevel("level2");
            questions.add(model);
        }
        EnpTestModel typed = new EnpTestModel();
        typed.setQuestionType("english");
        typed.setHavingOptions(false);
        typed.setAnswer("AM");
        typed.setLevel("level2");
        questions.add(typed);
        Context context = RuntimeEnvironment.getApplication();
        EnpAdapter adapter = new EnpAdapter(context, questions, new EnpScoreListener() {
            public void pValue(String level, int i) { }
            public void mCount(int count) { completedCount = count; }
            public void eValue(String level, int i) { english += i; }
            public void nValue(String level, int i) { numeracy += i; }
            public void onClickButton(String questionText, String questionType, int clickedPosition) { }
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out binds the rows so their view holders exist, and 4000 px is tall
        // enough for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0), second = list.findViewHolderForAdapterPosition(1);

        // Option 1 ("is") is wrong, so nothing is added.
        first.itemView.findViewById(R.id.radio_btn1).performClick();
        assertEquals(0, english);
        first.itemView.findViewById(R.id.radio_btn2).performClick();
        // Clicking the right option a second time adds nothing, so the sum is 2, not 4.
        first.itemView.findViewById(R.id.radio_btn2).performClick();
        assertEquals(2, english);
        first.itemView.findViewById(R.id.radio_btn1).performClick();
        // Leaving the right option subtracts its 2, and repeated wrong clicks take nothing more.
        first.itemView.findViewById(R.id.radio_btn1).performClick();
        assertEquals(0, english);
        assertEquals(0, completedCount);

        second.itemView.findViewById(R.id.radio_btn2).performClick();
        assertEquals(2, numeracy);
        // Two of the three rows answered is not yet reported as complete.
        assertEquals(0, completedCount);

        // A typed answer is scored and completes the list.
        ((EditText) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ans_edt)).setText("am");
        assertEquals(2, english);
        // The count of 3 includes the first row even though it was left on a wrong option, so the
        // count is of answered rows, not right ones.
        assertEquals(3, completedCount);
    }
}
