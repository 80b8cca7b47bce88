// Stand-in for the Evidon App Notice consent SDK (com.evidon.privacy.appnoticesdk), which no registry serves.
// Written from the project's callers (com.quadafen.android.gdpr.GDPR); not the vendor's code. It keeps the
// user's consent in SharedPreferences and answers through the registered AppNotice_Callback. The trackers it
// offers come from the app's integer-array resource "evidon_tracker_ids" (the vendor would fetch them for the
// token from its server).
package com.evidon.privacy.appnoticesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.evidon.privacy.appnoticesdk.callbacks.AppNotice_Callback;

import java.util.HashMap;
import java.util.Map;

public class AppNotice {

    static final String PREFS_NAME = "com.evidon.privacy.appnoticesdk.consent";
    private static final String KEY_DECIDED = "decided";
    private static final String KEY_ACCEPTED = "accepted";
    private static final String KEY_TRACKER_PREFIX = "tracker.";

    private final Activity activity;
    private final String token;
    private final AppNotice_Callback callback;
    private final boolean isImpliedMode;
    private final SharedPreferences preferences;

    /**
     * @param isImpliedMode consent is implied: the notice is only shown as information and all trackers are on
     *                      unless the user turns them off in the preferences.
     * @param showOnStart   kept for the caller's signature; the notice is only shown by startConsentFlow.
     */
    public AppNotice(Activity activity, String token, AppNotice_Callback callback, boolean isImpliedMode,
                     boolean showOnStart) {
        this.activity = activity;
        this.token = token;
        this.callback = callback;
        this.isImpliedMode = isImpliedMode;
        this.preferences = activity.getApplicationContext().getSharedPreferences(PREFS_NAME + "." + token,
                Context.MODE_PRIVATE);
    }

    /**
     * A decision made before is answered at once through onNoticeSkipped. Otherwise implied mode accepts all
     * trackers (onNoticeSkipped), and explicit mode asks the user (onOptionSelected).
     */
    public void startConsentFlow() {
        if (preferences.getBoolean(KEY_DECIDED, false)) {
            callback.onNoticeSkipped(getAcceptedState(), storedTrackerMap());
            return;
        }
        if (isImpliedMode) {
            HashMap<Integer, Boolean> trackers = trackerMapAll(true);
            store(true, trackers);
            callback.onNoticeSkipped(true, trackers);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("This app uses trackers for analytics and advertising. Do you accept them?")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> select(true))
                .setNegativeButton("Decline", (dialog, which) -> select(false))
                .setNeutralButton("Manage", (dialog, which) -> showManagePreferences())
                .show();
    }

    public boolean getAcceptedState() {
        return preferences.getBoolean(KEY_ACCEPTED, false);
    }

    /**
     * Lets the user switch each tracker; saving reports the new map through onTrackerStateChanged.
     */
    public void showManagePreferences() {
        final int[] ids = trackerIds();
        final HashMap<Integer, Boolean> current = storedTrackerMap();
        String[] names = new String[ids.length];
        final boolean[] checked = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            names[i] = "Tracker " + ids[i];
            Boolean state = current.get(ids[i]);
            checked[i] = state != null ? state : isImpliedMode;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Manage preferences")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Save", (dialog, which) -> {
                    HashMap<Integer, Boolean> trackers = new HashMap<>();
                    for (int i = 0; i < ids.length; i++) {
                        trackers.put(ids[i], checked[i]);
                    }
                    store(getAcceptedState(), trackers);
                    callback.onTrackerStateChanged(trackers);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Forgets every decision, so the next consent flow asks again.
     */
    public void resetSDK() {
        preferences.edit().clear().apply();
    }

    private void select(boolean accepted) {
        HashMap<Integer, Boolean> trackers = trackerMapAll(accepted);
        store(accepted, trackers);
        callback.onOptionSelected(accepted, trackers);
    }

    private void store(boolean accepted, Map<Integer, Boolean> trackers) {
        SharedPreferences.Editor editor = preferences.edit().clear()
                .putBoolean(KEY_DECIDED, true)
                .putBoolean(KEY_ACCEPTED, accepted);
        for (Map.Entry<Integer, Boolean> entry : trackers.entrySet()) {
            editor.putBoolean(KEY_TRACKER_PREFIX + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    private HashMap<Integer, Boolean> storedTrackerMap() {
        HashMap<Integer, Boolean> trackers = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_TRACKER_PREFIX) && entry.getValue() instanceof Boolean) {
                trackers.put(Integer.parseInt(entry.getKey().substring(KEY_TRACKER_PREFIX.length())),
                        (Boolean) entry.getValue());
            }
        }
        return trackers;
    }

    private HashMap<Integer, Boolean> trackerMapAll(boolean allowed) {
        HashMap<Integer, Boolean> trackers = new HashMap<>();
        for (int id : trackerIds()) {
            trackers.put(id, allowed);
        }
        return trackers;
    }

    private int[] trackerIds() {
        int resId = activity.getResources().getIdentifier("evidon_tracker_ids", "array", activity.getPackageName());
        return resId == 0 ? new int[0] : activity.getResources().getIntArray(resId);
    }
}
