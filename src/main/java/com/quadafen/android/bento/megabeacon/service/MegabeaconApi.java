/*
 * Single Retrofit endpoint for Megabeacon posts.
 */
package com.quadafen.android.bento.megabeacon.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Megabeacon collector: a beacon is a JSON body posted to the base url with its topic as "__t".
 */
interface MegabeaconApi {
    /**
     * Posts to the base url itself: "." resolves against the base url, which Retrofit requires to
     * end in a slash.
     */
    @POST(".")
    Call<ResponseBody> postBeacon(@Query("__t") String topic, @Body RequestBody body);
}
