/*
 * Decides per player whether ad-playback workarounds apply, and picks an audio track for playback.
 * Every ad quirk check starts from an AbstractQuirkIdentifier stored in ObjectStore under
 * "UVP.quirk", then narrows by current audio format, content type and DRM type. selectAudioTrack
 * reads ObjectStore entries keyed by player id and changes the player's track type 1 selection.
 * The format it picks automatically is stored there and steers later calls back to the same track.
 * All methods are static and keep no state of their own.
 */
package com.galsavio.android.uvp.player.quirks;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.AbstractQuirkIdentifier;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class Quirks {
    
    private static final String TAG = Quirks.class.getName();

    /**
     * Returns false when no identifier is stored; otherwise it asks the identifier about ads or
     * content, depending on the flag. Any other object under that key would fail the cast.
     */
    private static boolean isQuirkNeeded(boolean ad) {
        Object quirkIdentifier = ObjectStore.getInstance().get("UVP.quirk");
        if (quirkIdentifier != null) {
            if (ad) {
                return ((AbstractQuirkIdentifier)quirkIdentifier).isNeededForAds();
            } else {
                return ((AbstractQuirkIdentifier)quirkIdentifier).isNeededForContent();
            }
        }
        return false;
    }
    
    /**
     * True only when the ad quirk applies, the player and its ExoPlayer exist, the current audio
     * is audio/eac3 in any letter case, content type is 0, and the DRM type is 1 or 2. Any missing
     * piece yields false.
     */
    public static boolean isAdSnapBackwardQuirkNeeded(String playerId) {
        if (isQuirkNeeded(true)) {
            VideoPlayer player = Util.getPlayer(playerId);
            if (player != null) {
                SimpleExoPlayer exoPlayer = player.getInternalPlayer();
                if (exoPlayer != null) {
                    Format format = exoPlayer.getAudioFormat();
                    if (format != null && format.sampleMimeType != null && format.sampleMimeType.toLowerCase().equals("audio/eac3")) {
                        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                        if (videoData != null && videoData.getContentType() == 0) {
                            int drmType = videoData.getDrm().getType();
                            if (drmType == 1 || drmType == 2) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Narrower than the backward check: only the ad quirk and content type 0 are required.
     */
    public static boolean isAdSnapForwardQuirkNeeded(String playerId) {
        if (isQuirkNeeded(true)) {
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                return (videoData.getContentType() == 0);
            }
        }
        return false;
    }

    /**
     * The stored flag must be true and the ad quirk must apply; an absent flag means false.
     */
    public static boolean disableAdPremiumAudio(String playerId) {
        Object disable = ObjectStore.getInstance().get("UVP.disablePremiumAudioForAds");
        if (disable != null && (boolean)disable) {
            if (isQuirkNeeded(true)) {
                return true;
            }
        }
        return false;
    }
    
    public static void selectAudioTrack(String playerId) {
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData == null) {
            return;
        }
        // Only content type 0 gets automatic audio selection.
        if (videoData.getContentType() != 0) {
            return;
        }
        Object isTimeMachineEnabled = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
        // An absent entry does not block selection; only an explicit false stops it.
        if (isTimeMachineEnabled != null) {
            if (!(boolean)isTimeMachineEnabled) {
                return;
            }
        }
        VideoPlayer player = Util.getPlayer(playerId);
        if (player == null) {
            return;
        }
        try {
            // With zero or one track there is nothing to choose, so nothing happens.
            int trackCount = player.getTrackCount(1);
            if (trackCount > 1) {
                int selectedAudioTrack = UVPAPI.getInstance().getSelectedTrack(playerId, 1);
                // -1 means no track is selected yet, so the codec priority list decides.
                if (selectedAudioTrack == -1) {
                    // Codec order outranks track order. With priority [A, B] and tracks 0=B and
                    // 1=A, track 1 wins, because every track is tested against A before B is
                    // tried.
                    for (String codec : Constants.AUDIO_CODEC_PRIORITY) {
                        for (int track=0; track<trackCount; ++track) {
                            TrackFormat format = UVPAPI.getInstance().getAudioTrackFormat(playerId, track);
                            if (format != null) {
                                if (Util.isAudioMimeType(format.getMimeType()) && Util.isDecoderAvailable(format.getMimeType())) {
                                    if (codec.toLowerCase().equals(format.getMimeType().toLowerCase())) {
                                        // The switch happens only when the ExoPlayer's current
                                        // audio format id differs from the matched track's id, so
                                        // an already playing match is not reselected.
                                        if (player.getInternalPlayer() != null && player.getInternalPlayer().getAudioFormat() != null) {
                                            if (!(Util.emptyIfNull(player.getInternalPlayer().getAudioFormat().id)).equals(Util.emptyIfNull(format.getTrackId()))) {
                                                // Stored so that later calls, made once a selection
                                                // exists, reapply this same format.
                                                ObjectStore.getInstance().put(Util.concatenate("UVP.audioTrack_", playerId), format);
                                                player.setSelectedTrack(1, track);
                                                if (UVPAPI.getInstance().isDebugMode()) {
                                                    LogManager.getInstance().debug(TAG, Util.concatenate("Auto Audio Track Selection: ", format.getTrackId(), "/", format.getMimeType()));
                                                }
                                            }
                                        }
                                        // Returns at the first codec match even if no switch
                                        // happened. If nothing matches, the loops end and the
                                        // method changes nothing.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A track is already selected. The remembered automatic choice is reapplied,
                    // or, if none is stored, the format of the current selection.
                    Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.audioTrack_", playerId));
                    if (object == null) {
                        // If this returns null, no track can match, so the loop ends without a
                        // change.
                        TrackFormat currentFormat = UVPAPI.getInstance().getAudioTrackFormat(playerId, selectedAudioTrack);
                        for (int track=0; track<trackCount; ++track) {
                            TrackFormat format = UVPAPI.getInstance().getAudioTrackFormat(playerId, track);
                            if (format != null) {
                                // The first track equal to the selected format is used. This can
                                // be an earlier index with an equal format rather than the
                                // selected index itself.
                                if (Util.isAudioMimeType(format.getMimeType()) && Util.isDecoderAvailable(format.getMimeType()) && (currentFormat != null && Util.equals(format, currentFormat))) {
                                    if (player.getInternalPlayer() != null && player.getInternalPlayer().getAudioFormat() != null) {
                                        if (!(Util.emptyIfNull(player.getInternalPlayer().getAudioFormat().id)).equals(Util.emptyIfNull(format.getTrackId()))) {
                                            player.setSelectedTrack(1, track);
                                            if (UVPAPI.getInstance().isDebugMode()) {
                                                LogManager.getInstance().debug(TAG, Util.concatenate("Selected Audio Track Selection: ", format.getTrackId(), "/", format.getMimeType()));
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    } else {
                        for (int track=0; track<trackCount; ++track) {
                            TrackFormat format = UVPAPI.getInstance().getAudioTrackFormat(playerId, track);
                            if (format != null) {
                                // The stored object is cast to TrackFormat; in this class it is
                                // written only by the priority branch above.
                                if (Util.isAudioMimeType(format.getMimeType()) && Util.isDecoderAvailable(format.getMimeType()) && Util.equals(format, (TrackFormat)object)) {
                                    if (player.getInternalPlayer() != null && player.getInternalPlayer().getAudioFormat() != null) {
                                        if (!(Util.emptyIfNull(player.getInternalPlayer().getAudioFormat().id)).equals(Util.emptyIfNull(format.getTrackId()))) {
                                            player.setSelectedTrack(1, track);
                                            if (UVPAPI.getInstance().isDebugMode()) {
                                                LogManager.getInstance().debug(TAG, Util.concatenate("Selected Audio Track Selection: ", format.getTrackId(), "/", format.getMimeType()));
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (UVPAPIException error) {
            // API failures while reading or switching tracks become warning 41 with the original
            // exception attached, and the selection stays as it was at that point.
            PlayListManager.getInstance().setWarning(playerId, "Playback Error", error.getMessage(), error, 41);
        }
    }
}
