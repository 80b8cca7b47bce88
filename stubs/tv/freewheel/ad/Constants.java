// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad, not served by any registry): the names of the
// ad context's events and of their data, and the content video states.
package tv.freewheel.ad;

public final class Constants {

    public static final String EVENT_REQUEST_COMPLETE = "requestComplete";
    public static final String EVENT_SLOT_STARTED = "slotStarted";
    public static final String EVENT_SLOT_ENDED = "slotEnded";
    public static final String EVENT_AD_IMPRESSION = "defaultImpression";
    public static final String EVENT_AD_IMPRESSION_END = "adEnd";

    public static final String INFO_KEY_SUCCESS = "success";
    public static final String INFO_KEY_CUSTOM_ID = "customId";
    public static final String INFO_KEY_AD_INSTANCE = "adInstance";
    public static final String INFO_KEY_FINISHED = "finished";

    public static final int VIDEO_STATE_PLAYING = 1;
    public static final int VIDEO_STATE_PAUSED = 2;
    public static final int VIDEO_STATE_STOPPED = 3;
    public static final int VIDEO_STATE_COMPLETED = 4;

    private Constants() {
    }
}
