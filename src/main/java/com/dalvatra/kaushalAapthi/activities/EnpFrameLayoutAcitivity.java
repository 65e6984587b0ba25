/*
 * Runs a timed, three-level multiple-choice test of English, numeracy and pattern questions,
 * showing one level's fragment at a time in a single frame. Each level's questions are built in
 * code and passed to a fragment together with a listener. The fragment reports scores through
 * addScore and completion through changeLevel, which repaints the progress bar and swaps in the
 * next fragment. The nine score counters are the shared state: only the listeners add to them, and
 * sendData reads them, submits them as JSON and closes the screen once the submission callback
 * fires. A 30-minute countdown started in onCreate redraws the clock every second and also calls
 * sendData when it runs out, while a back press asks for confirmation before leaving.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.fragments.EnpFragment;
import com.dalvatra.kaushalAapthi.fragments.ParagraphFragment;
import com.dalvatra.kaushalAapthi.listeners.ChangeLevelListener;
import com.dalvatra.kaushalAapthi.listeners.InterestInventoryListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;

public class EnpFrameLayoutAcitivity extends AppCompatActivity {
    private FrameLayout llnLevelFrame;
    /**
     * Each level fragment is built once in onCreate and kept, so loadLevel swaps existing
     * instances in and out rather than creating new ones. The listener given to each constructor
     * is the fragment's only link back to this screen.
     */
    private EnpFragment firstLevelFragment, secondLevelFragment, thirdLevelFragment;
    /**
     * The third level is shown through this fragment, which receives the reading passage, its five
     * comprehension questions and the twenty further third-level questions.
     */
    private ParagraphFragment thirdLevelFragmentParagrah;

    /**
     * Running score totals, three per level, named by level number and by the letters e, n and p.
     * They start at zero, only the addScore callbacks add to them, and sendData reads all nine;
     * nothing in this class resets them.
     */
    private int lln1_e = 0, lln1_n = 0, lln1_p = 0, lln2_e = 0, lln2_n = 0, lln2_p = 0, lln3_e = 0, lln3_n = 0, lln3_p = 0;

    /**
     * Progress bar: the text views are the level circles and the images are the connectors between
     * them; the changeLevel callbacks repaint them as each level finishes.
     */
    private ImageView leve1_Img, level2_Img;
    private TextView level1_txt, level2_txt, level3_txt;
    private Button submitBtn;

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000, small enough to compute in int
     * before it widens to long.
     */
    private static final long COUNT_DOWN_TIME = 30 * 60 * 1000;
    private CountDownTimer mCountDownTimer;
    private TextView timerText;
    /**
     * Remaining time, starting at the full limit and overwritten on each tick; updateCountDownText
     * formats it for the clock.
     */
    private long mTimeLeftInMills = COUNT_DOWN_TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enp_frame_layout_acitivity);

        // Views are looked up only after setContentView, because findViewById searches the layout
        // that call inflated.
        llnLevelFrame = findViewById(R.id.lln_frame);
        submitBtn = findViewById(R.id.submit_btn);
        timerText = findViewById(R.id.timer);
        level1_txt = findViewById(R.id.level_1);
        level2_txt = findViewById(R.id.level_2);
        level3_txt = findViewById(R.id.level_3);
        leve1_Img = findViewById(R.id.level1_img);
        level2_Img = findViewById(R.id.level2_img);

        // All four question lists are built before the fragments because each fragment constructor
        // takes its list. The third-level normal list is passed to two fragments.
        final ArrayList<EnpTestModel> firstLevelList = loadFirstLevel1();
        final ArrayList<EnpTestModel> secondLevelList = loadSecondLevel();
        final ArrayList<EnpTestModel> thirdLevelParagraph = loadThirdLevelPragrahList();
        final ArrayList<EnpTestModel> thirdLevelNormalList = loadThirdLevelNormalList();

        // On completion of level 1, circle one is marked done, the first connector is coloured as
        // in progress, circle two is marked current, and the second fragment is swapped in.
        firstLevelFragment = new EnpFragment(this, firstLevelList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
                // A false flag leaves the screen unchanged, so a fragment can report an unfinished
                // level without advancing.
                if (isCompleted) {
                    level1_txt.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                    leve1_Img.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                    level2_txt.setBackground(getResources().getDrawable(R.drawable.circular_current));
                    loadLevel(2);
                }
            }

            // Scores arrive in the order e, p, n, while sendData writes them as e, n, p; the
            // fields are matched by name, not by position.
            @Override
            public void addScore(String level, int e, int p, int n) {
                // Scores are kept only when the tag matches this level, ignoring case, so a
                // question tagged for another level adds nothing here. A null tag is rejected
                // before equalsIgnoreCase is called on it. For example, addScore("Level1", 1, 0,
                // 0) raises lln1_e by one.
                if (level != null && level.equalsIgnoreCase("level1")) {
                    lln1_e += e;
                    lln1_p += p;
                    lln1_n += n;
                }
            }
        });

        // On completion of level 2, the first connector turns green, circle two is marked done,
        // the second connector is coloured as in progress, circle three is marked current, and the
        // third-level fragment is shown.
        secondLevelFragment = new EnpFragment(this, secondLevelList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
                if (isCompleted) {
                    leve1_Img.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                    level2_txt.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                    level2_Img.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                    level3_txt.setBackground(getResources().getDrawable(R.drawable.circular_current));
                    loadLevel(3);
                }
            }

            @Override
            public void addScore(String level, int e, int p, int n) {
                // This uses the same filter as level 1 but checks the level-two tag, so each
                // level's counters stay separate even though the listeners have the same shape.
                if (level != null && level.equalsIgnoreCase("level2")) {
                    lln2_e += e;
                    lln2_p += p;
                    lln2_n += n;
                }

            }
        });

        // Reading passage shown by the third-level fragment. The five comprehension questions from
        // loadThirdLevelPragrahList are answered from this text, so editing it may mean changing
        // their options and answers too.
        String paragraph = "Amita wanted to become a nurse. She asked Meeta, her cousin, how she can become a nurse. " +
                "Meeta said that after passing 12th class, she could join a nursing college in the city. But she knew that " +
                "her parents will not have the money to support her to complete the studies. Then she came to know about " +
                "DDU-GKY and joined the nursing assistant course, got trained for three months without paying any fee. " +
                "She is now working in a leading hospital in the city and earning about 10,000 rupees every month.";

        // The last level ends the test: completion submits the results because there is no further
        // level to load.
        thirdLevelFragmentParagrah = new ParagraphFragment(this, paragraph, thirdLevelParagraph, thirdLevelNormalList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
                if (isCompleted) {
                    sendData();
                }
            }

            @Override
            public void addScore(String level, int e, int p, int n) {
                // Both third-level lists carry the "level3" tag, so passage and non-passage
                // answers add into the same three counters.
                if (level != null && level.equalsIgnoreCase("level3")) {
                    lln3_e += e;
                    lln3_p += p;
                    lln3_n += n;
                    // Logs the running level-three totals after each added score, at error level.
                    Log.e("Level3", "E : " + lln3_e + ", P : " + lln3_p + ", N : " + lln3_n);
                }
            }
        });

        thirdLevelFragment = new EnpFragment(this, thirdLevelNormalList, new ChangeLevelListener() {
            @Override
            public void changeLevel(boolean isCompleted) {
                if (isCompleted) {
                    sendData();
                }
            }

            @Override
            public void addScore(String level, int e, int p, int n) {
                if (level != null && level.equalsIgnoreCase("level3")) {
                    lln3_e += e;
                    lln3_p += p;
                    lln3_n += n;
                }
            }
        });

        // Starts the test at level 1; loadLevel recognises only 1, 2 and 3.
        loadLevel(1);

        // Ticks every 1000 ms counting down from the remaining time; each tick stores the new
        // remainder and redraws the clock.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMills = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // When time runs out, whatever scores have been collected so far are submitted,
                // whichever level is showing.
                sendData();
            }
        }.start();
    }

    /**
     * Replaces whatever fragment is in the frame with the one for the given level, removing the
     * previous one. A value outside 1 to 3 matches no branch, so an empty transaction is committed
     * and the current fragment stays.
     */
    private void loadLevel(int level) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (level == 1) {
            fragmentTransaction.replace(R.id.lln_frame, firstLevelFragment);
        } else if (level == 2) {
            fragmentTransaction.replace(R.id.lln_frame, secondLevelFragment);
        } else if (level == 3) {
            fragmentTransaction.replace(R.id.lln_frame, thirdLevelFragmentParagrah);
        }
        // commit() is applied asynchronously on the main thread, so the new fragment is not yet
        // attached when this method returns.
        fragmentTransaction.commit();
    }

    /**
     * Leaving discards the test, so a confirmation is asked first. The dialog is non-cancelable,
     * so only its two buttons can dismiss it.
     */
    @Override
    public void onBackPressed() {
        // Builds the confirmation shown on every back press. The press is not passed on to the
        // default handler unless the user confirms.
        AlertDialog.Builder submitAlertDialog = new AlertDialog.Builder(this);
        submitAlertDialog.setTitle("Are you sure do you want to go back?");
        submitAlertDialog.setMessage("If you go back you have to restart ENP test");
        submitAlertDialog.setCancelable(false);

        submitAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // exit() is called rather than onBackPressed(), because this class overrides
                // onBackPressed and calling it would only show the dialog again.
                exit();
            }
        });
        submitAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; the timer keeps running and the test continues
                // where it was.
                dialog.dismiss();
            }
        });
        submitAlertDialog.show();
    }

    /**
     * Reaches the default back behaviour by calling the superclass directly, skipping this class's
     * dialog override. Because the method is final, no subclass can route it back into the dialog.
     */
    public final void exit() {
        super.onBackPressed();
    }

    /**
     * The timer is stopped with the screen, so it does not send the result again once the screen
     * has closed.
     */
    @Override
    protected void onDestroy() {
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Gathers the nine counters into a JSON object with a fixed type of 3 and the stored kp_id,
     * then submits it if a connection is available. On success the listener callback finishes the
     * screen. Without a connection only a toast is shown, the screen stays open, and the counters
     * remain in the fields.
     */
    private void sendData() {
        JsonObject result = new JsonObject();

        result.addProperty("type", 3);
        // kp_id is read from preferences with an empty default, so the request is still built when
        // no id has been stored.
        result.addProperty("kp_id", Preferences.getInstance().getString("kpid", ""));

        // Keys follow the pattern l<level>_<letter>; for example, lln2_n is written as l2_n.
        result.addProperty("l1_e", lln1_e);
        result.addProperty("l1_n", lln1_n);
        result.addProperty("l1_p", lln1_p);

        result.addProperty("l2_e", lln2_e);
        result.addProperty("l2_n", lln2_n);
        result.addProperty("l2_p", lln2_p);

        result.addProperty("l3_e", lln3_e);
        result.addProperty("l3_n", lln3_n);
        result.addProperty("l3_p", lln3_p);

        // Logs all nine totals in one line, grouped by level, before submitting.
        Log.e("Result", "E1 : " + lln1_e + ", N1 : " + lln1_n + ", P1 : " + lln1_p + "; E2 : " + lln2_e + ", N2 : " + lln2_n + ", P2 : " + lln2_p + "; E3 : " + lln3_e + ", N3 : " + lln3_n + ", P3 : " + lln3_p);

        // Connectivity is checked first, and no request is attempted while offline.
        if (CommonMethods.getInstance().isConnectedToInternet(this)) {
            CommonOperations.submitResult(this, result, new InterestInventoryListener() {
                @Override
                public void interestInventory() {
                    // Called back by the submit helper; finishing ends the activity, which also
                    // cancels the timer in onDestroy.
                    finish();
                }
            });
        } else {
            CommonMethods.getInstance().commonToast(this, "Please check Internet Connection");
        }
    }

    /**
     * Builds the 13 first-level questions in list order: five english image questions, four
     * numeracy text questions and four pattern image questions. Each entry sets either an image id
     * with setTextView(false) or question text with setTextView(true), gives fixed options, names
     * the expected answer, and is tagged "level1", the tag the level-one addScore filter checks.
     */
    private ArrayList<EnpTestModel> loadFirstLevel1() {
        ArrayList<EnpTestModel> firstLevelQuesList = new ArrayList<>();
        EnpTestModel mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1f_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"D", "F", "H", "S"});
        mLlnTestModel.setAnswer("d");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        // A new model instance is created for every question, so the list entries do not share
        // state even though one variable is reused.
        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1g_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"G", "K", "E", "L"});
        mLlnTestModel.setAnswer("g");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionImgId(R.drawable.l1a_3);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setQuestionType("english");
        // Matching question: each option is a full mapping string, and the stored answer is the
        // same text as the third option.
        mLlnTestModel.setOptions(new String[]{"1-C, 2-B, 3-A", "1-B, 2-C, 3-A", "1-C, 2-A, 3-B", "1-A, 2-C, 3-B"});
        mLlnTestModel.setAnswer("1-C, 2-A, 3-B");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1h_4);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"H", "O", "L", "E"});
        mLlnTestModel.setAnswer("o");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l1i_5);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"E", "C", "I", "F"});
        mLlnTestModel.setAnswer("i");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // Text questions use setTextView(true) with a question string in place of an image id.
        mLlnTestModel.setQuestionText("5, 10, 15, ___, 25, 30, 35");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"22", "14", "7", "20"});
        mLlnTestModel.setAnswer("20");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("5 + 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "4", "8", "9"});
        mLlnTestModel.setAnswer("8");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("9 \u2013 3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"6", "3", "4", "5"});
        mLlnTestModel.setAnswer("6");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("3 x 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "7", "6", "3"});
        mLlnTestModel.setAnswer("6");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1b_10);
        mLlnTestModel.setHavingOptions(true);
        // Pattern questions offer lettered options that refer to choices drawn in the image; in
        // this level they offer three or four options.
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1c_11);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C"});
        mLlnTestModel.setAnswer("C");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1d_12);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("B");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);


        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l1e_13);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level1");
        firstLevelQuesList.add(mLlnTestModel);
        return firstLevelQuesList;
    }

    /**
     * Builds the 20 second-level questions tagged "level2": seven english (two image-based, five
     * fill-in-the-blank), ten numeracy and three pattern questions. A tag other than "level2"
     * would be dropped by that level's addScore filter.
     */
    private ArrayList<EnpTestModel> loadSecondLevel() {
        ArrayList<EnpTestModel> secondLevelQuesList = new ArrayList<>();
        EnpTestModel mLlnTestModel = new EnpTestModel();

        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l2d_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"B", "A", "E", "L"});
        mLlnTestModel.setAnswer("A");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionImgId(R.drawable.l2e_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"U", "C", "A", "E"});
        mLlnTestModel.setAnswer("U");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("I ___ a student");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"is", "the", "an", "am"});
        mLlnTestModel.setAnswer("am");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("I ____two sisters");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"is", "had been", "are", "have"});
        mLlnTestModel.setAnswer("have");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("They ____ know");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"don\u2019t", "does not", "have not", "had not"});
        mLlnTestModel.setAnswer("don\u2019t");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("____ is your name?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Where", "Have", "What", "When"});
        mLlnTestModel.setAnswer("What");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("______ is my school.");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"When", "These", "This", "Had"});
        mLlnTestModel.setAnswer("This");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("0, 3, 6, 9, ___, 15, 18");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"10", "12", "11", "14"});
        mLlnTestModel.setAnswer("12");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("24 + 10 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"30", "34", "40", "27"});
        mLlnTestModel.setAnswer("34");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("56 \u2013 43 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"12", "10", "13", "15"});
        mLlnTestModel.setAnswer("13");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("25 x 5 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"75", "125", "120", "100"});
        mLlnTestModel.setAnswer("125");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("15 \u00f7 5 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"10", "15", "5", "3"});
        mLlnTestModel.setAnswer("3");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // Fractions are written inline with slashes; here the answer is stored as the whole number
        // 1.
        mLlnTestModel.setQuestionText("1 / 2 + 1 / 2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"1", "2", "3", "4"});
        mLlnTestModel.setAnswer("1");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("8.3 + 7.2 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"15.3", "15", "15.5", "15.4"});
        mLlnTestModel.setAnswer("15.5");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("12.7 \u2013 5.3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"7.4", "7.3", "7", "7.8"});
        mLlnTestModel.setAnswer("7.4");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("2 / 5 + 3 / 5 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"5", "1", "4", "3"});
        mLlnTestModel.setAnswer("1");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("8 / 10 + 7 / 10 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"1.3", "1.4", "1.5", "1.2"});
        mLlnTestModel.setAnswer("1.5");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2a_18);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2b_19);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l2c_20);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level2");
        secondLevelQuesList.add(mLlnTestModel);
        return secondLevelQuesList;
    }

    /**
     * Builds the five comprehension questions about the reading passage, all english text
     * questions tagged "level3". Each has four options except the yes/no question.
     */
    private ArrayList<EnpTestModel> loadThirdLevelPragrahList() {
        ArrayList<EnpTestModel> thirdLevelQuesList = new ArrayList<>();

        EnpTestModel mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("What did Amita want to become?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Doctor", "Nurse", "Nursing Assistant", "Pharmacist"});
        mLlnTestModel.setAnswer("Nurse");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("What course did she take?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Nursing Assistant", "Nursing", "Medical Assistant", "Electrician"});
        mLlnTestModel.setAnswer("Nursing Assistant");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Did she have to pay any fee for taking the course?");
        mLlnTestModel.setHavingOptions(true);
        // Only two options here; across the test, option arrays range from two to five entries.
        mLlnTestModel.setOptions(new String[]{"Yes", "No"});
        mLlnTestModel.setAnswer("No");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Where is Amita working now?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Hospital", "School", "College", "Office"});
        mLlnTestModel.setAnswer("Hospital");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("What is the salary she is getting now?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"10,000 rupees", "1000 rupees", "1500 rupees", "2000 rupees"});
        mLlnTestModel.setAnswer("10,000 rupees");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);


        return thirdLevelQuesList;
    }

    /**
     * Builds the 20 further third-level questions, all tagged "level3": seven english (five
     * two-choice grammar blanks and two analogies), seven numeracy and six pattern image
     * questions. The paragraph fragment receives this list together with the comprehension
     * questions.
     */
    private ArrayList<EnpTestModel> loadThirdLevelNormalList() {
        ArrayList<EnpTestModel> thirdLevelQuesList = new ArrayList<>();
        EnpTestModel mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("I __ to college everyday.");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"go", "goes"});
        mLlnTestModel.setAnswer("go");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Abdul ____ seen that film");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"have", "has"});
        mLlnTestModel.setAnswer("has");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Leela went ___ college");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"for", "to"});
        mLlnTestModel.setAnswer("to");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("John and Leena ______ me");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"know", "knows"});
        mLlnTestModel.setAnswer("know");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Everyone ____ safe");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"are", "is"});
        mLlnTestModel.setAnswer("is");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        // Analogies use the a : b : : c : ? layout in the question text.
        mLlnTestModel.setQuestionText("Light : Sun : : Heat : ?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Television", "Moon", "Fire", "Book"});
        mLlnTestModel.setAnswer("Fire");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("english");
        mLlnTestModel.setQuestionText("Handsome : Beautiful : : Husband : ?");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"Women", "Wife", "Girl", "She"});
        mLlnTestModel.setAnswer("Wife");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("150 + 345 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"765", "495", "480", "460"});
        mLlnTestModel.setAnswer("495");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("873 \u2013 390 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"450", "410", "483", "367"});
        mLlnTestModel.setAnswer("483");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // Multi-digit arithmetic: 243 x 56 = 13608, the stored answer.
        mLlnTestModel.setQuestionText("243 x 56 = ");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"13608", "13986", "13804", "13456"});
        mLlnTestModel.setAnswer("13608");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        // 350 / 20 = 17.5, so the answer is decimal text and the options mix whole and decimal
        // values.
        mLlnTestModel.setQuestionText("350 \u00f7 20 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"7", "8", "17.5", "17"});
        mLlnTestModel.setAnswer("17.5");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("87.3 + 15.4 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"102.7", "100.3", "97.85", "107.2"});
        mLlnTestModel.setAnswer("102.7");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("3 1/3 + 5 1/3 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"8.6", "8.3", "8.1", "8"});
        mLlnTestModel.setAnswer("8.6");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(true);
        mLlnTestModel.setQuestionType("numeracy");
        mLlnTestModel.setQuestionText("50/5 \u2013 27/5 =");
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"4.7", "4.2", "4.1", "4.6"});
        mLlnTestModel.setAnswer("4.6");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3a_1);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("B");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3b_2);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3c_3);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3d_4);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3e_5);
        mLlnTestModel.setHavingOptions(true);
        // The last two pattern questions offer five lettered options instead of four.
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D", "E"});
        mLlnTestModel.setAnswer("D");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        mLlnTestModel = new EnpTestModel();
        mLlnTestModel.setTextView(false);
        mLlnTestModel.setQuestionType("pattern");
        mLlnTestModel.setQuestionImgId(R.drawable.l3f_6);
        mLlnTestModel.setHavingOptions(true);
        mLlnTestModel.setOptions(new String[]{"A", "B", "C", "D", "E"});
        mLlnTestModel.setAnswer("E");
        mLlnTestModel.setLevel("level3");
        thirdLevelQuesList.add(mLlnTestModel);

        return thirdLevelQuesList;
    }

    /**
     * Formats the remaining time as minutes and seconds with two digits each, using the device
     * locale. For 754,321 ms: 754,321 / 1000 = 754 seconds, 754 / 60 = 12 minutes and 754 % 60 =
     * 34 seconds, giving "12:34"; 1,800,000 ms formats as "30:00".
     */
    private void updateCountDownText() {
        // The long is divided by 1000 before the int cast, so the cast only ever sees whole
        // seconds, at most 1800 for the 30-minute limit.
        int minutes = (int) (mTimeLeftInMills / 1000) / 60;
        int seccond = (int) (mTimeLeftInMills / 1000) % 60;
        String leftTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seccond);
        timerText.setText(leftTime);
    }
}
