/*
 * Runs the first level of a timed test, split into Literacy, Numeracy and Patterns tabs.
 * loadFirstLevel builds a fixed list of questions. loadFirstLevelTabs sorts them by question type
 * into three lists and gives each list to an EnpFragment in a TabAdapter that backs the ViewPager
 * and TabLayout. A five-minute CountDownTimer starts in onCreate, writes the remaining time to the
 * timer label every second, and when it runs out shows a dialog that closes the screen. The back
 * button does nothing, and the timer is cancelled in onDestroy.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.adapters.TabAdapter;
import com.dalvatra.kaushalAapthi.fragments.EnpFragment;
import com.dalvatra.kaushalAapthi.listeners.ChangeLevelListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

public class LlnTabLayoutActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private int lln1_e = 0, lln1_n = 0, lln1_p = 0, lln2_e = 0, lln2_n = 0, lln2_p = 0, lln3_e = 0, lln3_n = 0, lln3_p = 0;
    private boolean isFirstLevelCompleted = false, isSecondLevelCompleted = false, isThirdLevelCompleted = false;
    //countdown timer
    private TextView timerText;
    private CountDownTimer mCountDownTimer;
    /**
     * 300000 ms is five minutes, counted down in steps of 1000 ms.
     */
    private static final long COUNT_DOWN_TIME=300000;
    /**
     * Starts at the full time on each creation and is overwritten on every tick, so
     * updateCountDownText always formats the latest remaining value.
     */
    private long mTimeLeftInMills=COUNT_DOWN_TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen starts its test afresh, so the tabs that the system restored give way
        // to new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // commitNow removes each restored fragment at once, before the new adapter below adds
            // its own fragments to the same manager.
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        setContentView(R.layout.activity_lln_tab_layout);
        tabLayout = findViewById(R.id.idtablayout);
        viewPager = findViewById(R.id.idViewPager);
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        timerText=findViewById(R.id.timer);


        // The flag is false on every creation, so the first-level tabs are always built here.
        if (!isFirstLevelCompleted) {
            loadFirstLevelTabs();
        }


        // Created after the tabs are set up, so the timer label exists before the first tick
        // writes to it.
        mCountDownTimer=new CountDownTimer(mTimeLeftInMills,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMills=millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {


                // The dialog cannot be dismissed without pressing Ok, and Ok ends the screen, so
                // no answers can be given after time runs out.
                AlertDialog.Builder timeOverDialog = new AlertDialog.Builder(LlnTabLayoutActivity.this);
                timeOverDialog.setTitle("Time is Completed");
                timeOverDialog.setMessage("Exam is ended due to time over");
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

    @Override
    public void onBackPressed() {
        // Back navigation is disabled during the test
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

    /**
     * Splits the first-level questions into three lists while keeping their order. The tab order
     * here (Literacy, Numeracy, Patterns) is the order in which the fragments are added.
     */
    private void loadFirstLevelTabs() {
        final ArrayList<EnpTestModel> firstLevelList = loadFirstLevel();
        ArrayList<EnpTestModel> fEnglishList = new ArrayList<>();
        ArrayList<EnpTestModel> fNumeracyList = new ArrayList<>();
        ArrayList<EnpTestModel> fPatternList = new ArrayList<>();

        for (EnpTestModel question : firstLevelList) {
            String type = question.getQuestionType();
            // The type is compared without regard to case. A question whose type matches none of
            // the three is left out of every tab.
            if (type.equalsIgnoreCase("english")) {
                fEnglishList.add(question);
            } else if (type.equalsIgnoreCase("numeracy")) {
                fNumeracyList.add(question);
            } else if (type.equalsIgnoreCase("pattern")) {
                fPatternList.add(question);
            }

        }

        // The level-change and score callbacks given to each fragment have empty bodies, so
        // nothing a fragment reports reaches this screen.
        tabAdapter.addFragment(new EnpFragment(LlnTabLayoutActivity.this, fEnglishList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
            }

            @Override
            public void addScore(String level, int englishScore, int patternScore, int numeracyScore) {

            }
        }), "Literacy");
        tabAdapter.addFragment(new EnpFragment(LlnTabLayoutActivity.this, fNumeracyList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
            }

            @Override
            public void addScore(String level, int englishScore, int patternScore, int numeracyScore) {

            }
        }), "Numeracy");
        tabAdapter.addFragment(new EnpFragment(LlnTabLayoutActivity.this, fPatternList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
            }

            @Override
            public void addScore(String level, int englishScore, int patternScore, int numeracyScore) {

            }
        }), "Patterns");
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three tabs, a limit of 3 keeps every tab's fragment alive while the user swipes,
        // instead of letting the pager destroy pages that are off screen.
        viewPager.setOffscreenPageLimit(3);
    }

    private void updateCountDownText() {
        // The cast applies before /60 and %60, so both work on whole seconds. For example, 125400
        // ms gives 125 s, minutes = 2 and seconds = 5, which shows as "02:05".
        int minutes=(int)(mTimeLeftInMills/1000)/60;
        int seccond=(int)(mTimeLeftInMills/1000)%60;

        // %02d pads both parts to two digits, so the label always has the form mm:ss. The default
        // locale decides which digits are used.
        String leftTime=String.format(Locale.getDefault(),"%02d:%02d",minutes,seccond);
        timerText.setText(leftTime);

    }


    /**
     * Builds 13 questions in a fixed order: 5 english, 4 numeracy and 4 pattern. Image questions
     * carry a drawable id, text questions carry question text, and each has its options and
     * expected answer.
     */
    private ArrayList<EnpTestModel> loadFirstLevel() {
        ArrayList<EnpTestModel> firstLevelQuesList = new ArrayList<>();

        EnpTestModel mLlnTestModel = new EnpTestModel();


        //english
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1f_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"D", "F", "H", "S"});
        mLlnTestModel.setAnswer("d");
        firstLevelQuesList.add(mLlnTestModel);


        // A new model is made for each question because the list holds references. Reusing one
        // instance would make every entry the same question.
        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1g_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"G", "K", "E", "L"});
        mLlnTestModel.setAnswer("g");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionImgId(R.drawable.l1a_3);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setOptions(new String[]{"1-C, 2-B, 3-A", "1-B, 2-C, 3-A", "1-C, 2-A, 3-B", "1-A, 2-C, 3-B"});
        mLlnTestModel.setAnswer("1-C, 2-A, 3-B");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1h_4);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"H", "O", "L", "E"});
        mLlnTestModel.setAnswer("o");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1i_5);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"E", "C", "I", "F"});
        mLlnTestModel.setAnswer("i");
        firstLevelQuesList.add(mLlnTestModel);


        //numeracy
        mLlnTestModel = new EnpTestModel();
        // Numeracy questions are text based, so they set question text in place of an image id.
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5, 10, 15, ___, 25, 30, 35");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"22", "14", "7", "20"});
        mLlnTestModel.setAnswer("20");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5 + 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "4", "8", "9"});
        mLlnTestModel.setAnswer("8");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("9 – 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"6", "3", "4", "5"});
        mLlnTestModel.setAnswer("6");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("3 x 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "7", "6", "3"});
        mLlnTestModel.setAnswer("6");
        firstLevelQuesList.add(mLlnTestModel);


        //patterns
        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1b_10);
        mLlnTestModel.setHavingOptions(true);
        // Pattern questions have three or four options, so a fragment cannot assume a fixed option
        // count.
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("A");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1c_11);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("C");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1d_12);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("B");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1e_13);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("A");
        firstLevelQuesList.add(mLlnTestModel);

        // The caller filters this list by type, so the order here becomes the order of questions
        // within each tab.
        return firstLevelQuesList;
    }
}
