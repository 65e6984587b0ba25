/*
 * Adapts a Retrofit Callback<JsonObject> to the app's RetrofitService. The constructor checks
 * connectivity first: when offline it shows a toast and reports onFailure at once, and when online
 * with isPD true it shows a non-cancelable progress dialog. Both Retrofit callbacks dismiss that
 * dialog before they forward the result.
 */
package com.dalvatra.kaushalAapthi.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Listener implements Callback<JsonObject> {

    private RetrofitService mListener;
    private ProgressDialog mProgressDialog;
    private String mTitle;
    private Context mContext;

    public Listener(RetrofitService listener, String title, boolean isPD, Context context) {
        mListener = listener;
        if (title != null) {
            mTitle = title;
        } else
            mTitle = "Please wait";

        if (CommonMethods.getInstance().isConnectedToInternet(context)) {
            if (isPD) {
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setMessage(mTitle);
                mProgressDialog.setCancelable(false);
            }

            if (mProgressDialog != null && isPD) {
                if (!mProgressDialog.isShowing())
                    mProgressDialog.show();
            }
        } else {
            // When offline no dialog is created, so the later dismiss checks find it null.
            CommonMethods.getInstance().commonToast(context, "Please check your Internet Connection");
            mListener.onFailure();
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // A 2xx response with a body goes to onSuccess as body.toString(), with id 0 and no
        // Throwable. An error status and an empty body both become onFailure.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String res = response.body().toString();
                mListener.onSuccess(res, 0, null);
            } else
                mListener.onFailure();
        } else {
            mListener.onFailure();
        }
    }


    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {


        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mListener.onFailure();
    }
}
