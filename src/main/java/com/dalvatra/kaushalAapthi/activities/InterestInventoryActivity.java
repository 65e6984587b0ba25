/*
 * Runs a 42-statement interest test, showing one statement at a time with a picture and text, and
 * sends six per-type rating totals to the server. onCreate pairs every image with its text and one
 * of six types, shuffles the list and stores it in mInterestInventory; onResume then shows the
 * first entry. A Dislike, Neutral or Like tap scores the current entry 1, 3 or 5, adjusts that
 * type's running total, disables the three rating buttons and, 800 ms later, clicks Next for the
 * user, or Submit on the last entry. Next will not move on until the current entry is rated, and
 * it re-enables the buttons; Submit posts the totals and finishes the activity when its callback
 * fires. currentPosition is the shared cursor that every handler reads.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.InterestInventoryListener;
import com.dalvatra.kaushalAapthi.models.interestInventoryTest.InterestInventory;
import com.dalvatra.kaushalAapthi.models.interestInventoryTest.InterestInventoryModel;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

public class InterestInventoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backImv, nextImv, disLikeimv, neutralImv, likeImv, firstBackImv, audioImageView, textImageView, questionImage;
    private Button submitBtn;
    private ProgressDialog mProgressDialog;
    /**
     * Starts as an idle player with no source. The first audio tap releases it and swaps in a
     * player built from R.raw.police_audio, and onDestroy releases whichever player is current.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Used only while onCreate builds the entry list; after that, every entry holds its own text
     * and image id.
     */
    private String[] textDescription;
    private int[] images;
    private TextView imageDescription_txt;
    private int totalImagescount;
    /**
     * Running totals, one per type. Each is the sum of the current scores (1, 3 or 5) of that
     * type's entries, and unrated entries add nothing. With all seven entries of a type rated, the
     * total lies between 7 and 35.
     */
    private int realisticCount = 0;
    private int investigativeCount = 0;
    private int artisticCount = 0;
    private int socialCount = 0;
    private int enterprisingCount = 0;
    private int conventionalCount = 0;
    private int completedCount;
    /**
     * Index into the shuffled list of the entry on screen. Handlers move it one step at a time,
     * and setData ignores values outside 0 to count - 1.
     */
    private int currentPosition = 0;
    /**
     * Holds the shuffled entries, each with its own rated flag and score, so going back can redraw
     * the choice made earlier.
     */
    private InterestInventory mInterestInventory = new InterestInventory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_inventory);

        audioImageView = findViewById(R.id.audio_img);
        audioImageView.setOnClickListener(this);

        textImageView = findViewById(R.id.text_img);
        textImageView.setOnClickListener(this);

        questionImage = findViewById(R.id.ii_imgv_resp);

        disLikeimv = findViewById(R.id.dis_like_imv);
        disLikeimv.setOnClickListener(this);

        neutralImv = findViewById(R.id.netural_imv);
        neutralImv.setOnClickListener(this);

        likeImv = findViewById(R.id.like_imv);
        likeImv.setOnClickListener(this);

        firstBackImv = findViewById(R.id.first_back_imv);
        firstBackImv.setOnClickListener(this);

        backImv = findViewById(R.id.back_imv);
        backImv.setOnClickListener(this);

        nextImv = findViewById(R.id.nxt_imv);
        nextImv.setOnClickListener(this);

        submitBtn = findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

        imageDescription_txt = findViewById(R.id.img_descrip_text);

        // images and textDescription are parallel: images[i] goes with textDescription[i], and the
        // index ranges in the loop below assign the type in blocks of seven. Reordering either
        // array changes which text, picture and type travel together.
        images = new int[]{R.drawable.a_3, R.drawable.a_8, R.drawable.a_17, R.drawable.a_23, R.drawable.a_27, R.drawable.a_31, R.drawable.a_41, R.drawable.c_6,
                R.drawable.c_9, R.drawable.c_15, R.drawable.c_24, R.drawable.c_25, R.drawable.c_35, R.drawable.c_38, R.drawable.e_5, R.drawable.e_10, R.drawable.e_16,
                R.drawable.e_19, R.drawable.e_29, R.drawable.e_36, R.drawable.e_42, R.drawable.i_2, R.drawable.i_11, R.drawable.i_18, R.drawable.i_21, R.drawable.i_26, R.drawable.i_33,
                R.drawable.i_39, R.drawable.r_1, R.drawable.r_7, R.drawable.r_14, R.drawable.r_22, R.drawable.r_30, R.drawable.r_32, R.drawable.r_37, R.drawable.s_4, R.drawable.s_12,
                R.drawable.s_13, R.drawable.s_20, R.drawable.s_34, R.drawable.s_40, R.drawable.s_28};

        textDescription = new String[]{"I am good at working independently", "I like to read about art and music", "I enjoy creative writing", "I am a creative person",
                "I like to play instruments or sing", "I like acting in plays", "I like to draw", "I like to organize things (files, desks/offices)", "I like to have clear instructions to follow",
                "I wouldn't mind working 8 hours per day in an office", "I pay attention to details", "I like to do filing or typing", "I am good at keeping records of my work",
                "I would like to work in an office", "I am an ambitious person, I set goals for myself", "I like to try to influence or persuade people", "I like selling things",
                "I am quick to take on new responsibilities", "I would like to start my own business", "I like to lead", "I like to give speeches", "I like to do puzzles",
                "I like to do experiments", "I enjoy science", "I enjoy trying to figure out how things work", "I like to analyze things(problems/situatuons)", "I like working with numbers or charts",
                "I'm good at math", "I like to work on cars", "I like to build things", "I like to take care of animals", "I like putting things together or assembling things",
                "I like to cook", "I am a practical person", "I like working outdoors", "I like to work in teams", "I like to teach or train people", "I like trying to help people solve their problems",
                "I am interested in healing people", "I like to get into discussions about issues", "I like helping people", "I enjoy learning about other cultures",};


        // With 42 images and six ranges of seven, every index falls in exactly one branch. The id
        // uses i + 1 rather than a count within the block, so index 7 gives "C 8" and index 41
        // gives "S 42".
        ArrayList<InterestInventoryModel> saveInterestInventoryList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {

            InterestInventoryModel mInterestInventoryModel = new InterestInventoryModel();
            if (i >= 0 && i < 7) {
                mInterestInventoryModel.setId("A " + (i + 1));
                mInterestInventoryModel.setType("Artistic");

            }
            if (i >= 7 && i < 14) {
                mInterestInventoryModel.setId("C " + (i + 1));
                mInterestInventoryModel.setType("Conventional");

            }
            if (i >= 14 && i < 21) {
                mInterestInventoryModel.setId("E " + (i + 1));
                mInterestInventoryModel.setType("Enterprising");

            }
            if (i >= 21 && i < 28) {
                mInterestInventoryModel.setId("I " + (i + 1));
                mInterestInventoryModel.setType("Investigative");
            }
            if (i >= 28 && i < 35) {
                mInterestInventoryModel.setId("R " + (i + 1));
                mInterestInventoryModel.setType("Realistic");
            }
            if (i >= 35 && i < 42) {
                mInterestInventoryModel.setId("S " + (i + 1));
                mInterestInventoryModel.setType("Social");
            }
            // Indexing textDescription by i needs it to be at least as long as images; both hold
            // 42 items.
            mInterestInventoryModel.setText(textDescription[i]);
            mInterestInventoryModel.setImage_id(images[i]);
            saveInterestInventoryList.add(mInterestInventoryModel);
        }
        // The shuffle comes after typing, so each entry keeps its type and its score still reaches
        // the right total, while the display order is random on each onCreate. Nothing is saved to
        // the Bundle, so a recreated activity starts over with a new order and zeroed totals.
        Collections.shuffle(saveInterestInventoryList);
        mInterestInventory.setInterestInventoryList(saveInterestInventoryList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate draws nothing itself, so the first entry is bound here. Rebinding only at
        // position 0 leaves a test in progress as it was on resume; at position 0 the first entry
        // is redrawn, including any rating it already has.
        if (currentPosition == 0)
            setData(currentPosition);
    }

    @Override
    protected void onStop() {
        // Audio stops whenever the activity leaves the foreground, but the player is kept so that
        // onDestroy can release it.
        stopMediaPlayer();
        super.onStop();
    }

    @Override
    protected void onPause() {
        stopMediaPlayer();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Leaving mid-test loses every rating and total, so back asks first. The dialog cannot be
        // dismissed from outside, and only Ok leaves the activity.
        final AlertDialog.Builder submitAlertDialog = new AlertDialog.Builder(this);
        submitAlertDialog.setTitle("Are you sure do you want to go back?");
        submitAlertDialog.setMessage("If you go back you have to restart InterestInventory Test");
        submitAlertDialog.setCancelable(false);
        submitAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                exit();
            }
        });
        // Cancel only closes the dialog; position, ratings and totals are untouched.
        submitAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        submitAlertDialog.show();
    }

    /**
     * Inside the anonymous listener, super would refer to the listener's class. This method gives
     * the dialog a way to run the activity's default back behaviour, which finishes the activity.
     */
    public final void exit() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every clickable view in onCreate registers this activity as its listener, so all taps
        // are routed by view id.
        switch (v.getId()) {
            case R.id.audio_img:
                // A new player is created for each start from the stopped state, and the one before
                // it is released. A tap while audio is playing stops it instead.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(this, R.raw.police_audio);
                    mediaPlayer.start();
                } else {
                    mediaPlayer.stop();
                }
                break;
            case R.id.back_imv:
                // Back stops at the first statement and shows the one it returns to.
                if (currentPosition > 0) {
                    currentPosition--;
                    setData(currentPosition);
                    // After stepping back, at the first entry or at either of the last two, back,
                    // first-back, next and submit are all hidden. At any other position their
                    // visibility is left as it was.
                    if (currentPosition == 0) {
                        backImv.setVisibility(View.GONE);
                        submitBtn.setVisibility(View.GONE);
                        firstBackImv.setVisibility(View.GONE);
                        nextImv.setVisibility(View.GONE);
                    } else if (currentPosition > 0 && currentPosition == mInterestInventory.getCount() - 2) {
                        firstBackImv.setVisibility(View.GONE);
                        submitBtn.setVisibility(View.GONE);
                        backImv.setVisibility(View.GONE);
                        nextImv.setVisibility(View.GONE);
                    } else {
                        if (currentPosition == mInterestInventory.getCount() - 1) {
                            firstBackImv.setVisibility(View.GONE);
                            submitBtn.setVisibility(View.GONE);
                            backImv.setVisibility(View.GONE);
                            nextImv.setVisibility(View.GONE);
                        }

                    }


                }
                break;
            case R.id.dis_like_imv:

                // The rating flow shows a "Please Wait" dialog that cannot be cancelled and
                // records score 1 on the entry. It marks Dislike purple and the other faces grey,
                // then disables all three rating buttons until Next enables them again, so no
                // second tap can score this entry before the auto-advance.
                if (currentPosition != -1 && currentPosition > -1) {

                    mProgressDialog = ProgressDialog.show(this, null, "Please Wait");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    // A statement rated before gives back its earlier rating, so it counts once.
                    int earlier = mInterestInventory.getInterestInventoryList().get(currentPosition).isClickedLikeDisLike() ? mInterestInventory.getInterestInventoryList().get(currentPosition).getLikedNum() : 0;
                    // The earlier score must be read before the flag and score are overwritten;
                    // otherwise a re-rating would subtract the new score instead of the old one.
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setClickedLikeDisLike(true);
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setLikedNum(1);
                    disLikeimv.setImageResource(R.drawable.ic_sad_purple);
                    likeImv.setImageResource(R.drawable.ic_smiling_grey);
                    neutralImv.setImageResource(R.drawable.ic_neutral_grey);


                    likeImv.setClickable(false);
                    neutralImv.setClickable(false);
                    disLikeimv.setClickable(false);
                    // A missing type is treated as an empty string, which matches no branch, so
                    // the score is stored on the entry but no total changes.
                    String mType = mInterestInventory.getInterestInventoryList().get(currentPosition).getType() != null ? mInterestInventory.getInterestInventoryList().get(currentPosition).getType() : "";
                    if (mType.equalsIgnoreCase("Artistic")) {
                        // Example: an Artistic entry first rated Like (5) and now Dislike gives
                        // artisticCount + 1 - 5, a net change of -4. That entry now contributes 1
                        // to the total.
                        artisticCount = artisticCount + 1 - earlier;
                    } else if (mType.equalsIgnoreCase("Conventional")) {
                        conventionalCount = conventionalCount + 1 - earlier;
                    } else if (mType.equalsIgnoreCase("Enterprising")) {
                        enterprisingCount = enterprisingCount + 1 - earlier;
                    } else if (mType.equalsIgnoreCase("Investigative")) {
                        investigativeCount = investigativeCount + 1 - earlier;
                    } else if (mType.equalsIgnoreCase("Realistic")) {
                        realisticCount = realisticCount + 1 - earlier;
                    } else if (mType.equalsIgnoreCase("Social")) {
                        socialCount = socialCount + 1 - earlier;
                    }


                    // After 800 ms the runnable runs on the thread that created this Handler.
                    // While a later entry exists (position up to count - 2) it clicks Next; on the
                    // last entry (count - 1) it clicks Submit. It then dismisses and clears the
                    // dialog, and it acts only while that dialog is still showing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPosition >= 0 && currentPosition <= mInterestInventory.getCount() - 2) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    nextImv.performClick();
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            } else {
                                if (currentPosition == mInterestInventory.getCount() - 1) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        submitBtn.performClick();
                                        mProgressDialog.dismiss();
                                        mProgressDialog = null;
                                    }

                                }
                            }


                        }
                    }, 800);
                }
                break;
            case R.id.like_imv:

                // Same flow as Dislike, with score 5. Like turns purple, the other two turn grey,
                // and the type total moves by 5 minus any earlier score.
                if (currentPosition != -1 && currentPosition > -1) {

                    mProgressDialog = ProgressDialog.show(this, null, "Please Wait");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    int earlier = mInterestInventory.getInterestInventoryList().get(currentPosition).isClickedLikeDisLike() ? mInterestInventory.getInterestInventoryList().get(currentPosition).getLikedNum() : 0;
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setClickedLikeDisLike(true);
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setLikedNum(5);
                    likeImv.setImageResource(R.drawable.ic_smiling_purple);
                    disLikeimv.setImageResource(R.drawable.ic_sad_grey);
                    neutralImv.setImageResource(R.drawable.ic_neutral_grey);


                    disLikeimv.setClickable(false);
                    neutralImv.setClickable(false);
                    likeImv.setClickable(false);

                    String mType = mInterestInventory.getInterestInventoryList().get(currentPosition).getType() != null ? mInterestInventory.getInterestInventoryList().get(currentPosition).getType() : "";

                    // Example: a Social entry rated for the first time has earlier = 0, so
                    // socialCount grows by 5.
                    if (mType.equalsIgnoreCase("Artistic")) {
                        artisticCount = artisticCount + 5 - earlier;
                    } else if (mType.equalsIgnoreCase("Conventional")) {
                        conventionalCount = conventionalCount + 5 - earlier;
                    } else if (mType.equalsIgnoreCase("Enterprising")) {
                        enterprisingCount = enterprisingCount + 5 - earlier;
                    } else if (mType.equalsIgnoreCase("Investigative")) {
                        investigativeCount = investigativeCount + 5 - earlier;
                    } else if (mType.equalsIgnoreCase("Realistic")) {
                        realisticCount = realisticCount + 5 - earlier;
                    } else if (mType.equalsIgnoreCase("Social")) {
                        socialCount = socialCount + 5 - earlier;
                    }


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPosition >= 0 && currentPosition <= mInterestInventory.getCount() - 2) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    nextImv.performClick();
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            } else {
                                if (currentPosition == mInterestInventory.getCount() - 1) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        submitBtn.performClick();
                                        mProgressDialog.dismiss();
                                        mProgressDialog = null;
                                    }
                                }
                            }
                        }


                    }, 800);
                }
                break;
            case R.id.netural_imv:

                // Same flow again, with the middle score 3; the Neutral face turns purple.
                if (currentPosition != -1 && currentPosition > -1) {

                    mProgressDialog = ProgressDialog.show(this, null, "Please Wait");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();


                    int earlier = mInterestInventory.getInterestInventoryList().get(currentPosition).isClickedLikeDisLike() ? mInterestInventory.getInterestInventoryList().get(currentPosition).getLikedNum() : 0;
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setClickedLikeDisLike(true);
                    mInterestInventory.getInterestInventoryList().get(currentPosition).setLikedNum(3);
                    neutralImv.setImageResource(R.drawable.ic_neutral_purple);
                    likeImv.setImageResource(R.drawable.ic_smiling_grey);
                    disLikeimv.setImageResource(R.drawable.ic_sad_grey);


                    likeImv.setClickable(false);
                    neutralImv.setClickable(false);
                    disLikeimv.setClickable(false);
                    String mType = mInterestInventory.getInterestInventoryList().get(currentPosition).getType() != null ? mInterestInventory.getInterestInventoryList().get(currentPosition).getType() : "";
                    if (mType.equalsIgnoreCase("Artistic")) {
                        // Example: moving an entry from Neutral to Neutral again gives + 3 - 3, so
                        // the total does not change.
                        artisticCount = artisticCount + 3 - earlier;
                    } else if (mType.equalsIgnoreCase("Conventional")) {
                        conventionalCount = conventionalCount + 3 - earlier;
                    } else if (mType.equalsIgnoreCase("Enterprising")) {
                        enterprisingCount = enterprisingCount + 3 - earlier;
                    } else if (mType.equalsIgnoreCase("Investigative")) {
                        investigativeCount = investigativeCount + 3 - earlier;
                    } else if (mType.equalsIgnoreCase("Realistic")) {
                        realisticCount = realisticCount + 3 - earlier;
                    } else if (mType.equalsIgnoreCase("Social")) {
                        socialCount = socialCount + 3 - earlier;
                    }


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPosition >= 0 && currentPosition <= mInterestInventory.getCount() - 2) {
                                if (mProgressDialog.isShowing()) {
                                    nextImv.performClick();
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                            } else {
                                if (currentPosition == mInterestInventory.getCount() - 1) {
                                    if (mProgressDialog.isShowing()) {
                                        submitBtn.performClick();
                                        mProgressDialog.dismiss();
                                        mProgressDialog = null;
                                    }
                                }
                            }
                        }
                    }, 800);
                }
                break;
            case R.id.nxt_imv:

                // Next is blocked until the current entry is rated. Before moving on, any playing
                // audio is stopped; both isPlaying and stop can throw IllegalStateException in
                // some player states, hence the try.
                if (mInterestInventory.getInterestInventoryList().get(currentPosition).isClickedLikeDisLike()) {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentPosition++;
                    setData(currentPosition);
                    // Turns back on the rating buttons that the rating handler disabled, so the
                    // newly shown entry can be rated.
                    likeImv.setClickable(true);
                    disLikeimv.setClickable(true);
                    neutralImv.setClickable(true);
                } else {
                    CommonMethods.getInstance().commonToast(InterestInventoryActivity.this, "Please Select Like (or) Dislike");

                }

                break;
            case R.id.submit_btn:

                // The request body holds type 1, the stored "kpid" preference as kp_id (empty if
                // absent), and the six totals keyed r, a, s, i, e and c, the first letters of
                // their types.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", 1);
                jsonObject.addProperty("kp_id", Preferences.getInstance().getString("kpid", ""));
                jsonObject.addProperty("r", realisticCount);
                jsonObject.addProperty("a", artisticCount);
                jsonObject.addProperty("s", socialCount);
                jsonObject.addProperty("i", investigativeCount);
                jsonObject.addProperty("e", enterprisingCount);
                jsonObject.addProperty("c", conventionalCount);
                // With no connection, the user gets a toast and stays on the current entry with
                // the totals intact, so Submit can run again. Once submitResult invokes the
                // listener, the activity finishes.
                if (CommonMethods.getInstance().isConnectedToInternet(this)) {
                    CommonOperations.submitResult(InterestInventoryActivity.this, jsonObject, new InterestInventoryListener() {
                        @Override
                        public void interestInventory() {
                            InterestInventoryActivity.this.finish();
                        }
                    });
                } else {
                    CommonMethods.getInstance().commonToast(this, "Please check your Internet Connection");
                }


                break;

            case R.id.text_img:

                // Passes the current entry's text to the shared dialog helper, so the statement
                // can be read in a dialog as well as under the picture.
                if (mInterestInventory.getInterestInventoryList().get(currentPosition) != null) {
                    CommonMethods.getInstance().commomDailog(InterestInventoryActivity.this, mInterestInventory.getInterestInventoryList().get(currentPosition).getText());
                }
                break;
        }
    }

    /**
     * isPlaying and stop can throw IllegalStateException depending on the player's state. Errors
     * are printed and ignored here so that the lifecycle callbacks calling this keep running.
     */
    private void stopMediaPlayer() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(int position) {
        // Positions outside the list are ignored, so callers may pass an index one past either end
        // without an index error.
        if (position > -1 && position < mInterestInventory.getCount()) {

            if (position == 0) {
                questionImage.setImageResource(mInterestInventory.getInterestInventoryList().get(position).getImage_id());
            } else {
                questionImage.setImageResource(mInterestInventory.getInterestInventoryList().get(position).getImage_id());
            }
            imageDescription_txt.setText(mInterestInventory.getInterestInventoryList().get(position).getText());

            // A rated entry shows its chosen face in yellow and the other two in grey, keyed by
            // its stored score of 1, 3 or 5; any other score leaves the icons as they are. An
            // unrated entry shows all three faces in yellow.
            if (mInterestInventory.getInterestInventoryList().get(position).isClickedLikeDisLike()) {

                switch (mInterestInventory.getInterestInventoryList().get(position).getLikedNum()) {
                    case 1:
                        disLikeimv.setImageResource(R.drawable.ic_sad_yellow);
                        likeImv.setImageResource(R.drawable.ic_smiling_grey);
                        neutralImv.setImageResource(R.drawable.ic_neutral_grey);
                        break;
                    case 3:
                        neutralImv.setImageResource(R.drawable.ic_neutral_yellow);
                        disLikeimv.setImageResource(R.drawable.ic_sad_grey);
                        likeImv.setImageResource(R.drawable.ic_smiling_grey);
                        break;
                    case 5:
                        likeImv.setImageResource(R.drawable.ic_smiling_yellow);
                        disLikeimv.setImageResource(R.drawable.ic_sad_grey);
                        neutralImv.setImageResource(R.drawable.ic_neutral_grey);

                        break;


                }

            } else {
                disLikeimv.setImageResource(R.drawable.ic_sad_yellow);
                likeImv.setImageResource(R.drawable.ic_smiling_yellow);
                neutralImv.setImageResource(R.drawable.ic_neutral_yellow);
            }

        }

    }


    /**
     * Only reassigns images and textDescription. The entries already in mInterestInventory keep
     * the text and image id set on them in onCreate, so calling this alone changes nothing on
     * screen.
     */
    public void loadQuestions() {

        images = new int[]{R.drawable.a_3, R.drawable.a_8, R.drawable.a_17, R.drawable.a_23, R.drawable.a_27, R.drawable.a_31, R.drawable.a_41, R.drawable.c_6,
                R.drawable.c_9, R.drawable.c_15, R.drawable.c_24, R.drawable.c_25, R.drawable.c_35, R.drawable.c_38, R.drawable.e_5, R.drawable.e_10, R.drawable.e_16,
                R.drawable.e_19, R.drawable.s_28, R.drawable.e_29, R.drawable.e_36, R.drawable.e_42, R.drawable.i_2, R.drawable.i_11, R.drawable.i_18, R.drawable.i_21, R.drawable.i_26, R.drawable.i_33,
                R.drawable.i_39, R.drawable.r_1, R.drawable.r_7, R.drawable.r_14, R.drawable.r_22, R.drawable.r_30, R.drawable.r_32, R.drawable.r_37, R.drawable.s_4, R.drawable.s_12,
                R.drawable.s_13, R.drawable.s_20, R.drawable.s_34, R.drawable.s_40};
        textDescription = new String[]{"I am good at working independently", "I like to read about art and music", "I enjoy creative writing", "I am a creative person",
                "I like to play instruments or sing", "I like acting in plays", "I like to draw", "I like to organize things (files, desks/offices)", "I like to have clear instructions to follow",
                "I wouldn't mind working 8 hours per day in an office", "I pay attention to details", "I like to do filing or typing", "I am good at keeping records of my work",
                "I would like to work in an office", "I am an ambitious person, I set goals for myself", "I like to try to influence or persuade people", "I like selling things",
                "I am quick to take on new responsibilities", "I enjoy learning about other cultures", "I would like to start my own business", "I like to lead", "I like to give speeches", "I like to do puzzles",
                "I like to do experiments", "I enjoy science", "I enjoy trying to figure out how things work", "I like to analyze things(problems/situatuons)", "I like working with numbers or charts",
                "I'm good at math", "I like to work on cars", "I like to build things", "I like to take care of animals", "I like putting things together or assembling things",
                "I like to cook", "I am a practical person", "I like working outdoors", "I like to work in teams", "I like to teach or train people", "I like trying to help people solve their problems",
                "I am interested in healing people", "I like to get into discussions about issues", "I like helping people"};
    }

    @Override
    protected void onDestroy() {
        // Stops and then releases the current player. A released player must not be used again,
        // and onDestroy is the last callback here that touches it.
        stopMediaPlayer();
        mediaPlayer.release();
        super.onDestroy();
    }
}
