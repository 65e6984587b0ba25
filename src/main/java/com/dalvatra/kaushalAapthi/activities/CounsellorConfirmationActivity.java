/*
 * Runs a six-section questionnaire on one screen. The questions for each section are built from
 * string-array resources into separate lists, and the shared ccModel list shown by the adapter is
 * emptied and refilled with the next section as each one is finished. The adapter reports progress
 * through emojiClickCount. When its count reaches 6, the activity records that call's score for
 * the current section, recolours the step indicators and, behind an 800 ms progress dialog, loads
 * the next list. After the sixth section the six scores are packed into a JSON object and
 * submitted, and the activity finishes once the submit listener fires.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.adapters.CounsellerConfirmationAdapter;
import com.dalvatra.kaushalAapthi.listeners.CounsellorEmojiClickListener;
import com.dalvatra.kaushalAapthi.listeners.InterestInventoryListener;
import com.dalvatra.kaushalAapthi.models.counsellerConfirmationTest.CounsellorConfirmationModel;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Registered in onCreate as the click listener of the proceed button, and its handler dispatches
 * on the clicked view's id.
 */
public class CounsellorConfirmationActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView counsellorConfirmationRecyclerView;

    private CounsellerConfirmationAdapter counsellerConfirmationAdapter;

    /**
     * Step circles for the six sections, in test order. Each circle from the second on gets the
     * current drawable when its section opens, and each gets the completed drawable once its score
     * is recorded.
     */
    private TextView levelR, levelI, levelA, levelS, levelE, levelC;

    private Button proceedNext;

    /**
     * Set to null after each dismissal, so the isShowing checks in the delayed runnables skip a
     * dialog that is already gone.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Connectors between neighbouring circles; there are five for six steps, so the last section
     * has none after it. A connector takes the purple drawable when the section before it
     * completes and the green one when the section after it completes.
     */
    private ImageView levelR_imv, levelI_imv, levelA_imv, levelS_imv, levelE_imv;

    /**
     * Filled once by loadData and not changed afterwards. addAll copies these model references
     * into ccModel, so setLikedNum calls on ccModel items change these same objects.
     */
    private ArrayList<CounsellorConfirmationModel> realisticList = new ArrayList<>();

    private ArrayList<CounsellorConfirmationModel> investigativeList = new ArrayList<>();

    private ArrayList<CounsellorConfirmationModel> artisticList = new ArrayList<>();

    private ArrayList<CounsellorConfirmationModel> socialList = new ArrayList<>();

    private ArrayList<CounsellorConfirmationModel> enterprisingList = new ArrayList<>();

    private ArrayList<CounsellorConfirmationModel> conventionalList = new ArrayList<>();

    /**
     * The one list handed to the adapter. It is only cleared and refilled, never reassigned, so
     * the adapter keeps the same list object, and notifyDataSetChanged is needed after each refill
     * for the RecyclerView to rebind.
     */
    private ArrayList<CounsellorConfirmationModel> ccModel = new ArrayList<>();

    /**
     * Number of completed sections, from 0 to 6, and it picks which branch of the callback runs.
     * The offline path on the last section steps it back from 6 to 5.
     */
    private int currentListCount = 0;

    /**
     * Per-section scores in the order realistic, investigative, artistic, social, enterprising,
     * conventional. Each stays 0 until its section completes, then holds the score passed with
     * that completing callback.
     */
    private int r = 0;
    private int i = 0;
    private int a = 0;
    private int s = 0;
    private int e = 0;
    private int c = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counsellor);
        counsellorConfirmationRecyclerView = findViewById(R.id.counsellor_recyclerview);
        proceedNext = findViewById(R.id.proceed_btn);
        // Clicks on the proceed button are routed to onClick below.
        proceedNext.setOnClickListener(this);

        levelR = findViewById(R.id.level_r);
        levelI = findViewById(R.id.level_i);
        levelA = findViewById(R.id.level_a);
        levelS = findViewById(R.id.level_s);
        levelE = findViewById(R.id.level_e);
        levelC = findViewById(R.id.level_c);

        levelR_imv = findViewById(R.id.level1_img);
        levelI_imv = findViewById(R.id.level2_img);
        levelA_imv = findViewById(R.id.level3_img);
        levelS_imv = findViewById(R.id.level4_img);
        levelE_imv = findViewById(R.id.level5_img);

        // Must run before the first section is copied into ccModel, otherwise the adapter starts
        // with an empty list.
        loadData();

        ccModel.addAll(realisticList);
        counsellorConfirmationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives ccModel and this callback, and every section change in the activity
        // happens inside emojiClickCount.
        counsellerConfirmationAdapter = new CounsellerConfirmationAdapter(this, ccModel, new CounsellorEmojiClickListener() {
            @Override
            public void emojiClickCount(int count, int score) {
                // Calls with any count other than 6 are ignored, so a section advances only on the
                // call whose count is 6. Example: a call with count 6 and score 14 while
                // currentListCount is 0 raises it to 1 and stores 14 in r.
                if(count == 6){

                    currentListCount++;
                    if(currentListCount == 1){

                        r = score;
                        levelR.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                        levelR_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                        levelI.setBackground(getResources().getDrawable(R.drawable.circular_current));

                        // The list is emptied at once, but the next section is added and the
                        // adapter notified only after the 800 ms delay, while the non-cancelable
                        // dialog covers the screen.
                        ccModel.clear();
                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // new Handler() binds to the calling thread's looper, so the runnable runs
                        // on that same thread after the delay. It uses count and score as captured
                        // from this call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ccModel.addAll(investigativeList);
                                Log.e("sss", "---> count : " + count + "score : " + score);
                                counsellerConfirmationAdapter.notifyDataSetChanged();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);


                    } else if(currentListCount == 2){

                        i = score;

                        levelI.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                        levelR_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                        levelI_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                        levelA.setBackground(getResources().getDrawable(R.drawable.circular_current));

                        ccModel.clear();
                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // In this branch the artistic list is added inside the dialog
                                // check, so it is loaded only if the dialog is still showing when
                                // the runnable runs.
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {

                                    ccModel.addAll(artisticList);
                                    Log.e("sss", "---> count : " + count + "score : " + score);
                                    counsellerConfirmationAdapter.notifyDataSetChanged();
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);


                    } else if(currentListCount == 3){

                        a = score;
                        levelA.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                        levelI_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                        levelA_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                        levelS.setBackground(getResources().getDrawable(R.drawable.circular_current));

                        ccModel.clear();
                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same ordering as the previous step: the social list is loaded
                                // only while the dialog is still showing.
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {

                                    ccModel.addAll(socialList);
                                    Log.e("sss", "---> count : " + count + "score : " + score);
                                    counsellerConfirmationAdapter.notifyDataSetChanged();
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);

                    } else if(currentListCount == 4){

                        s = score;
                        levelS.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                        levelA_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                        levelS_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                        levelE.setBackground(getResources().getDrawable(R.drawable.circular_current));

                        ccModel.clear();
                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Here the enterprising list is added and the adapter notified
                                // before the dialog check, so loading does not depend on the
                                // dialog's state.
                                ccModel.addAll(enterprisingList);
                                Log.e("sss", "---> count : " + count + "score : " + score);
                                counsellerConfirmationAdapter.notifyDataSetChanged();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);

                    } else if(currentListCount == 5){

                        // The conventional circle becomes current at this step. Because no
                        // connector follows it, the last branch only turns levelE_imv green.
                        e = score;
                        levelE.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));
                        levelS_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                        levelE_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_purple_solid));
                        levelC.setBackground(getResources().getDrawable(R.drawable.circular_current));

                        ccModel.clear();
                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ccModel.addAll(conventionalList);
                                Log.e("sss", "---> count : " + count + "score : " + score);
                                counsellerConfirmationAdapter.notifyDataSetChanged();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);

                    } else if(currentListCount == 6){
                        // All six sections answered: submit the scores

                        c = score;
                        // ccModel is not cleared in this branch, so the conventional questions
                        // stay listed, and the offline path below resets and reuses them.
                        levelE_imv.setImageDrawable(getResources().getDrawable(R.drawable.rectangular_green_solid));
                        levelC.setBackground(getResources().getDrawable(R.drawable.circular_completed_green));

                        mProgressDialog = ProgressDialog.show(CounsellorConfirmationActivity.this, null, "Please Wait");
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // This dialog is closed by the timer alone, and the submission below
                        // starts at once without waiting for it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            }
                        }, 800);

                        Log.e("sss", "---> count : " + count + "score : " + score);

                        // The payload carries type 2, the kp_id stored under the kpid preference
                        // key (an empty string if none is stored) and one integer per section
                        // under its single-letter key.
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("type", 2);
                        jsonObject.addProperty("kp_id", Preferences.getInstance().getString("kpid", ""));
                        jsonObject.addProperty("r", r);
                        jsonObject.addProperty("a", a);
                        jsonObject.addProperty("s", s);
                        jsonObject.addProperty("i", i);
                        jsonObject.addProperty("e", e);
                        jsonObject.addProperty("c", c);

                        Log.e("iin", "R -> " + r + ", A : " + a
                                + ", S : " + s + ", I : " + i + ", E : " + e + " ,C " + c);

                        // Offline, a toast is shown and the last section opens again, so that
                        // answering it once more, once connected, sends the scores.
                        if(CommonMethods.getInstance().isConnectedToInternet(CounsellorConfirmationActivity.this)){

                            // The activity finishes only when submitResult calls interestInventory
                            // on this listener.
                            CommonOperations.submitResult(CounsellorConfirmationActivity.this, jsonObject, new InterestInventoryListener() {
                                @Override
                                public void interestInventory() {

                                    finish();

                                }
                            });

                        } else {

                            CommonMethods.getInstance().commonToast(CounsellorConfirmationActivity.this, "Please check your Internet Connection");
                            // Going back from 6 to 5 means the next call with count 6 raises it to
                            // 6 again, re-enters this branch and records that call's score as c.
                            currentListCount--;
                            // Every question still in ccModel, which here holds the conventional
                            // section, gets a liked number of -1 before the adapter is told to
                            // redraw.
                            for (CounsellorConfirmationModel question : ccModel) {
                                question.setLikedNum(-1);
                            }
                            counsellerConfirmationAdapter.notifyDataSetChanged();

                        }

                    }
                }
            }
        });
        counsellorConfirmationRecyclerView.setAdapter(counsellerConfirmationAdapter);
    }

    @Override
    public void onBackPressed() {

        // Non-cancelable, so touching outside or pressing back again does not close it, and one of
        // the two buttons must be chosen.
        AlertDialog.Builder submitAlertDialog = new AlertDialog.Builder(this);
        submitAlertDialog.setTitle("Are you sure do you want to go back?");
        submitAlertDialog.setMessage("If you go back you have to restart CounsellorConfirmation");
        submitAlertDialog.setCancelable(false);

        submitAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Ok leads to the default back behaviour through exit. None of the progress fields
                // are saved, so a new launch of this activity starts again at the first section.
                exit();
            }
        });
        // Cancel only closes the dialog and leaves the current section and recorded scores as they
        // were.
        submitAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        submitAlertDialog.show();

    }

    /**
     * Inside the anonymous dialog listener, super would refer to the listener's own superclass, so
     * this method gives it a way to reach the activity's inherited onBackPressed.
     */
    public final void exit() {
        super.onBackPressed();
    }

    /**
     * Replaces ccModel's contents with the investigative questions. If that list is empty, ccModel
     * is left empty, and the adapter is notified either way.
     */
    private void investigativeData() {
        ccModel.clear();
        if (investigativeList.size() > 0) {
            ccModel.addAll(investigativeList);

            Log.e("ss", "----> ccModelSize : " + ccModel.size() + ", InvestigativeSize : " + investigativeList.size());
        }
        counsellerConfirmationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.proceed_btn:

                break;
        }
    }

    /**
     * Builds six lists from string-array resources, with one model per string tagged with its
     * section name. An empty array leaves its list empty, and onCreate then starts or continues
     * with no rows for that section.
     */
    private void loadData() {
        String[] realistic = getResources().getStringArray(R.array.counsellor_realistic);
        CounsellorConfirmationModel mCounsellorConfirmationModel = new CounsellorConfirmationModel();
        for (int i = 0; i < realistic.length; i++) {
            // A new instance is made for every string. If the same object were added repeatedly,
            // all rows of a section would share one question and one liked number.
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(realistic[i]);
            mCounsellorConfirmationModel.setType("Realistic");
            realisticList.add(mCounsellorConfirmationModel);
        }

        String[] investigative = getResources().getStringArray(R.array.counsellor_investigative);
        for (int i = 0; i < investigative.length; i++) {
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(investigative[i]);
            mCounsellorConfirmationModel.setType("Investigative");
            investigativeList.add(mCounsellorConfirmationModel);
        }

        String[] artistic = getResources().getStringArray(R.array.counsellor_artistic);
        for (int i = 0; i < artistic.length; i++) {
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(artistic[i]);
            mCounsellorConfirmationModel.setType("Artistic");
            artisticList.add(mCounsellorConfirmationModel);
        }

        String[] social = getResources().getStringArray(R.array.counsellor_social);
        for (int i = 0; i < social.length; i++) {
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(social[i]);
            mCounsellorConfirmationModel.setType("Social");
            socialList.add(mCounsellorConfirmationModel);
        }

        String[] enterprising = getResources().getStringArray(R.array.counsellor_enterprising);
        for (int i = 0; i < enterprising.length; i++) {
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(enterprising[i]);
            mCounsellorConfirmationModel.setType("Enterprising");
            enterprisingList.add(mCounsellorConfirmationModel);
        }

        String[] conventional = getResources().getStringArray(R.array.counsellor_conventional);
        for (int i = 0; i < conventional.length; i++) {
            mCounsellorConfirmationModel = new CounsellorConfirmationModel();
            mCounsellorConfirmationModel.setQuestion(conventional[i]);
            mCounsellorConfirmationModel.setType("Conventional");
            conventionalList.add(mCounsellorConfirmationModel);
        }
    }
}
