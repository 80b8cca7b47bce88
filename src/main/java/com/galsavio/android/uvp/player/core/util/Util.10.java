package com.galsavio.android.uvp.player.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Util {

    /**
     * Plain substring test anywhere in the URL, so a ".mpd" or ".m3u8" inside a query string also
     * counts as a manifest. A null URL throws.
     */
    public static boolean isManifest (String videoURL) {
       return (videoURL.contains(".m3u8") || videoURL.contains(".mpd"));
    }

    /**
     * Returns keys VIDEO, AUDIO, DRM, HDR and UHD. AUDIO always ends with a "CH_<n>" entry, where
     * n is the highest channel count found, or -1 if none was reported.
     */
    public static Map<String, List<String>> getMediaCapabilities(Context context) {
        AudioCapabilities.useSurroundSoundFlagV17(context.getContentResolver());
        // The MediaCodecList constructor and getCodecInfos need API 21, so older devices use the
        // static index-based enumeration.
        if (Util.getAPILevel() >= 21) {
            return getMediaCapabilitiesV21(context);
        } else {
            return getMediaCapabilitiesOther(context);
        }
    }

    private static Map<String, List<String>> getMediaCapabilitiesOther(Context context) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> videoCapabilities = new ArrayList<String>();
        String videoCodec;
        List<String> audioCapabilities = new ArrayList<String>();
        int currentMaxChannel = -1;
        String audioCodec;

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            // Only decoders are listed, since the result describes what the device can play back.
            if (info.isEncoder()) {
                continue;
            }
            String[] videoTypes = info.getSupportedTypes();
            for (int j = 0; j < videoTypes.length; j++) {
                videoCodec = null;
                if (Util.isVideoMimeType(videoTypes[j])) {
                    String res = videoTypes[j].toUpperCase();
                    if (res.startsWith("VIDEO/")) {
                        res = res.substring(6);
                    }
                    // First match wins, so check order matters. "video/mp4v-es" maps to "MP4" and
                    // "video/avc" maps to "AVC". Types matching none of these are ignored.
                    if (res.contains("MP4")) {
                        videoCodec ="MP4";
                    } else if (res.contains("3GPP")) {
                        videoCodec = "3GPP";
                    } else if (res.contains("AVC")) {
                        videoCodec = "AVC";
                    } else if (res.contains("VP8")) {
                        videoCodec = "VP8";
                    } else if (res.contains("HEVC")) {
                        videoCodec = "HEVC";
                    } else if (res.contains("VP9")) {
                        videoCodec = "VP9";
                    }
                    if (videoCodec != null) {
                        // Many decoders share a MIME type, so each codec name is kept once, in
                        // first-seen order.
                        if (!videoCapabilities.contains(videoCodec)) {
                            videoCapabilities.add(videoCodec);
                        }
                    }
                } else if (Util.isAudioMimeType(videoTypes[j])) {
                    String res = videoTypes[j].toUpperCase();
                    if (res.startsWith("AUDIO/")) {
                        res = res.substring(6);
                    }
                    // An "mp4a" type is reported as "MP3", and "MP2" is always added right after
                    // it. The pair is added only on the first match.
                    if (res.contains("MP4A")) {
                        audioCodec ="MP3";
                    } else if (res.contains("3GPP")) {
                        audioCodec = "3GPP";
                    } else if (res.contains("VORBIS")) {
                        audioCodec = "VORBIS";
                    } else if(res.contains("JOC") || res.contains("TRUE-HD")) {
                        audioCodec = "ATMOS";
                    } else {
                        audioCodec = null;
                    }
                    if (audioCodec != null) {
                        if (!audioCapabilities.contains(audioCodec)) {
                            audioCapabilities.add(audioCodec);
                            if (audioCodec.equals ("MP3")) {
                                audioCapabilities.add("MP2");
                            }
                        }
                    }
                    // The channel count is read for every audio decoder, including types that
                    // mapped to no codec name above.
                    int maxChannelCount = -1;
                    if (info.getCapabilitiesForType(videoTypes[j]) != null) {
                        if (info.getCapabilitiesForType(videoTypes[j]).getAudioCapabilities() != null) {
                            maxChannelCount = info.getCapabilitiesForType(videoTypes[j]).getAudioCapabilities().getMaxInputChannelCount();
                        }
                    }
                    // Keeps the maximum across all audio decoders. -1 means no decoder has
                    // reported a count yet.
                    if (maxChannelCount > -1) {
                        if (currentMaxChannel == -1) {
                            currentMaxChannel = maxChannelCount;
                        } else {
                            if (currentMaxChannel < maxChannelCount) {
                                currentMaxChannel = maxChannelCount;
                            }
                        }
                    }
                }
            }
        }
        audioCapabilities.add(Util.concatenate("CH_", String.valueOf(currentMaxChannel)));
        map.put("VIDEO", videoCapabilities);
        map.put("AUDIO", audioCapabilities);

        List<String> drmCapabilities = new ArrayList<String>();

        // Each DRM scheme is probed separately, so an UnSupportedException from one only leaves
        // that scheme out. List order is CLEARKEY, WIDEVINE, PLAYREADY.
        try {
            if (isDrmSupported(3)) {
                drmCapabilities.add("CLEARKEY");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(1)) {
                drmCapabilities.add("WIDEVINE");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(2)) {
                drmCapabilities.add("PLAYREADY");
            }
        } catch (UnSupportedException e) {
        }
        map.put("DRM", drmCapabilities);

        List<String> hdrCapabilities = new ArrayList<String>();
        // The HDR and UHD lists go into the map while still empty and are filled through the same
        // references below.
        map.put("HDR", hdrCapabilities);

        List<String> uhdCapabilities = new ArrayList<String>();
        map.put("UHD", uhdCapabilities);

        if (Util.getAPILevel() >= 24) {
            Map<String, Boolean> displayCapabilities = getDisplayCapabilities(context);
            // This tests whether the key is present, not its value, so a stored FALSE still adds
            // the entry.
            if (displayCapabilities.get("DOLBYVISION") != null) {
                hdrCapabilities.add("DOLBYVISION");
            }
            if (displayCapabilities.get("HDR10") != null) {
                hdrCapabilities.add("HDR10");
            }
            if (displayCapabilities.get("UHD") != null) {
                uhdCapabilities.add("Y");
            }
        }

        return map;
    }

    @TargetApi(21)
    private static Map<String, List<String>> getMediaCapabilitiesV21(Context context) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> videoCapabilities = new ArrayList<String>();
        String videoCodec;
        List<String> audioCapabilities = new ArrayList<String>();
        String audioCodec;
        int currentMaxChannel = -1;

        // Any failure during enumeration keeps whatever was collected so far. The CH_ entry and
        // the DRM/HDR sections are still added.
        try {
            MediaCodecList mc = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecs = mc.getCodecInfos();
            for (MediaCodecInfo info : codecs) {
                if (info.isEncoder()) {
                    continue;
                }
                String[] videoTypes = info.getSupportedTypes();
                for (int i = 0; i < videoTypes.length; i++) {
                    videoCodec = null;
                    if (Util.isVideoMimeType(videoTypes[i])) {
                        String res = videoTypes[i].toUpperCase();
                        if (res.startsWith("VIDEO/")) {
                            res = res.substring(6);
                        }
                        if (res.contains("MP4")) {
                            videoCodec ="MP4";
                        } else if (res.contains("3GPP")) {
                            videoCodec = "3GPP";
                        } else if (res.contains("AVC")) {
                            videoCodec = "AVC";
                        } else if (res.contains("VP8")) {
                            videoCodec = "VP8";
                        } else if (res.contains("HEVC")) {
                            videoCodec = "HEVC";
                        } else if (res.contains("VP9")) {
                            videoCodec = "VP9";
                        }
                        if (videoCodec != null) {
                            if (!videoCapabilities.contains(videoCodec)) {
                                videoCapabilities.add(videoCodec);
                            }
                        }
                    } else if (Util.isAudioMimeType(videoTypes[i])) {
                        String res = videoTypes[i].toUpperCase();
                        if (res.startsWith("AUDIO/")) {
                            res = res.substring(6);
                        }
                        if (res.contains("MP4A")) {
                            audioCodec ="MP3";
                        } else if (res.contains("3GPP")) {
                            audioCodec = "3GPP";
                        } else if (res.contains("VORBIS")) {
                            audioCodec = "VORBIS";
                        } else if(res.contains("JOC") || res.contains("TRUE-HD")) {
                            audioCodec = "ATMOS";
                        } else {
                            audioCodec = null;
                        }
                        if (audioCodec != null) {
                            if (!audioCapabilities.contains(audioCodec)) {
                                audioCapabilities.add(audioCodec);
                                if (audioCodec.equals ("MP3")) {
                                    audioCapabilities.add("MP2");
                                }
                            }
                        }
                        int maxChannelCount = -1;
                        if (info.getCapabilitiesForType(videoTypes[i]) != null) {
                            if (info.getCapabilitiesForType(videoTypes[i]).getAudioCapabilities() != null) {
                                maxChannelCount = info.getCapabilitiesForType(videoTypes[i]).getAudioCapabilities().getMaxInputChannelCount();
                            }
                        }
                        if (maxChannelCount > -1) {
                            if (currentMaxChannel == -1) {
                                currentMaxChannel = maxChannelCount;
                            } else {
                                if (currentMaxChannel < maxChannelCount) {
                                    currentMaxChannel = maxChannelCount;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        audioCapabilities.add(Util.concatenate("CH_", String.valueOf(currentMaxChannel)));
        map.put("VIDEO", videoCapabilities);
        map.put("AUDIO", audioCapabilities);

        List<String> drmCapabilities = new ArrayList<String>();

        try {
            if (isDrmSupported(3)) {
                drmCapabilities.add("CLEARKEY");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(1)) {
                drmCapabilities.add("WIDEVINE");
            }
        } catch (UnSupportedException e) {
        }
        try {
            if (isDrmSupported(2)) {
                drmCapabilities.add("PLAYREADY");
            }
        } catch (UnSupportedException e) {
        }
        map.put("DRM", drmCapabilities);

        List<String> hdrCapabilities = new ArrayList<String>();
        map.put("HDR", hdrCapabilities);

        List<String> uhdCapabilities = new ArrayList<String>();
        map.put("UHD", uhdCapabilities);

        if (Util.getAPILevel() >= 24) {
            Map<String, Boolean> displayCapabilities = getDisplayCapabilities(context);
            if (displayCapabilities.get("DOLBYVISION") != null) {
                hdrCapabilities.add("DOLBYVISION");
            }
            if (displayCapabilities.get("HDR10") != null) {
                hdrCapabilities.add("HDR10");
            }
            if (displayCapabilities.get("UHD") != null) {
                uhdCapabilities.add("Y");
            }
        }

        return map;
    }

    /**
     * Creates the control on first request and caches it under the player id. Later calls with the
     * same id return that same instance.
     */
    public static VideoPlayerControl getPlayerControls(String playerId) {
       Object obj = ObjectStore.getInstance().get(concatenate("UVP.videoPlayer.controlLogic_", playerId));
        if (obj != null) {
            return (VideoPlayerControl) obj;
        } else {
            VideoPlayerControl baseControlLogic = new VideoPlayerControl(playerId);
            ObjectStore.getInstance().put(concatenate("UVP.videoPlayer.controlLogic_", playerId), baseControlLogic);
            return baseControlLogic;
        }
    }

    /**
     * Reads until end of stream, 8192 bytes at a time. The stream is not closed here, so the
     * caller still owns it.
     */
    public static byte[] getStreamContent(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        int bytesRead;
        while ((bytesRead = is.read(bytes, 0, 8192)) != -1) {
            baos.write(bytes, 0, bytesRead);
        }

        baos.flush();

        return baos.toByteArray();
    }

    /**
     * The count is stored as a boxed Long. Any other type under this key fails the cast.
     */
    public static void incrementAdCount(String playerID) {
        long adCount;
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerID));
        if (obj != null) {
            adCount = (long) obj;
        } else {
            adCount = 0L;
        }
        adCount++;

        ObjectStore.getInstance().put(concatenate("UVP.adCount_", playerID), adCount);
    }

    public static long getAdCount (String playerID) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerID));
        if (obj == null) {
            return 0L;
        } else {
            return (long) obj;
        }
    }

    /**
     * Returns false if this exact position is already pending for the player. Otherwise it records
     * the position and returns true. The list is created on first use and stays in the store.
     */
    public static boolean performSeek (String playerID, long newPosition) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.pendingSeekPositions_", playerID));
        List<Long> pendingSeekPositions;

        if (obj != null) {
            pendingSeekPositions = (List<Long>) obj;
            if (pendingSeekPositions.contains(newPosition)) {
                return false;
            } else {
                pendingSeekPositions.add(newPosition);
                return true;
            }
        }
        pendingSeekPositions = new ArrayList<Long>();
        ObjectStore.getInstance().put(concatenate("UVP.pendingSeekPositions_", playerID), pendingSeekPositions);
        pendingSeekPositions.add(newPosition);
        return true;
    }

    /**
     * The counter must already be stored. A missing entry fails when unboxing null.
     */
    public static void incrementSeekCount(String playerID) {
        long seekCount;

        seekCount = (long) ObjectStore.getInstance().get(concatenate("UVP.seekOperationCount_", playerID));
        ObjectStore.getInstance().put(concatenate("UVP.seekOperationCount_", playerID), (++seekCount));
    }

    /**
     * Every "{0}" in the player's proxy template is replaced with dataSpec as-is, without
     * encoding. For example, "P?u={0}" with "S" gives "P?u=S". With no proxy, or no placeholder,
     * dataSpec is returned unchanged.
     */
    public static String applyProxy(String playerId, String dataSpec) {
        if (dataSpec == null) {
            return null;
        }

        String proxyURL;

        Object obj = ObjectStore.getInstance().get(concatenate("UVP.proxy_", playerId));
        if (obj == null) {
            return dataSpec;
        } else {
            proxyURL = (String) obj;
            if (proxyURL.contains("{0}")) {
                return proxyURL.replace("{0}", dataSpec);
            } else {
                return dataSpec;
            }
        }
    }

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String emptyIfNull (String str) {
        String s;
        if (str == null) {
            s = "";
        } else {
            s = str;
        }
        return s;
    }

    public static String encodeValues(String text) {
        return text;
    }

    /**
     * 0 is DASH, 1 is HLS, 2 is OTHER and -1 is Unknown. Any other value gives an empty string.
     */
    public static String getContentTypeString(int type) {
        switch (type) {
            case 0:
                return "DASH";

            case 1:
                return "HLS";

            case 2:
                return "OTHER";

            case -1:
                return "Unknown";

            default:
                return "";
        }
    }

    /**
     * Re-throws the given {@code Throwable} without the caller having to declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast is erased, so a checked exception passes through unwrapped. This
        // never returns normally; the return type only lets callers write "throw sneakyThrow(t)".
        throw (T) t;
    }

}
