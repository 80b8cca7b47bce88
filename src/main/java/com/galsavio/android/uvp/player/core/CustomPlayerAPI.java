/*
 * Routes playback commands for a player id to a low-latency live custom player instead of the
 * standard one. useCustomPlayer decides whether that player applies, builds it, and stores it in
 * the shared ObjectStore under "UVP.customPlayer_" plus the player id. process looks up that same
 * key and dispatches one of the integer method codes to it, wrapping any answer in a Result. So
 * process only reports a handled call after useCustomPlayer has stored a player for that id;
 * otherwise every call yields a Result whose custom-player flag is false.
 */
package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.dao.CustomPlayerInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.extensions.LowLatencyLiveVideoPlayer;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomPlayerAPI {
    /**
     * Method codes accepted by process; a code outside 0 to 11 matches no case and produces the
     * false Result.
     */
    public static final int CHECK = 0;
    public static final int IS_PLAYING = 1;
    public static final int PLAY = 2;
    public static final int PAUSE = 3;
    public static final int BACKGROUND = 4;
    public static final int MUTE = 5;
    public static final int VOLUME = 6;
    public static final int POSITION = 7;
    public static final int CLOSED_CAPTION = 8;
    public static final int HAS_CAPTIONS = 9;
    public static final int SEEK = 10;
    public static final int STOP = 11;

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static CustomPlayerAPI thisInstance;

    private CustomPlayerAPI() {
    }

    /**
     * getInstance - Called to retrieve the singleton instance
     */

    public static CustomPlayerAPI getInstance() {
        if (thisInstance == null)
            thisInstance = new CustomPlayerAPI();

        return (thisInstance);
    }

    /**
     * Returns true only when every check passes: the content is not an ad, it is live, the
     * low-latency metadata flag is true, the device API level is at least the custom player's
     * minimum SDK, and the content type is in its supported list. Only then is the player stored,
     * and it is initialized here only for auto-play content.
     */
    public boolean useCustomPlayer(String playerId) {
        boolean rslt = false;

        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            // A missing metadata entry leaves this false, so the standard player is used.
            boolean lowLatencyMode = false;
            // Metadata key 427 holds the low-latency mode flag
            if (videoData.getMetadata(VideoPlayer.VideoData.USE_CUSTOM_PLAYER) != null)
                lowLatencyMode = (boolean) videoData.getMetadata(VideoPlayer.VideoData.USE_CUSTOM_PLAYER);
            if (videoData.getAdFlag() == false && videoData.getLiveFlag() && lowLatencyMode) {
                CustomPlayerInterface cpi = new LowLatencyLiveVideoPlayer();
                if (Util.getAPILevel() >= cpi.getMinSdk()) {
                    if (cpi.getSupportedContentTypes().contains(videoData.getContentType())) {
                        // This key must match the one rebuilt in process, or process will not find
                        // the player.
                        ObjectStore.getInstance().put(Util.concatenate("UVP.customPlayer_", playerId), cpi);
                        rslt = true;
                        if (videoData.isAutoPlay())
                            cpi.initialize(playerId, videoData);
                    }
                }
            }
        }
        return (rslt);
    }

    /**
     * Commands that take arguments throw UVPAPIException when too few are given; arguments of the
     * wrong boxed type fail the casts below with ClassCastException.
     */
    public Result process(String playerId, int method, Object... parameters) throws UVPAPIException {
        Result rslt = null;

        Object tmp = ObjectStore.getInstance().get(Util.concatenate("UVP.customPlayer_", playerId));
        if (tmp != null) {
            CustomPlayerInterface cpi = (CustomPlayerInterface) tmp;
            switch (method) {
                case CHECK: {
                    rslt = new Result(true, cpi.getVersion(), null);
                    break;
                }
                case IS_PLAYING: {
                    rslt = new Result(true, cpi.getVersion(), cpi.isPlaying());
                    break;
                }
                case PLAY: {
                    // Play state is set whatever parameters[0] holds; that flag only decides
                    // whether an event notification is sent.
                    if (parameters != null && parameters.length >= 1) {
                        cpi.setPlayWhenReady(true);
                        if ((boolean) parameters[0])
                            Util.sendEventNotification(new UVPEvent(playerId, 12, 3));
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case PAUSE: {
                    if (parameters != null && parameters.length >= 1) {
                        cpi.setPlayWhenReady(false);
                        if ((boolean) parameters[0])
                            Util.sendEventNotification(new UVPEvent(playerId, 12, 4));
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case BACKGROUND: {
                    if (parameters != null && parameters.length >= 1) {
                        cpi.setBackground((boolean) parameters[0]);
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case MUTE: {
                    if (parameters != null && parameters.length >= 1) {
                        cpi.setMute((Boolean) parameters[0]);
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case VOLUME: {
                    // Needs two int arguments. The volume is changed only when neither the
                    // system-wide mute flag nor this player's mute flag in ObjectStore is true, a
                    // missing flag counting as not muted; the Result is still a success when the
                    // change is skipped.
                    if (parameters != null && parameters.length >= 2) {
                        Object systemStatus = ObjectStore.getInstance().get("UVP.systemVolumeMute");
                        if (systemStatus == null || !(boolean) systemStatus) {
                            Object uvpStatus = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
                            if (uvpStatus == null || !(boolean) uvpStatus) {
                                cpi.setVolume((int) parameters[0], (int) parameters[1]);
                            }
                        }
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case POSITION: {
                    rslt = new Result(true, cpi.getVersion(), cpi.getPosition());
                    break;
                }
                case CLOSED_CAPTION: {
                    // Holds one English TTML track when the player reports captions and is empty
                    // otherwise, so callers never get null here.
                    List<TrackFormat> captionList = new ArrayList<>();
                    if (cpi.hasCaptions()) {
                        TrackFormat captionTrack = new TrackFormat();
                        captionTrack.setMimeType(Util.getInternalMethodKeyTag(), "application/ttml+xml");
                        captionTrack.setLanguage(Util.getInternalMethodKeyTag(), "en");
                        captionTrack.setLabel(Util.getInternalMethodKeyTag(), new Locale("en").getDisplayName());
                        captionList.add(captionTrack);
                    }
                    rslt = new Result(true, cpi.getVersion(), captionList);
                    break;
                }
                case HAS_CAPTIONS: {
                    rslt = new Result(true, cpi.getVersion(), cpi.hasCaptions());
                    break;
                }
                case SEEK: {
                    if (parameters != null && parameters.length >= 2) {
                        // parameters[0] must be a boxed Long; for example, seeking with 5000L and
                        // parameters[1] true moves to 5000 and sends an event carrying 5000.
                        cpi.seekTo((long) parameters[0]);
                        if ((boolean) parameters[1]) {
                            UVPEvent seek = new UVPEvent(playerId, 12, 5);
                            seek.setValue(Util.getInternalMethodKeyTag(), parameters[0]);
                            Util.sendEventNotification(seek);
                        }
                        rslt = new Result(true, cpi.getVersion(), null);
                    } else
                        throw new UVPAPIException("API Parameter Not within Range");
                    break;
                }
                case STOP: {
                    // Releases the custom player's resources; the ObjectStore entry is not removed
                    // here.
                    cpi.release();
                    rslt = new Result(true, cpi.getVersion(), null);
                    break;
                }
            }
        }
        // Covers both a player id with no stored custom player and an unrecognized method code.
        if (rslt == null)
            rslt = new Result(false, null, null);

        return (rslt);
    }

    /**
     * Immutable answer from process: a true flag means the custom player handled the call, with
     * its version and any returned value.
     */
    public static class Result {
        private final boolean isCustomPlayer;
        private final Object returnValue;
        private final String version;

        /**
         * Argument order is version before return value, unlike the field order, so callers must
         * pass them in this order.
         */
        Result(boolean isCustomPlayer, String version, Object returnValue) {
            this.isCustomPlayer = isCustomPlayer;
            this.returnValue = returnValue;
            this.version = version;
        }

        public boolean isCustomPlayer() {
            return (isCustomPlayer);
        }

        public Object getReturnValue() {
            return (returnValue);
        }

        public String getVersion() {
            return (version);
        }
    }
}
