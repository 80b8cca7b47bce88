// Stand-in for the device's Google Play services advertising id, in the place of the served
// play-services-ads-identifier client: that client asks the Play services package for its id only after
// checking that the package is signed with Google's own certificates, which no stand-in package can be.
// Like the device's service it hands out one random id, kept (here per install, in the app's
// preferences), with limit-ad-tracking off.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

    private static final String PREFS = "advertising_id_standin";
    private static final String KEY_ID = "advertising_id";

    /**
     * Runs on any thread and declares no exception, unlike the Play services client, which throws
     * IllegalStateException on the main thread and can throw IOException.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return new Info(id, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
