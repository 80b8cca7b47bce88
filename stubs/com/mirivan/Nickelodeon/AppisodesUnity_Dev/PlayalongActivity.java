// Stand-in for the play-along player activity of the Unity export (a game engine host that no registry
// serves). It runs no engine and shows nothing: it keeps the play-along data put into its intent, and
// hands the events the player would report to the event service named there, as the player does.
package com.mirivan.Nickelodeon.AppisodesUnity_Dev;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.FragmentActivity;

public class PlayalongActivity extends FragmentActivity {

    public static final String EXTRA_PAV_PATH = "playalong.pavPath";
    public static final String EXTRA_EVENT_SERVICE = "playalong.eventService";
    public static final String EXTRA_OVERLAY_FRAGMENT = "playalong.overlayFragment";
    public static final String EXTRA_OVERLAY_ACTIVITY = "playalong.overlayActivity";
    public static final String EXTRA_USER_DATA_PATH = "playalong.userDataPath";
    public static final String EXTRA_GLOBAL_DATA_PATH = "playalong.globalDataPath";
    public static final String EXTRA_CAL_DATA_PATH = "playalong.calDataPath";
    public static final String EXTRA_ASSETS_PATH = "playalong.assetsPath";
    public static final String EXTRA_ACCOUNT_ID = "playalong.accountId";
    public static final String EXTRA_PROFILE_ID = "playalong.profileId";
    public static final String EXTRA_PROFILE_STATE = "playalong.profileState";
    public static final String EXTRA_PROFILE_NAME = "playalong.profileName";
    public static final String EXTRA_PROFILE_AGE = "playalong.profileAge";

    /** The job id the event service is enqueued under (one per service class). */
    static final int EVENT_SERVICE_JOB_ID = 1516;

    /** Set by subclasses before onCreate; where the player's messages go. */
    protected PavLogger pavLogger;

    public static void AddPavDataToIntent(
            Intent intent,
            String pavPath,
            Class<?> eventServiceClass,
            Class<?> overlayFragmentClass,
            Class<?> overlayActivityClass,
            String userDataPath,
            String globalDataPath,
            String calDataPath,
            String assetsPath,
            String accountId,
            String profileId,
            String profileState,
            String profileName,
            String profileAge) {
        intent.putExtra(EXTRA_PAV_PATH, pavPath);
        intent.putExtra(EXTRA_EVENT_SERVICE, eventServiceClass != null ? eventServiceClass.getName() : null);
        intent.putExtra(EXTRA_OVERLAY_FRAGMENT, overlayFragmentClass != null ? overlayFragmentClass.getName() : null);
        intent.putExtra(EXTRA_OVERLAY_ACTIVITY, overlayActivityClass != null ? overlayActivityClass.getName() : null);
        intent.putExtra(EXTRA_USER_DATA_PATH, userDataPath);
        intent.putExtra(EXTRA_GLOBAL_DATA_PATH, globalDataPath);
        intent.putExtra(EXTRA_CAL_DATA_PATH, calDataPath);
        intent.putExtra(EXTRA_ASSETS_PATH, assetsPath);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        intent.putExtra(EXTRA_PROFILE_STATE, profileState);
        intent.putExtra(EXTRA_PROFILE_NAME, profileName);
        intent.putExtra(EXTRA_PROFILE_AGE, profileAge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pavLogger != null) {
            pavLogger.init();
            pavLogger.logInfo("play-along " + getIntent().getStringExtra(EXTRA_PAV_PATH) + " opened (no player in this build)");
        }
    }

    /** Lets a subclass add its own extras to every event sent to the event service. */
    protected Intent customizeEventServiceIntent(Intent eventServiceIntent) {
        return eventServiceIntent;
    }

    /** Sends one player event (key and JSON data) to the event service named in the intent. */
    public void reportEventFromUnity(String eventKey, String eventData) {
        String serviceName = getIntent() != null ? getIntent().getStringExtra(EXTRA_EVENT_SERVICE) : null;
        if (serviceName == null) {
            log("no event service for event " + eventKey);
            return;
        }
        Intent work = new Intent()
                .putExtra(PlayalongEventService.EVENT_KEY, eventKey)
                .putExtra(PlayalongEventService.EVENT_DATA, eventData);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends JobIntentService> serviceClass =
                    (Class<? extends JobIntentService>) Class.forName(serviceName);
            JobIntentService.enqueueWork(this, serviceClass, EVENT_SERVICE_JOB_ID, customizeEventServiceIntent(work));
        } catch (ClassNotFoundException | ClassCastException e) {
            if (pavLogger != null) {
                pavLogger.logError("event service " + serviceName + " not usable", e);
            }
        }
    }

    /** Connection state for the player; with no player it is only logged. */
    public void ConnectionStatus(boolean isOnline) {
        log("connection " + (isOnline ? "online" : "offline"));
    }

    /** Download progress for the player; with no player it is only logged. */
    public void DownloadProgress(String urlKey, float progress, String path) {
        log("download " + urlKey + " " + progress + " -> " + path);
    }

    /** A download failure for the player; with no player it is only logged. */
    public void DownloadError(String urlKey, int errorCode, boolean retryRecommended) {
        log("download " + urlKey + " failed with " + errorCode + (retryRecommended ? ", retry recommended" : ""));
    }

    private void log(String message) {
        if (pavLogger != null) {
            pavLogger.logDebug(message);
        }
    }
}
