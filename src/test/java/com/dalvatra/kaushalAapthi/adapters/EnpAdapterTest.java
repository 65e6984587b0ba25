package com.dalvatra.kaushalAapthi.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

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
    private int english, numeracy, completedCount;

    @Test
    public void rightAnswerCountsOnceAndChangingToWrongTakesItBack() {
        ArrayList<EnpTestModel> questions = new ArrayList<>();
        for (String type : new String[]{"english", "numeracy"}) {
            EnpTestModel model = new EnpTestModel();
            model.setQuestionType(type);
            model.setQuestionText("I ___ a student");
            model.setOptions(new String[]{"is", "am"});
            model.setAnswer("AM");
            model.setLevel("level2");
            questions.add(model);
        }
        Context context = RuntimeEnvironment.getApplication();
        EnpAdapter adapter = new EnpAdapter(context, questions, new EnpScoreListener() {
            public void pValue(String level, int i) { }
            public void mCount(int count) { completedCount = count; }
            public void eValue(String level, int i) { english += i; }
            public void nValue(String level, int i) { numeracy += i; }
            public void onClickButton(String questionText, String questionType, int clickedPosition) { }
        });
        FrameLayout parent = new FrameLayout(context);
        EnpAdapter.EnpQuestionViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        EnpAdapter.EnpQuestionViewHolder second = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(second, 1);

        first.itemView.findViewById(R.id.radio_btn1).performClick();
        assertEquals(0, english);
        first.itemView.findViewById(R.id.radio_btn2).performClick();
        first.itemView.findViewById(R.id.radio_btn2).performClick();
        assertEquals(2, english);
        first.itemView.findViewById(R.id.radio_btn1).performClick();
        first.itemView.findViewById(R.id.radio_btn1).performClick();
        assertEquals(0, english);
        assertEquals(0, completedCount);

        second.itemView.findViewById(R.id.radio_btn2).performClick();
        assertEquals(2, numeracy);
        assertEquals(2, completedCount);
    }
}
