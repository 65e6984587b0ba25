/*
 * Sends each request through a freshly built Retrofit service and parses the raw answer text into
 * a JsonObject. It then passes that object to isAccepted, which returns the status flag and toasts
 * any refusal message. Only an accepted answer is unpacked for the caller's listener: login gets
 * the user details and the new_user flag, dashBoard gets three step flags, and submitResult is
 * told of success. addDetails instead gets the accepted flag itself. Transport failures reach only
 * the dashboard listener.
 */
package com.dalvatra.kaushalAapthi.utils;

import android.content.Context;

import com.dalvatra.kaushalAapthi.listeners.AddUserDetailsListener;
import com.dalvatra.kaushalAapthi.listeners.DashBoardListener;
import com.dalvatra.kaushalAapthi.listeners.InterestInventoryListener;
import com.dalvatra.kaushalAapthi.listeners.LoginListner;
import com.dalvatra.kaushalAapthi.models.UserDetails;
import com.dalvatra.kaushalAapthi.services.KaushalAapthiServices;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The calls to the app's server. Each answer is a JSON object whose "status" tells whether the
 * request was accepted; a refusal carries a "message", which is shown.
 */
public class CommonOperations {

    /**
     * The server is Constants.base_api unless the system property base_api names another.
     */
    private static KaushalAapthiServices getServices() {
        // The base URL is read on every call, so a change to the base_api system property takes
        // effect at the next request. Retrofit requires that URL to end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("base_api", Constants.base_api))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(KaushalAapthiServices.class);
    }

    public static void login(final Context context, JsonObject body, final LoginListner loginListner) {
        getServices().getlogin(body).enqueue(new Listener(new RetrofitService() {
            @Override
            public void onSuccess(String result, int id, Throwable t) {
                // The answer must be a JSON object, or parsing throws here.
                JsonObject response = JsonParser.parseString(result).getAsJsonObject();
                if (isAccepted(context, response)) {
                    UserDetails userDetails = new Gson().fromJson(response.get("data"), UserDetails.class);
                    // An accepted answer must carry data with the UserDetails keys and a boolean
                    // new_user. Without new_user, get returns null and the call throws.
                    loginListner.getUserDetails(response.get("new_user").getAsBoolean(), userDetails);
                }
            }

            @Override
            public void onFailure() {
            }
        }, null, true, context));
    }

    public static void addDetails(final Context context, JsonObject body, final AddUserDetailsListener addUserDetailsListener) {
        getServices().addDetails(body).enqueue(new Listener(new RetrofitService() {
            @Override
            public void onSuccess(String result, int id, Throwable t) {
                // This listener hears both outcomes: true on acceptance, and false on refusal
                // after any message has been toasted.
                addUserDetailsListener.addDetails(isAccepted(context, JsonParser.parseString(result).getAsJsonObject()));
            }

            @Override
            public void onFailure() {
            }
        }, null, true, context));
    }

    public static void dashBoard(final Context context, JsonObject body, final DashBoardListener dashBoardListener) {
        getServices().dashBoard(body).enqueue(new Listener(new RetrofitService() {
            @Override
            public void onSuccess(String result, int id, Throwable t) {
                JsonObject response = JsonParser.parseString(result).getAsJsonObject();
                if (isAccepted(context, response)) {
                    JsonObject data = response.getAsJsonObject("data");
                    // The data object must hold booleans interest, enp and counsellor, handed on
                    // in that order. For example {"interest":true,"enp":false,"counsellor":false}
                    // arrives as checkingForPending(true, false, false).
                    dashBoardListener.checkingForPending(data.get("interest").getAsBoolean(),
                            data.get("enp").getAsBoolean(), data.get("counsellor").getAsBoolean());
                } else {
                    // A refusal and a transport failure both end in onFail, so the screen has a
                    // single failure path for either.
                    dashBoardListener.onFail();
                }
            }

            @Override
            public void onFailure() {
                dashBoardListener.onFail();
            }
        }, null, true, context));
    }

    public static void submitResult(final Context context, JsonObject body, final InterestInventoryListener interestInventoryListener) {
        getServices().submitData(body).enqueue(new Listener(new RetrofitService() {
            @Override
            public void onSuccess(String result, int id, Throwable t) {
                if (isAccepted(context, JsonParser.parseString(result).getAsJsonObject())) {
                    interestInventoryListener.interestInventory();
                }
            }

            @Override
            public void onFailure() {
            }
        }, null, true, context));
    }

    /**
     * Accepts only a status that is present and true. For {"status":false,"message":"KP ID X is
     * not registered"} the message is toasted and false is returned; with no message nothing is
     * shown.
     */
    private static boolean isAccepted(Context context, JsonObject response) {
        if (response.has("status") && response.get("status").getAsBoolean()) {
            return true;
        }
        if (response.has("message")) {
            CommonMethods.getInstance().commonToast(context, response.get("message").getAsString());
        }
        return false;
    }
}
