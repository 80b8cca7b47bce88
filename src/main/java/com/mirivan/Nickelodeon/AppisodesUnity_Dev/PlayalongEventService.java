/*
 * Background job service that takes intents carrying an event key and event data as strings and
 * writes both to the debug log. Callers queue intents through enqueueWork, which routes each one
 * to this service under JOB_ID, and onHandleWork then runs on a background thread.
 */
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class PlayalongEventService extends JobIntentService {

    /**
     * JobIntentService requires every enqueue for this service class to use this same job ID.
     */
    static final int JOB_ID = 1515;
    public static final String EVENT_KEY = "event_key";
    public static final String EVENT_DATA = "event_data";

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, PlayalongEventService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String jsonKey = intent.getStringExtra(EVENT_KEY);
        String jsonData = intent.getStringExtra(EVENT_DATA);

        Log.d("UNITY EVENT", "key: " + jsonKey + " value: " + jsonData);
    }
}
