/*
 * Retrofit endpoint that posts a JsonObject message and returns a JsonObject call.
 */
package com.dalvatra.kaushalAapthi.services;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KaushalBharathServices {

    @POST("candidate_kb_data_from_mpr")
    Call<JsonObject> getDetails(@Body JsonObject message);
}
