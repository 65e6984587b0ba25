/*
 * Robolectric tests of UserDetailsActivity opened with a UserDetails extra. The activity shows the
 * details, its edit buttons switch the email and mobile fields on and off, and next either sends
 * the profile and opens the dashboard or returns to login when the server refuses the KP ID. The
 * first test confirms the send through a fresh auth/login call that reports the stored profile.
 */
package com.dalvatra.kaushalAapthi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.ServerTest;
import com.dalvatra.kaushalAapthi.models.UserDetails;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest extends ServerTest {

    /**
     * Builds the extra with Gson from JSON whose keys must match the UserDetails fields, since
     * Gson skips unmatched keys and leaves those fields null. The KP ID is the only part that
     * differs between the tests.
     */
    private UserDetailsActivity open(String kpId) {
        UserDetails details = new Gson().fromJson("{\"kpid\":\"" + kpId + "\",\"name\":\"Asha Devi\",\"fatherName\":\"Ramesh Kumar\","
                + "\"dob\":\"12-03-1999\",\"mobile\":\"9000000001\",\"email\":\"asha.devi@example.com\"}", UserDetails.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("userdata", details);
        return Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
    }

    /**
     * EditText is a TextView, so the email field is read through this helper too.
     */
    private static String text(UserDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsTogglesFieldsAndNextStoresProfile() throws Exception {
        UserDetailsActivity activity = open("KP10000001");
        assertEquals("Asha Devi", text(activity, R.id.name_txt_resp));
        assertEquals("Asha Devi", text(activity, R.id.welcm_name_txt_view));
        assertEquals("Ramesh Kumar", text(activity, R.id.father_name_txt_resp));
        assertEquals("12-03-1999", text(activity, R.id.dob_txt_resp));
        assertEquals("KP10000001", text(activity, R.id.kpid_txt_resp));
        assertEquals("asha.devi@example.com", text(activity, R.id.email_edt_txt_resp));

        EditText email = activity.findViewById(R.id.email_edt_txt_resp);
        EditText mobile = activity.findViewById(R.id.mobile_edt_txt_resp);
        // Email starts disabled, and each click on its edit button flips it, so two clicks leave
        // it disabled again.
        assertFalse(email.isEnabled());
        activity.findViewById(R.id.email_edt_btn).performClick();
        assertTrue(email.isEnabled());
        activity.findViewById(R.id.email_edt_btn).performClick();
        assertFalse(email.isEnabled());
        activity.findViewById(R.id.mobile_edit_btn).performClick();
        assertTrue(mobile.isEnabled());
        // This changed mobile number must be what the server ends up holding.
        mobile.setText("9111111111");

        activity.findViewById(R.id.nxt_btn).performClick();
        await(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JsonObject login = new JsonObject();
        login.addProperty("kp_id", "KP10000001");
        JsonObject answer = post("auth/login", login);
        // The profile now exists on the server, so this login no longer counts as a new user.
        assertFalse(answer.get("new_user").getAsBoolean());
        assertEquals("9111111111", answer.getAsJsonObject("data").get("mobile").getAsString());
        // The server's user/add reads the father's name from the key fathername, so getting it
        // back here shows the activity sent it under that key.
        assertEquals("Ramesh Kumar", answer.getAsJsonObject("data").get("fatherName").getAsString());
    }

    @Test
    public void refusedProfileReturnsToLogin() throws Exception {
        // This KP ID is not among the server's candidates, so the profile submission is refused.
        UserDetailsActivity activity = open("KP99999999");
        activity.findViewById(R.id.nxt_btn).performClick();
        await(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
