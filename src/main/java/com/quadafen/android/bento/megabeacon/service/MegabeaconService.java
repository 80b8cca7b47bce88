/*
 * Posts a JSON object as a beacon to a given URL and topic through a Retrofit API, sending it
 * asynchronously and only logging the outcome.
 */
package com.quadafen.android.bento.megabeacon.service;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.quadafen.android.bento.core.net.ServiceBuilder;
import com.quadafen.android.logger.VmnLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MegabeaconService {

    private MegabeaconApi megabeaconApi;

    public MegabeaconService() {
    }

    MegabeaconService(MegabeaconApi megabeaconApi) {
        this.megabeaconApi = megabeaconApi;
    }

    public void sendDataToMegaBeacon(String url, String topic, JSONObject contextData) {
        // A null url, topic or data drops the beacon without any log entry.
        if (url == null || topic == null || contextData == null) {
            return;
        }

        // Retrofit is built from the url on every call, but the API is created only once, so later
        // calls keep using the first url's API.
        Retrofit retrofit = ServiceBuilder.getRetrofit(url);

        if (megabeaconApi == null) {
            megabeaconApi = retrofit.create(MegabeaconApi.class);
        }

        MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

        String preparedJsonData = JSONObjectInstrumentation.toString(contextData);

        // Turns the escaped slashes \/ in the serialized JSON back into plain /.
        RequestBody jsonBody = RequestBody.create(jsonMediaType, preparedJsonData.replace("\\/", "/"));
        Call<ResponseBody> responseFromService = megabeaconApi.postBeacon(topic, jsonBody);

        // A null call leaves nothing to enqueue.
        if (responseFromService == null) {
            return;
        }

        // Sends asynchronously; a failure is logged and is neither retried nor reported to the
        // caller.
        responseFromService.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful()) {
                    VmnLog.i("Megabeacon request succesful!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                VmnLog.e("Megabecon request failed!", t);
            }
        });

    }

}
