/*
 * Shows the three-step assessment dashboard and keeps it in step with the server's record of which
 * steps are done. Each time the screen comes to the front, it sends the stored kpid through
 * CommonOperations.dashBoard. A success shows the result panel, stores the three completion flags
 * and colours each step's row. A failure shows the failure panel instead. Taps on a row or its
 * image read the same flags to enforce the order Interest Inventory, then ENP, then Counsellor
 * Confirmation, and ask for confirmation before opening the matching test screen. The popup menu
 * offers logout.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.DashBoardListener;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.gson.JsonObject;

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private ImageView menuImv,llnImv,counsellorImv,interestInventoryImv;
    private RelativeLayout interestInventory,llnRl,counsellorConfirmationRl;
    /**
     * Completion flags from the last successful dashboard response. They are static, so they are
     * shared by every instance of this screen and outlive it within the process. Until the first
     * success they are false, which locks the ENP and counsellor steps.
     */
    private static boolean mIsIICompleted,mIsEnpCompleted,mIsCCCompleted;
    private Button refresh;
    /**
     * Only one of these two panels is visible at a time: the success panel after a good response
     * and the failure panel (with the refresh button) after onFail.
     */
    private LinearLayout successResp_ll,failResp_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        menuImv = findViewById(R.id.menu_imv);
        menuImv.setVisibility(View.VISIBLE);
        menuImv.setOnClickListener(this);
        refresh=findViewById(R.id.refresh_btn);
        refresh.setOnClickListener(this);

        successResp_ll=findViewById(R.id.success_resp);
        failResp_ll=findViewById(R.id.failed_res);

        // Each step has a row layout and an image, and both get this listener so that tapping
        // either lands in the same onClick case.
        interestInventory = findViewById(R.id.interest_inventory_rl);
        interestInventory.setOnClickListener(this);
        interestInventoryImv = findViewById(R.id.ii_img);
        interestInventoryImv.setOnClickListener(this);
        llnRl = findViewById(R.id.lln_rl);
        llnRl.setOnClickListener(this);
        llnImv = findViewById(R.id.lln_img);
        llnImv.setOnClickListener(this);
        counsellorConfirmationRl = findViewById(R.id.counsellor_rl);
        counsellorConfirmationRl.setOnClickListener(this);
        counsellorImv = findViewById(R.id.counsellor_img);
        counsellorImv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate means that returning from a finished test screen
        // reloads the flags and recolours the rows without restarting this screen.
        getDashboardData();
    }

    private void getDashboardData() {
        // If no kpid is stored, the request still goes out with an empty kp_id rather than being
        // skipped.
        String kpId = "";
        if (Preferences.getInstance().getString("kpid", null) != null) {

            kpId = Preferences.getInstance().getString("kpid", null);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kp_id", kpId);

        // The listener answers through one of two callbacks, success with three flags or onFail,
        // and both only change views of this screen.
        CommonOperations.dashBoard(DashboardActivity.this, jsonObject, new DashBoardListener() {
            @Override
            public void checkingForPending(boolean iiCompleted, boolean llnCompleted, boolean ccCompleted) {

                successResp_ll.setVisibility(View.VISIBLE);
                failResp_ll.setVisibility(View.GONE);

                // The flags are stored before the colour methods run because checkENP and checkCC
                // read the static II and ENP flags, not only their own parameter.
                mIsIICompleted = iiCompleted;
                mIsEnpCompleted = llnCompleted;
                mIsCCCompleted = ccCompleted;

                // The order matters: later calls can overwrite colours set by earlier ones. With
                // ii=false, lln=false, cc=false, checkII sets the II row to white, checkENP greys
                // the LLN and counsellor rows, and checkCC confirms that result. With ii=true,
                // lln=false, cc=false, the II row is green, the LLN row is white and the
                // counsellor row is grey.
                checkII(mIsIICompleted);
                checkENP(mIsEnpCompleted);
                checkCC(mIsCCCompleted);

                Log.e("dashboard", iiCompleted + "," + llnCompleted + "," + ccCompleted);
            }

            @Override
            public void onFail() {

                // The stored flags are left as they were, so the click gates keep using the values
                // from the last successful response.
                successResp_ll.setVisibility(View.GONE);
                failResp_ll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The Interest Inventory step has no prerequisite, so its row is only ever green (done) or
     * white (open).
     */
    private void checkII(boolean mIsIICompleted) {
        if(mIsIICompleted ) {
            interestInventory.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        }
        else {
            interestInventory.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * The parameter shadows the ENP field, but mIsIICompleted below still refers to the static
     * field. A step not done whose prerequisite is missing is shown grey, and the counsellor row
     * is greyed with it because it depends on both steps.
     */
    private void checkENP(boolean mIsEnpCompleted) {
        if(mIsEnpCompleted) {
            llnRl.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        }
        else if(!mIsIICompleted) {
            llnRl.setBackgroundColor(getResources().getColor(R.color.colorAsh));
            counsellorConfirmationRl.setBackgroundColor(getResources().getColor(R.color.colorAsh));

        }
        else {
            llnRl.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Runs last, so it decides the final colour of every row. For example, ii=false with lln=true
     * leaves checkENP's green on the LLN row only until this method resets that row to grey in the
     * branch below.
     */
    private void checkCC(boolean mIsCCCompleted) {
        if(mIsCCCompleted) {
            counsellorConfirmationRl.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        }
        else if(!mIsIICompleted) {
            interestInventory.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            llnRl.setBackgroundColor(getResources().getColor(R.color.colorAsh));
            counsellorConfirmationRl.setBackgroundColor(getResources().getColor(R.color.colorAsh));

        }
        else if(!mIsEnpCompleted) {
            counsellorConfirmationRl.setBackgroundColor(getResources().getColor(R.color.colorAsh));
            llnRl.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        }
        else {
            counsellorConfirmationRl.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_imv: {
                PopupMenu popupMenu = new PopupMenu(DashboardActivity.this, menuImv);
                popupMenu.inflate(R.menu.dashboard_menu);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(this);
                break;
            }
            case R.id.ii_img:
            case R.id.interest_inventory_rl: {
                // A step already completed is refused with a toast before any dialog is built, so
                // the test cannot be started twice from here.
                if(mIsIICompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "InterestInventory Test Is Already Completed");
                    return;
                }
                final Intent intent = new Intent(DashboardActivity.this, InterestInventoryActivity.class);
                AlertDialog.Builder interestInventoryDialog = new AlertDialog.Builder(this);
                interestInventoryDialog.setTitle("Interest Inventory Test");
                interestInventoryDialog.setMessage("This is a game for you to understand the top three strong areas of your skill and job interest.\n" +
                        "\n" +
                        "Based on the top interest areas, you can select what kind of job you want to do, get trained and placed on a job. Officials will guide you later on this.\n" +
                        "\n" +
                        "Remember, this is not a test and there is no pass or fail.\n" +
                        "\n" +
                        "This game will take 5 minutes.\n" +
                        "\n" +
                        "When you press the start button, you will be shown different pictures. You will be shown 42 different pictures, one after the other.\n" +
                        "\n" +
                        "Below each picture, you can read the description or listen to the description by pressing the \"speaker\" icon.\n" +
                        "\n" +
                        "When a picture with an activity is shown on the screen, if you are a person who generally does such activities or if you like doing such activities, please select :)\n" +
                        "\n" +
                        "If you do not know much about it, please select :I\n" +
                        "\n" +
                        "If you do not like doing such work or activity, please select :(\n" +
                        "\n" +
                        "\n" +
                        "Please mark you interest honestly, because your job training will depend on your interest shown here.");
                // The user must press Start or Cancel. Start opens the test screen on top of this
                // one, and coming back triggers onResume and a fresh fetch.
                interestInventoryDialog.setCancelable(false);
                interestInventoryDialog.setPositiveButton("Start", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(intent);
                    }
                });

                interestInventoryDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                interestInventoryDialog.show();
                break;
            }
            case R.id.lln_img:
            case R.id.lln_rl: {
                // The completed check comes first, so a finished ENP reports "already completed"
                // even if the II flag is false. Otherwise ENP is allowed only after II.
                if (mIsEnpCompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "ENP Test Is Already Completed");
                    return;
                }
                else if(!mIsIICompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "Please Complete InterestInventory Test");
                    return;
                }
                final Intent llnIntent = new Intent(DashboardActivity.this, EnpFrameLayoutAcitivity.class);
                AlertDialog.Builder llnTestDialog = new AlertDialog.Builder(this);
                llnTestDialog.setTitle("ENP Test");
                llnTestDialog.setMessage("Are you sure do you want to start test?");
                llnTestDialog.setCancelable(false);
                llnTestDialog.setPositiveButton("Start", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(llnIntent);
                    }
                });

                llnTestDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                llnTestDialog.show();
                break;
            }
            case R.id.counsellor_img:
            case R.id.counsellor_rl: {
                // Same gate order as ENP: completed first, then each prerequisite in step order,
                // so the toast names the earliest missing step.
                if (mIsCCCompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "CounsellorConfirmation Test Is Already Completed");
                    return;
                }
                else if(!mIsIICompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "Please Complete InterestInventory Test");
                    return;
                }
                else if(!mIsEnpCompleted) {
                    CommonMethods.getInstance().commonToast(DashboardActivity.this, "Please Complete ENP Test");
                    return;
                }
                final Intent counsellorIntent = new Intent(DashboardActivity.this, CounsellorConfirmationActivity.class);
                AlertDialog.Builder counsellorIntentDialog = new AlertDialog.Builder(this);
                counsellorIntentDialog.setTitle("Counseller Confirmation Test");
                counsellorIntentDialog.setMessage("Are you sure do you want to start test?");
                counsellorIntentDialog.setCancelable(false);
                counsellorIntentDialog.setPositiveButton("Start", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(counsellorIntent);
                    }
                });

                counsellorIntentDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                counsellorIntentDialog.show();
                break;
            }
            case R.id.refresh_btn: {

                // Sends the same request as onResume. It is reached from the failure panel's
                // button so the user can retry without leaving the screen.
                getDashboardData();
                break;
            }

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.logout_item:
                Preferences.getInstance().logoutUser(DashboardActivity.this);
                break;
        }
        // Returns false for every item, including after the logout call.
        return false;
    }
}
