/*
 * Runs a timed three-level quiz of english, numeracy and pattern questions, shown as rows of a
 * RecyclerView through EnpAdapter. The adapter reports scores through one EnpScoreListener, which
 * adds each value to one of nine counters chosen by the row's level tag and the kind of score (E,
 * P or N). When the adapter calls mCount, the screen marks level progress, shows that level's
 * totals and reveals the submit button. Each submit refills the shared question list with the next
 * level and attaches a fresh adapter; after the third level it shows the totals of all levels.
 * Three boolean flags hold which level is current, and both the listener and the submit handler
 * read them. A five-minute CountDownTimer runs over the whole test, closes the screen when it
 * ends, and is cancelled in onDestroy.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.adapters.EnpAdapter;
import com.dalvatra.kaushalAapthi.listeners.EnpScoreListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * All test state lives in fields because the score listener, the submit handler and the timer are
 * anonymous inner classes that read and write it across callbacks.
 */
public class LlnActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each level change, so it always refers to the adapter
     * currently attached to the RecyclerView.
     */
    private EnpAdapter llnAdapter;
    private Button submitBtn;
    /**
     * Shows the remaining time as mm:ss, written by updateCountDownText on every timer tick.
     */
    private TextView timerText;
    private CountDownTimer mCountDownTimer;
    /**
     * Questions of the level on screen, shared with whichever EnpAdapter is attached.
     */
    private ArrayList<EnpTestModel> modelArrayList;
    private TextView level1_txt , level2_txt , level3_txt ;
    /**
     * In milliseconds, the unit CountDownTimer takes: 5 × 60 × 1000 = 300000.
     */
    private static final long COUNT_DOWN_TIME = 300000; // 5 Minutes
    /**
     * Nine running totals, named by level digit and score letter; eValue, pValue and nValue add to
     * the e, p and n fields of the matching level. They are never reset, so the final dialog
     * reports everything gathered during the test.
     */
    private int lln1_e = 0, lln1_n = 0, lln1_p = 0, lln2_e = 0, lln2_n = 0, lln2_p = 0 ,lln3_e = 0, lln3_n = 0, lln3_p = 0;
    /**
     * At most one flag is true at a time: onCreate sets the first, and each submit moves the true
     * flag one step until the third, which then stays set.
     */
    private boolean isFirstLevel = false, isSecondLevel = false,isThirdLevel = false;
    /**
     * Time remaining, overwritten on each tick; the timer is built from this value, which on a new
     * instance equals COUNT_DOWN_TIME.
     */
    private long mTimeLeftInMills = COUNT_DOWN_TIME;

    /**
     * Views are looked up before the list, adapter and click handler use them, and the timer is
     * started last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lln);

        recyclerView = findViewById(R.id.lln_recylview);
        submitBtn = findViewById(R.id.submit_btn);
        timerText = findViewById(R.id.timer);
        level1_txt = findViewById(R.id.level_1);
        level2_txt = findViewById(R.id.level_2);
        level3_txt = findViewById(R.id.level_3);

        // A RecyclerView lays out no rows without a layout manager, so it is set here before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same list object is later cleared and refilled on submit. It is never reassigned, so
        // the instance given to each EnpAdapter below is always the one that changes.
        modelArrayList = loadFirstLevel1();
        // Marks level one as current, so the first mCount call and the first submit act on level
        // one.
        isFirstLevel = true;

        // Declared final so the submit handler can pass this same listener to each new adapter;
        // because one listener serves every level, the counters keep adding up across adapters.
        final EnpScoreListener scoreListener = new EnpScoreListener() {
            @Override
            public void onClickButton(String level, String type, int value) {

            }

            // Reacts to the current level: it marks finished and current level circles, shows the
            // totals of the level just done, and always makes the submit button visible at the
            // end.
            @Override
            public void mCount(int count) {
                // Each call while level one is current shows a new dialog, with the level one
                // totals as they stand at that moment.
                if (isFirstLevel) {
                    level1_txt.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                    level2_txt.setBackground(getResources().getDrawable(R.drawable.circular_current));
                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(LlnActivity.this);
                    aBuilder.setTitle("Total Scores ");
                    aBuilder.setMessage("Level 1\n" + "E : " + lln1_e + "\n" + "P : " + lln1_p + "\n" + "N : " + lln1_n);
                    aBuilder.show();
                }
                // Reached only after the first submit has moved the flag, so this shows level two
                // totals and moves the current marker to the third circle.
                if ((isSecondLevel)) {
                    level1_txt.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                    level2_txt.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                    level3_txt.setBackground(getResources().getDrawable(R.drawable.circular_current));
                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(LlnActivity.this);
                    aBuilder.setTitle("Total Scores ");
                    aBuilder.setMessage("Level 2\n" +  "E : " + lln2_e + "\n"  + "P : " + lln2_p + "\n"  + "N : " + lln2_n);
                    aBuilder.show();
                }
                if((isThirdLevel)){

                }
                // The button stays visible until the next submit hides it again; in level three
                // this is the only effect of the call.
                submitBtn.setVisibility(View.VISIBLE);
            }

            // The three ifs are independent, and equalsIgnoreCase lets "Level1" match too; a tag
            // that matches none adds nothing, and a null levelType throws a NullPointerException.
            // For example, eValue("level1", 1) twice raises lln1_e from 0 to 2.
            @Override
            public void eValue(String levelType, int value) {
                if (levelType.equalsIgnoreCase("level1")) {
                    lln1_e = lln1_e + value;
                }
                if (levelType.equalsIgnoreCase("level2")) {
                    lln2_e = lln2_e + value;
                }
                if(levelType.equalsIgnoreCase("level3")){
                    lln3_e = lln3_e + value;
                    // Only level three values are logged, with the value of this call rather than
                    // the new total.
                    Log.e("Level3 " ," E --->" + value);
                }
            }

            @Override
            public void pValue(String levelType, int value) {
                // Same routing as eValue, adding into the P counters.
                if (levelType.equalsIgnoreCase("level1")) {
                    lln1_p = lln1_p + value;
                }
                if (levelType.equalsIgnoreCase("level2")) {
                    lln2_p = lln2_p + value;
                }
                if(levelType.equalsIgnoreCase("level3")){
                    lln3_p = lln3_p + value;
                    Log.e("Level3 " ," P --->" + value);
                }
            }

            @Override
            public void nValue(String levelType, int value) {
                // Same routing as eValue, adding into the N counters.
                if (levelType.equalsIgnoreCase("level1")) {
                    lln1_n = lln1_n + value;
                }
                if (levelType.equalsIgnoreCase("level2")) {
                    lln2_n = lln2_n + value;
                }
                if(levelType.equalsIgnoreCase("level3")){
                    lln3_n = lln3_n + value;
                    Log.e("Level3 " ," N --->" + value);
                }
            }
        };
        // The level tags set by the loaders ("level1", "level2", "level3") are the strings the
        // listener tests, which is how a score reaches the right counter.
        llnAdapter = new EnpAdapter(this, modelArrayList, scoreListener);
        recyclerView.setAdapter(llnAdapter);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is refilled in place and shown through a new EnpAdapter, so the count
                // of answered questions and the rows start afresh with each level.
                if (isFirstLevel) {
                    // Clearing before addAll keeps level one rows from being mixed into level two.
                    modelArrayList.clear();
                    modelArrayList.addAll(loadSecondLevel());
                    llnAdapter = new EnpAdapter(LlnActivity.this, modelArrayList, scoreListener);
                    recyclerView.setAdapter(llnAdapter);
                    // Log lines only mark which level was loaded.
                    Log.e("LLN", "Sampl1");
                }
                // At this point the flags have not moved yet, so on the submit that leaves level
                // one this test is still false and level three is not loaded in the same click.
                if (isSecondLevel) {
                    modelArrayList.clear();
                    modelArrayList.addAll(loadThirdLevel());
                    llnAdapter = new EnpAdapter(LlnActivity.this, modelArrayList, scoreListener);
                    recyclerView.setAdapter(llnAdapter);
                    Log.e("LLN", "Sampl2");
                }
                // True only after the second submit, so this summary appears on the third submit
                // and again on any later one, since the flags no longer change.
                if(isThirdLevel){
                    AlertDialog.Builder aBuilder = new AlertDialog.Builder(LlnActivity.this);
                    aBuilder.setTitle("Total Scores ");
                    // The totals of all three levels are listed.
                    aBuilder.setMessage("Level 1\n" + "E : " + lln1_e + "\n" + "P : " + lln1_p + "\n" + "N : " + lln1_n + "\n" +
                            "Level 2\n" + "E2 : " + lln2_e + "\n" + "P2 : " + lln2_p + "\n" + "N2 : " + lln2_n + "\n" +
                            "Level 3\n" + "E3 : " + lln3_e + "\n" + "P3 : " + lln3_p + "\n" + "N3 : " + lln3_n);
                    aBuilder.show();
                }
                // Advance exactly one level per submit
                if (isFirstLevel) {
                    isSecondLevel = true;
                    isFirstLevel = false;
                } else if (isSecondLevel) {
                    isThirdLevel = true;
                    isSecondLevel = false;
                }

                // Hidden so a level cannot be skipped before the adapter calls mCount again.
                submitBtn.setVisibility(View.GONE);

            }
        });

        // Ticks every 1000 ms and starts at once; it runs across all levels, and submitting does
        // not reset it.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved before formatting, because updateCountDownText reads the field rather than
                // the tick argument.
                mTimeLeftInMills = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // The time-over dialog shows no scores.
                AlertDialog.Builder timeOverDialog = new AlertDialog.Builder(LlnActivity.this);
                timeOverDialog.setTitle("Time is Completed");
                timeOverDialog.setMessage("Exam is ended due to time over");
                // Not cancelable, so back or a touch outside cannot dismiss it; the only way out
                // is Ok, which closes the screen.
                timeOverDialog.setCancelable(false);
                timeOverDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                timeOverDialog.show();
            }
        }.start();

    }

    /**
     * The timer is stopped with the screen, so it neither keeps the closed screen alive nor shows
     * its dialog on it.
     */
    @Override
    protected void onDestroy() {
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    private void updateCountDownText() {
        // Whole seconds first, then split: 125000 ms gives 125 s, so minute 2 and second 5, shown
        // as "02:05"; the full 300000 ms gives "05:00".
        int minute = (int) (mTimeLeftInMills / 1000) / 60;
        int seccond = (int) (mTimeLeftInMills / 1000) % 60;
        // %02d pads to two digits, and the default locale decides which digits are drawn.
        String leftTime = String.format(Locale.getDefault(), "%02d:%02d", minute, seccond);
        timerText.setText(leftTime);
    }

    /**
     * Builds the same thirteen level one questions as loadFirstLevel1, but with lower-case letter
     * options, no level tag on any question, and two pattern questions that have no options.
     */
    private ArrayList<EnpTestModel> loadFirstLevel() {
        ArrayList<EnpTestModel> quesList = new ArrayList<>();

        // Every question gets its own new model; reusing one instance would put the same object
        // into the list several times, so all rows would show the last question.
        EnpTestModel mLlnTestModel = new EnpTestModel();
        // In these loaders false goes with an image question set by setQuestionImgId, and true
        // with a text question set by setQuestionText.
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1f_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"d", "f", "h", "s"});
        mLlnTestModel.setAnswer("d");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1g_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"g", "k", "e", "l"});
        mLlnTestModel.setAnswer("g");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionImgId(R.drawable.l1a_3);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setOptions(new String[]{"1-C, 2-B, 3-A", "1-B, 2-C, 3-A", "1-C, 2-A, 3-B", "1-A, 2-C, 3-B"});
        mLlnTestModel.setAnswer("1-C, 2-A, 3-B");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1h_4);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"h", "o", "l", "e"});
        mLlnTestModel.setAnswer("o");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1i_5);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"e", "c", "i", "f"});
        mLlnTestModel.setAnswer("i");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5, 10, 15, ___, 25, 30, 35");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"22", "14", "7", "20"});
        mLlnTestModel.setAnswer("20");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5 + 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "4", "8", "9"});
        mLlnTestModel.setAnswer("8");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("9 – 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"6", "3", "4", "5"});
        mLlnTestModel.setAnswer("6");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("3 x 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "7", "6", "3"});
        mLlnTestModel.setAnswer("6");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1b_10);
        // With havingOptions false no options array is set for this question.
        mLlnTestModel.setHavingOptions(false);
        mLlnTestModel.setAnswer("A");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1c_11);
        mLlnTestModel.setHavingOptions(false);
        mLlnTestModel.setAnswer("C");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1d_12);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("B");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1e_13);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("A");
        quesList.add(mLlnTestModel);


        return quesList;
    }

    /**
     * Builds thirteen level one questions, in order five english, four numeracy and four pattern,
     * each tagged "level1" so its scores go to the lln1 counters.
     */
    private ArrayList<EnpTestModel> loadFirstLevel1() {
        ArrayList<EnpTestModel> quesList = new ArrayList<>();

        EnpTestModel mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1f_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"D", "F", "H", "S"});
        mLlnTestModel.setAnswer("d");
        // This tag is what the listener's level checks compare against; a question without it adds
        // to no counter.
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1g_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"G", "K", "E", "L"});
        mLlnTestModel.setAnswer("g");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionImgId(R.drawable.l1a_3);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setOptions(new String[]{"1-C, 2-B, 3-A", "1-B, 2-C, 3-A", "1-C, 2-A, 3-B", "1-A, 2-C, 3-B"});
        mLlnTestModel.setAnswer("1-C, 2-A, 3-B");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1h_4);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"H", "O", "L", "E"});
        mLlnTestModel.setAnswer("o");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1i_5);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"E", "C", "I", "F"});
        mLlnTestModel.setAnswer("i");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5, 10, 15, ___, 25, 30, 35");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"22", "14", "7", "20"});
        mLlnTestModel.setAnswer("20");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5 + 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "4", "8", "9"});
        mLlnTestModel.setAnswer("8");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("9 – 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"6", "3", "4", "5"});
        mLlnTestModel.setAnswer("6");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("3 x 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "7", "6", "3"});
        mLlnTestModel.setAnswer("6");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1b_10);
        // Unlike loadFirstLevel, this pattern question and the next one get three options instead
        // of none.
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1c_11);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("C");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1d_12);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("B");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1e_13);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level1");
        quesList.add(mLlnTestModel);

        return quesList;

    }

    /**
     * Builds twenty level two questions: seven english (two image, five fill-in-the-blank), ten
     * numeracy and three pattern, each tagged "level2".
     */
    private ArrayList<EnpTestModel> loadSecondLevel() {
        ArrayList<EnpTestModel> quesList = new ArrayList<>();

        EnpTestModel mLlnTestModel = new EnpTestModel();

        // The model made just above is replaced here before use; the list holds only the models
        // created from this line on.
        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l2d_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"B", "A", "E", "L"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l2e_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"U", "C", "A", "E"});
        mLlnTestModel.setAnswer("U");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        // Fill-in-the-blank questions show their sentence as text, with the blank written as
        // underscores in the text itself.
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("I ___ a student");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"is", "the", "an", "am"});
        mLlnTestModel.setAnswer("am");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("I ____two sisters");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"is", "had been", "are", "have"});
        mLlnTestModel.setAnswer("have");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("They ____ know");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"don’t", "does not", "have not", "had not"});
        // Answer strings are written as option text; this answer uses the same typographic
        // apostrophe as its option, so changing one without the other makes them different
        // strings.
        mLlnTestModel.setAnswer("don’t");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("____ is your name?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Where", "Have", "What", "When"});
        mLlnTestModel.setAnswer("What");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("______ is my school.");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"When", "These", "This", "Had"});
        mLlnTestModel.setAnswer("This");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("0, 3, 6, 9, ___, 15, 18");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"10", "12", "11", "14"});
        mLlnTestModel.setAnswer("12");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("24 + 10 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"30", "34", "40", "27"});
        mLlnTestModel.setAnswer("34");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("56 – 43 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"12", "10", "13", "15"});
        mLlnTestModel.setAnswer("13");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("25 x 5 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"75", "125", "120", "100"});
        mLlnTestModel.setAnswer("125");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // The ÷ and – signs are only display text in the question; the answer is a plain string.
        mLlnTestModel.setQuestionText("15 ÷ 5 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"10", "15", "5", "3"});
        mLlnTestModel.setAnswer("3");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // Fraction answers are given in lowest terms: 1/2 + 1/2 gives "1", and 8/10 + 7/10 below
        // gives "1.5".
        mLlnTestModel.setQuestionText("1 / 2 + 1 / 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"1", "2", "3", "4"});
        mLlnTestModel.setAnswer("1");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("8.3 + 7.2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"15.3", "15", "15.5", "15.4"});
        mLlnTestModel.setAnswer("15.5");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("12.7 – 5.3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"7.4", "7.3", "7", "7.8"});
        mLlnTestModel.setAnswer("7.4");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("2 / 5 + 3 / 5 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "1", "4", "3"});
        mLlnTestModel.setAnswer("1");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("8 / 10 + 7 / 10 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"1.3", "1.4", "1.5", "1.2"});
        mLlnTestModel.setAnswer("1.5");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2a_18);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2b_19);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2c_20);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        quesList.add(mLlnTestModel);

        return quesList;
    }

    /**
     * Builds the level three list, here one question that reuses the image, options and answer of
     * level two's first question but is tagged "level3", so its scores go to the lln3 counters.
     */
    private ArrayList<EnpTestModel> loadThirdLevel(){
        ArrayList<EnpTestModel> thirdLevelList = new ArrayList<>();
        EnpTestModel mLlnTestModel = new EnpTestModel();



        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l2d_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"B", "A", "E", "L"});
        mLlnTestModel.setAnswer("A");
        // This tag sends the scores of this row to lln3_e, lln3_p and lln3_n, the only counters
        // whose changes are logged.
        mLlnTestModel.setLevel("level3");
        thirdLevelList.add(mLlnTestModel);

        return thirdLevelList;
    }
}
