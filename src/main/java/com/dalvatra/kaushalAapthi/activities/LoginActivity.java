/*
 * Takes the ID typed on the login screen, checks only its length and the network state, and sends
 * it as "kp_id" in a JSON body to CommonOperations.login. The LoginListner callback picks the next
 * screen. A new user goes to UserDetailsActivity with the returned UserDetails as the "userdata"
 * extra. An existing user goes to DashboardActivity after the ID and the logged-in flag are
 * written to Preferences. Both branches call finish(), so Back does not return to this screen; a
 * bad length or no connection shows a toast and stays.
 */
package com.dalvatra.kaushalAapthi.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.LoginListner;
import com.dalvatra.kaushalAapthi.models.UserDetails;
import com.dalvatra.kaushalAapthi.utils.CommonMethods;
import com.dalvatra.kaushalAapthi.utils.CommonOperations;
import com.dalvatra.kaushalAapthi.utils.Preferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {

    private LinearLayout landscape_ll;
    private RelativeLayout ministryLogos;
    private TextInputEditText kpIdEdtxt;
    /**
     * One or more W or w characters followed by exactly 11 digits, matched against the whole
     * string; for example "W12345678901" (12 characters) matches and "12345678901" does not.
     */
    private static String  kpPattern= "[Ww]+[0-9]{11}";
    private ImageView em1,logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Button loginBtn = findViewById(R.id.login_btn);
        kpIdEdtxt = findViewById(R.id.kpid_edt);
        ministryLogos = findViewById(R.id.ministry_logos_rl);
        logo = findViewById(R.id.logo);
        em1 = findViewById(R.id.em1);
        landscape_ll = findViewById(R.id.land_scape);

        // Asks CommonMethods to check the INTERNET permission for this activity before any login
        // can be attempted.
        CommonMethods.getInstance().checkPermissions(this,new String[]{Manifest.permission.INTERNET});

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read once per click so the callback below can store this exact value for an
                // existing user.
                String kpId = kpIdEdtxt.getText().toString();

                // Only the length is checked here, 10 to 12 characters inclusive; for example
                // "W123" gives the invalid-ID toast, while "abcdefghij" passes and is sent.
                if(kpId.length()>=10 && kpId.length()<=12 ) {

                    if (CommonMethods.getInstance().isConnectedToInternet(LoginActivity.this)) {

                        JsonObject jsonObject = new JsonObject();
                        try {
                            jsonObject.addProperty("kp_id",kpIdEdtxt.getText().toString());
                            CommonOperations.login(LoginActivity.this, jsonObject, new LoginListner() {
                                @Override
                                public void getUserDetails(boolean isNewUser, UserDetails userDetails) {
                                    if (isNewUser) {
                                        Intent intent = new Intent(LoginActivity.this, UserDetailsActivity.class);
                                        intent.putExtra("userdata", userDetails);
                                        // The ID is saved only when the returned details carry
                                        // one; otherwise Preferences is not written on this path.
                                        if (userDetails.getKpid() != null) {
                                            Preferences.getInstance().putString("kpid", userDetails.getKpid());
                                        }
                                        startActivity(intent);
                                        // Closing the login screen keeps it out of the back stack
                                        // once the profile screen is shown.
                                        finish();
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                        // An existing user is stored under the ID that was sent,
                                        // even if the field changed since, and is marked logged in.
                                        Preferences.getInstance().putString("kpid", kpId);
                                        Preferences.getInstance().putBoolean(Preferences.IS_LOGGED_IN, true);
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                            });
                        } catch (JsonIOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonMethods.getInstance().commonToast(LoginActivity.this, "Please Check Your Internet Connection");
                    }
                }else{
                    CommonMethods.getInstance().commonToast(LoginActivity.this,"Please Enter Valid KPID");

                }
            }
        });
    }


    /**
     * Compiles kpPattern on each call and requires the whole input to match, not just a prefix.
     */
    private boolean validateKpId(String kpId) {
        Pattern pattern = Pattern.compile(kpPattern);
        Matcher matcher = pattern.matcher(kpId);
        return matcher.matches();
    }


}
