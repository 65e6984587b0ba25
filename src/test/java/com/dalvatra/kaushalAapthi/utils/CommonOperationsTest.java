/*
 * Robolectric tests of two failure paths: CommonOperations.submitResult with a result type the
 * server refuses, and Listener's onFailure when Listener was built with a null second argument.
 * The first test checks that the refusal message is toasted, that the completion callback never
 * runs, and that nothing is stored. The second checks that the failure still reaches the
 * RetrofitService.
 */
package com.dalvatra.kaushalAapthi.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvatra.kaushalAapthi.ServerTest;
import com.dalvatra.kaushalAapthi.activities.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CommonOperationsTest extends ServerTest {
    private boolean accepted, failed;

    @Test
    public void refusedResultShowsMessageAndIsNotTakenAsSent() throws Exception {
        // An activity is set up only so it can be passed to submitResult.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        JsonObject result = new JsonObject();
        // Type 4 lies outside the types the server accepts, which are 1 to 3.
        result.addProperty("type", 4);
        result.addProperty("kp_id", "KP10000001");
        CommonOperations.submitResult(activity, result, () -> accepted = true);
        await(() -> "Unknown result type 4".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(accepted);
        // Nothing is filed under type 4.
        assertNull(server.result("KP10000001", 4));
    }

    @Test
    public void failedCallWithoutProgressDialogIsReported() {
        new Listener(new RetrofitService() {
            public void onSuccess(String result, int id, Throwable t) { }
            public void onFailure() { failed = true; }
        }, null, false, RuntimeEnvironment.getApplication()).onFailure(null, new IOException("timeout"));
        assertTrue(failed);
    }
}
