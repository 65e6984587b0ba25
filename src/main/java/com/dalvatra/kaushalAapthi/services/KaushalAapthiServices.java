/*
 * Retrofit endpoints for login, adding and updating user details, and submitting and fetching
 * interest data. Each one sends a gson JsonObject body and returns a Call that yields a
 * JsonObject.
 */
package com.dalvatra.kaushalAapthi.services;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface KaushalAapthiServices {

    @POST("auth/login")
    Call<JsonObject> getlogin(@Body JsonObject requestBody);

    @POST("user/add")
    Call<JsonObject> addDetails(@Body JsonObject requestBody);

    @PUT("user/update")
    Call<JsonObject> updateDetails(@Body JsonObject requestBody);

    @POST("interest/submit")
    Call<JsonObject> submitData(@Body JsonObject body);

    @POST("interest/dashboard")
    Call<JsonObject> dashBoard(@Body JsonObject body);

}
