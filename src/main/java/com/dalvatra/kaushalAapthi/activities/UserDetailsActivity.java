/*
 * Shows the profile passed from login in the "userdata" extra and lets the user unlock the email
 * and mobile fields with two toggle buttons. The Next button submits through
 * CommonOperations.addDetails. Its callback opens DashboardActivity on success and LoginActivity
 * on failure, and finishes this screen either way. The fields kpId, name, fName, dob, mobile and
 * email carry the profile from onCreate into the submit methods. addDetails sends the current
 * field text unchecked, while update compares edits against mUserDetails and validates them first.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.AddUserDetailsListener;
import com.dalvatra.kaushalAapthi.models.UserDetails;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.google.gson.JsonObject;

public class UserDetailsActivity extends AppCompatActivity {

    private EditText emailEdtTextResp, mobileEdtTextResp;
    private Button nextButn;
    private ImageView emailEditBtn, mobileEditBtn;
    private String kpId, mobile, dob, name, fName, email;
    /**
     * These flags mirror the enabled state that the edit buttons set, starting from false, so the
     * first click on either button always enables its field.
     */
    private Boolean isMobileEnabled = false, isEmailEnabled = false;
    private TextView kpIdTxtview, nameTextView, fatherName, dobTextView;
    /**
     * The deserialized profile from the intent; update reads its original email and mobile to
     * detect edits, so it relies on this being non-null.
     */
    private UserDetails mUserDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        TextView toolbar_header = findViewById(R.id.toolbar_txt_view);
        toolbar_header.setText("Profile");

        emailEditBtn = findViewById(R.id.email_edt_btn);
        mobileEditBtn = findViewById(R.id.mobile_edit_btn);
        kpIdTxtview = findViewById(R.id.kpid_txt_resp);
        emailEdtTextResp = findViewById(R.id.email_edt_txt_resp);
        mobileEdtTextResp = findViewById(R.id.mobile_edt_txt_resp);
        nextButn = findViewById(R.id.nxt_btn);
        dobTextView = findViewById(R.id.dob_txt_resp);
        nameTextView = findViewById(R.id.name_txt_resp);
        fatherName = findViewById(R.id.father_name_txt_resp);

        // Without the extra, every profile field stays null, and Gson's addProperty records those
        // as JSON nulls in the submitted body.
        if(getIntent().getSerializableExtra("userdata") != null){
           mUserDetails = (UserDetails) getIntent().getSerializableExtra("userdata");
           // Each value is copied only when non-null, so a missing value leaves both the view's
           // layout text and the matching field unchanged.
           if( mUserDetails.getName() != null ){
                name = mUserDetails.getName();
                nameTextView.setText(name);
               TextView welcome_name = findViewById(R.id.welcm_name_txt_view);
                welcome_name.setText(mUserDetails.getName());

            }
           if ( mUserDetails.getEmail() != null){
               email = mUserDetails.getEmail();
               emailEdtTextResp.setText(email);
           }
           if( mUserDetails.getMobile() != null){
               mobile = mUserDetails.getMobile();
               mobileEdtTextResp.setText(mobile);
           }
           if( mUserDetails.getDob() != null){
               dob = mUserDetails.getDob();
               dobTextView.setText(dob);
            }
           if( mUserDetails.getKpid() != null){
                kpId = mUserDetails.getKpid();
                kpIdTxtview.setText(kpId);
            }
           if( mUserDetails.getFatherName() != null){
               fName = mUserDetails.getFatherName();
               fatherName.setText(fName);
           }
        }

        emailEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // The first click enables and focuses the field, and the next click disables it
                  // again, so the flag and the enabled state flip together.
                  if(!isEmailEnabled){
                      emailEdtTextResp.setEnabled(true);
                      isEmailEnabled = true;
                      emailEdtTextResp.requestFocus();
                      // Places the cursor after the last character; for a 14-character email the
                      // selection index is 14.
                      emailEdtTextResp.setSelection(emailEdtTextResp.getText().toString().length());
                  }else{
                      emailEdtTextResp.setEnabled(false);
                      isEmailEnabled = false;
                  }

            }
        });

        mobileEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isMobileEnabled){
                    mobileEdtTextResp.setEnabled(true);
                    isMobileEnabled = true;
                    mobileEdtTextResp.requestFocus();
                    mobileEdtTextResp.setSelection(mobileEdtTextResp.getText().toString().length());
                }else{
                    mobileEdtTextResp.setEnabled(false);
                    isMobileEnabled = false;
                }
            }
        });


        // Next goes straight to addDetails, which sends the edited text without the checks in
        // update.
        nextButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDetails();
            }
        });
    }

    /**
     * Starts from the stored values, then replaces email and mobile only when the typed text
     * differs and passes its check.
     */
    private void update(){

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kp_id", kpId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("fatherName", fName);
        jsonObject.addProperty("dob", dob);
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("email", email);
        boolean updateDetails=false;
        boolean isMobileCurrect=true, isEmailCurrect =true, isEmailChanged=false, isMobileChanged=false;

        if(mUserDetails.getEmail() != null){
            if(!mUserDetails.getEmail().equalsIgnoreCase(emailEdtTextResp.getText().toString())) {
                // The email field takes the new text even when it is invalid; an invalid email
                // then gets this toast and a second one from the branches below.
                email = emailEdtTextResp.getText().toString();
                updateDetails=true;
                if(CommonMethods.getInstance().validateEmail(email)){
                    isEmailCurrect =true;
                    jsonObject.addProperty("email",email);
                }else{
                    isEmailCurrect =false;
                    CommonMethods.getInstance().commonToast(UserDetailsActivity.this,"Please Enter Vaild EmailId");
                }
                isEmailChanged = true;
            }else{
                isEmailChanged = false;
            }
        }

        if(mUserDetails.getMobile() != null) {
            if (!mUserDetails.getMobile().equalsIgnoreCase(mobileEdtTextResp.getText().toString())) {
                mobile = mobileEdtTextResp.getText().toString();
                updateDetails = true;
                // The only mobile check is a length of exactly 10, so "98765 4321" (with a space)
                // passes.
                if (mobile.length() == 10) {
                    isMobileCurrect = true;
                    jsonObject.addProperty("mobile", mobile);
                } else {
                    isMobileCurrect = false;
                }
                isMobileChanged = true;
            } else {
                isMobileChanged = false;
            }
        }

        // Order matters: a valid change is submitted first, then each invalid combination gets its
        // own toast. For example, an unchanged email with a 9-digit mobile reaches the mobile-only
        // toast.
        if(updateDetails &&isEmailCurrect && isMobileCurrect){
            CommonOperations.addDetails(this, jsonObject, new AddUserDetailsListener() {
                @Override
                public void addDetails(boolean added) {
                    if(added) {
                        Intent dashboardIntent = new Intent(UserDetailsActivity.this, DashboardActivity.class);
                        startActivity(dashboardIntent);
                        finish();
                    }else{
                        Intent loginIntent = new Intent(UserDetailsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }
                }
            });
        }else if(!isEmailCurrect && !isMobileCurrect){
            CommonMethods.getInstance().commonToast(this,"Please Enter Vaild Email Id & MobileNumber");
        }else if(!isEmailCurrect){
            CommonMethods.getInstance().commonToast(this,"Please Enter Vaild Email Id");
        }else if(!isMobileCurrect) {
            CommonMethods.getInstance().commonToast(this, "Please Enter Vaild MobileNumber");
        }else if (!isEmailChanged && !isMobileChanged){
            CommonOperations.addDetails(this, jsonObject, new AddUserDetailsListener() {
                @Override
                public void addDetails(boolean added) {
                    if(added) {
                        Intent dashboard = new Intent(UserDetailsActivity.this, DashboardActivity.class);
                        startActivity(dashboard);
                        finish();
                    }else{
                        Intent loginIntent = new Intent(UserDetailsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }
                }
            });
        }

    }

    /**
     * Takes mobile and email from the edit fields whether or not they were unlocked. The father's
     * name is sent under the key "fathername", and there is no local validation.
     */
    private void addDetails(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kp_id", kpId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("fathername", fName);
        jsonObject.addProperty("dob", dob);
        mobile = mobileEdtTextResp.getText().toString();
        jsonObject.addProperty("mobile", mobile);
        email = emailEdtTextResp.getText().toString();
        jsonObject.addProperty("email", email);
        // On success the user goes to the dashboard; on failure back to login. This screen
        // finishes in both cases, so Back cannot return to it.
        CommonOperations.addDetails(this, jsonObject, new AddUserDetailsListener() {
            @Override
            public void addDetails(boolean added) {
                if(added) {
                    Intent dashboard = new Intent(UserDetailsActivity.this, DashboardActivity.class);
                    startActivity(dashboard);
                    finish();
                }else{
                    Intent loginIntent = new Intent(UserDetailsActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            }
        });
    }
}
