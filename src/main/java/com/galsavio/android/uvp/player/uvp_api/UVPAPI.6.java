package com.galsavio.android.uvp.player.uvp_api;

import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The external class that holds the player API.
 *
 */
public final class UVPAPI {
    private static final String TAG = UVPAPI.class.getName();

    /**
     * Retrieves the debug information for the player and formats the
     * data in an output string.
     */
    public String getDebugInfo(String playerId) {
        // Callers can get four kinds of result: null while backgrounded, "..." when there is no
        // video data, "" after any exception, and otherwise the full report. Code that reads this
        // must tell these apart.
        String debugInfo = null;
        // This threshold is in milliseconds. Longer buffering durations switch to whole seconds
        // using integer division. For example, 12500 shows as "12s" and 9000 stays as "9000ms".
        final int tenSeconds = 10000;
        final int thousand = 1000;
        try {
            if (isBackgrounded(playerId)) {
                return debugInfo;
            }

            StringBuilder builder = new StringBuilder();
            // A custom player gets a shorter report and returns early. Everything after this block
            // is for the default player only.
            CustomPlayerAPI.Result result = CustomPlayerAPI.getInstance().process(playerId, 0);
            if (result.isCustomPlayer()) {
                VideoPlayer.VideoData vmd = getVideoData(playerId);
                if (vmd == null) {
                    return "...";
                }

                builder.append("Progress:");
                // Positions are Long milliseconds, rounded to whole seconds. A missing value
                // prints 0 rather than NA.
                builder.append(Math.round((vmd.getMetadata(602) != null
                        ? ((Long) vmd.getMetadata(602)) / 1000.0 : 0.0)));
                builder.append("/");
                builder.append(Math.round((vmd.getMetadata(605) != null
                        ? ((Long) vmd.getMetadata(605)) / 1000.0 : 0.0)));
                builder.append(",PL:");
                builder.append(getPlaylistCount(playerId));
                builder.append(",");

                // % CPU
                String cpu = "NA";
                if (vmd.getMetadata(415) != null) {
                    double value1 = (Double) vmd.getMetadata(415);
                    if (value1 >= 0) {
                        cpu = String.format(Locale.US, "%.1f", value1);
                    }
                }
                // The return value is not used. The CPU figure printed is the one read from
                // metadata 415 above, and a negative value prints NA.
                Util.getCpuUsage(playerId);
                builder.append("\r\n");
                builder.append(Util.concatenate("CPU:", cpu, "%,M:"));
                if (vmd.getMetadata(501) != null) {
                    Long memoryValue = (Long) vmd.getMetadata(501);
                    String value;
                    value = UVPUtil.getFormattedValue(memoryValue, true);
                    builder.append(Util.concatenate(value, ","));
                }

                builder.append("\r\n");
                builder.append("BR:");
                builder.append(vmd.getMetadata(401) != null
                        ? UVPUtil.getFormattedValue(((Long) vmd.getMetadata(401)), true) : "NA").append(",");
                // This field has no null check. If metadata 1000 is missing, unboxing throws, and
                // the whole custom-player report comes back as an empty string from the outer
                // catch.
                builder.append("LBUF:").append(((Long) vmd.getMetadata(1000)) / 1000L).append("s,");
                builder.append("BC:").append(vmd.getMetadata(421)).append(",");
                builder.append("SK:").append(ObjectStore.getInstance().get("UVP.seekOperationCount_" + playerId)).append(",");

                builder.append("\r\n");
                builder.append("DEC:").append(vmd.getMetadata(413) != null
                        ? vmd.getMetadata(413) : "NA").append(",");

                builder.append("\r\n");
                builder.append("P:").append(vmd.getMetadata(424) != null &&
                        ((Boolean) vmd.getMetadata(424)) ? "Y" : "N").append(",");
                // In this path, metadata 425 decides whether the volume is wrapped in parentheses.
                builder.append("VOL:").append(vmd.getMetadata(425) != null
                        && ((Boolean) vmd.getMetadata(425))
                        ? Util.concatenate("(", getVolume(playerId), ")") : getVolume(playerId)).append(",");
                builder.append("SD:").append(vmd.getMetadata(502) != null
                        ? vmd.getMetadata(502) : "NA").append(",SC:")
                        .append(vmd.getMetadata(404)).append(",");

                builder.append("\r\n");
                // Frame rate
                builder.append("FR:").append(vmd.getMetadata(609) != null
                        && (Float) vmd.getMetadata(609) > -1
                        ? vmd.getMetadata(609) : "NA").append(",");
                // Dropped frames
                builder.append("DF:").append(vmd.getMetadata(403) != null
                        && (Long) vmd.getMetadata(403) > -1
                        ? vmd.getMetadata(403) : "NA").append(",");
                // Thread count
                builder.append("TC:").append(UVPUtil.getThreadCount(playerId)).append("/").append(UVPUtil.getThreadCount(null)).append(",");
                builder.append("BS:").append(vmd.getMetadata(426) != null
                        ? (Long) vmd.getMetadata(426) : 0).append(",");
                builder.append("DUR:").append("P=").append(vmd.getMetadata(600) != null
                        ? Util.concatenate(((Long) vmd.getMetadata(600)) / 1000, "s")
                        : "NA").append(",");

                builder.append("\r\n");
                // Framework version
                builder.append("VER:").append(getVersion()).append("-").append(result.getVersion()).append(",");
                builder.append("\r\n");
                // Player ID
                builder.append("PID:").append(playerId);
                return builder.toString();
            }

            StringBuilder buffer = new StringBuilder();
            VideoPlayer.VideoData data = getVideoData(playerId);
            if (data == null) {
                return "...";
            }

            long localTimer = getPlayerPosition(playerId);
            long timer = getContentPosition(playerId);
            long duration = getDuration(playerId);
            long adDuration = getContentDuration(playerId);

            VideoAd ad = null;
            // During an ad, the first progress figure is the ad duration minus getTimer, shown
            // against the ad duration. For example, 30000 and 12000 show as "18/30". If no current
            // ad is found, the timer is getTimer and the content duration stays as the total.
            if (isInAd(playerId)) {
                timer = getTimer(playerId);
                ad = getCurrentAd(playerId);
                if (ad != null) {
                    adDuration = ad.getDuration();
                    timer = adDuration - timer;
                }
            }

            // Milliseconds are rounded to whole seconds. For example, 12500 becomes 13 and 12499
            // becomes 12.
            String contentTimeDisplay = Util.concatenate(
                    ((int) Math.round(timer / 1000.0)),
                    "/",
                    ((int) Math.round(adDuration / 1000.0)));

            String localTimeDisplay = Util.concatenate("TP:", (int) Math.round(localTimer / 1000.0));
            // A value of -1 means the duration is unknown, so TD is left out. localTimeDisplay
            // always starts with "TP:", so it is never empty: the ",TD:" separator is always used,
            // and the check at 159 always passes.
            if (adDuration > -1) {
                localTimeDisplay = Util.concatenate(
                        localTimeDisplay,
                        (localTimeDisplay.equals("") ? "TD:" : ",TD:"),
                        ((int) Math.round(duration / 1000.0)));
            }

            String playTimeDisplay = Util.concatenate("Progress:",
                    contentTimeDisplay == null ? "NA" : contentTimeDisplay,
                    ",PL:", getPlaylistCount(playerId), ",");
            buffer.append(playTimeDisplay);

            if (!localTimeDisplay.equals("")) {
                buffer.append(Util.concatenate("\r\n", localTimeDisplay, ",VR:", data.isVR360() ? "Y" : "N"));
            }

            buffer.append(",");
            String cpu = "NA";
            if (data.getMetadata(415) != null) {
                double value = (Double) data.getMetadata(415);
                if (value >= 0) {
                    cpu = String.format(Locale.US, "%.1f", value);
                }
            }
            // As in the custom path, the result is discarded. The printed CPU value comes from
            // metadata 415.
            Util.getCpuUsage(playerId);
            buffer.append("\r\n");
            buffer.append(Util.concatenate("CPU:", cpu, "%,M:"));
            if (data.getMetadata(501) != null) {
                long memoryValue = (Long) data.getMetadata(501);
                long memoryValue2 = 0;
                // Memory is shown as metadata 501 over the ExoPlayer allocator's total allocated
                // bytes. The second figure stays 0 when no allocator is stored for this player.
                Object allocator = ObjectStore.getInstance().get("UVP.allocator_" + playerId);
                if (allocator != null) {
                    memoryValue2 = ((DefaultAllocator) allocator).getTotalBytesAllocated();
                }
                buffer.append(Util.concatenate(
                        UVPUtil.getFormattedValue(memoryValue, true),
                        "/",
                        UVPUtil.getFormattedValue(memoryValue2, true),
                        ","));
            }
            buffer.append("\r\n");
            if (data.getMetadata(404) != null) {
                buffer.append(Util.concatenate(
                        "SC:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(404)), false),
                        ","));
            } else {
                buffer.append("SC:NA,");
            }
            if (data.getMetadata(401) != null) {
                // Only the presence of this key matters, not its value. When the key is present,
                // the bitrate is wrapped in brackets. A bitrate of zero or below prints NA.
                boolean postSeekAdj = ObjectStore.getInstance().get("UVP.postSeekBitrateAdjustment_" + playerId) != null;
                long bitrateValue = (Long) data.getMetadata(401);
                if (postSeekAdj) {
                    buffer.append(Util.concatenate(
                            "BR:",
                            "[",
                            (bitrateValue > 0 ? UVPUtil.getFormattedValue(bitrateValue, true) : "NA"),
                            "],"));
                } else {
                    buffer.append(Util.concatenate(
                            "BR:",
                            (bitrateValue > 0 ? UVPUtil.getFormattedValue(bitrateValue, true) : "NA"),
                            ","));
                }
            } else {
                buffer.append("BR:NA,");
            }
            if (data.getMetadata(610) != null) {
                buffer.append(Util.concatenate(
                        "BL:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(610)), true),
                        ","));
            } else {
                buffer.append("BL:NA,");
            }
            buffer.append("\r\n");
            if (data.getMetadata(421) != null) {
                if (data.getMetadata(423) != null) {
                    String unit = "ms";
                    long duration1 = (Long) data.getMetadata(423);
                    if (duration1 > tenSeconds) {
                        unit = "s";
                        duration1 = (Long) data.getMetadata(423) / thousand;
                    }
                    buffer.append(Util.concatenate(
                            "BC:",
                            data.getMetadata(421),
                            "/",
                            (duration1 < 0 ? "0" : duration1),
                            unit,
                            ","));
                } else {
                    buffer.append(Util.concatenate(
                            "BC:",
                            data.getMetadata(421),
                            ","));
                }
            } else {
                buffer.append("BC:0,");
            }
            buffer.append("SK:");
            buffer.append(ObjectStore.getInstance().get("UVP.seekOperationCount_" + playerId));
            buffer.append(",");
            buffer.append("\r\n");
            if (data.getMetadata(609) != null) {
                // This path reads key 609 as a Double, while the custom-player path reads the same
                // key as a Float.
                double value = (Double) data.getMetadata(609);
                if (value < 0) {
                    buffer.append("FR:NA,");
                } else {
                    buffer.append(Util.concatenate("FR:", String.format(Locale.US, "%.1f", value), ","));
                }
            } else {
                buffer.append("FR:NA,");
            }
            if (data.getMetadata(403) != null) {
                buffer.append(Util.concatenate("DF:",
                        UVPUtil.getFormattedValue(((Long) data.getMetadata(403)), false), ","));
            } else {
                buffer.append("DF:0,");
            }
            if (data.getMetadata(408) != null) {
                buffer.append(Util.concatenate("SD:", (String) data.getMetadata(408), ","));
            } else {
                buffer.append("SD:NA,");
            }
            buffer.append("\r\n");
            if (data.getMetadata(406) != null) {
                buffer.append(Util.concatenate("AR:", data.getMetadata(406), ","));
            } else {
                buffer.append("AR:NA,");
            }
            if (data.getMetadata(409) != null && data.getMetadata(418) != null) {
                buffer.append(Util.concatenate("FF:",
                        String.format(Locale.US, "%.2f", ((Long) data.getMetadata(409)) / 1000.0),
                        "s (",
                        String.format(Locale.US, "%.2f", ((Long) data.getMetadata(418)) / 1000.0),
                        "s)"));
            } else {
                buffer.append("FF:NA");
            }
            buffer.append(",");
            if (data.getDrm() != null) {
                final String drmKeyRotation = "/R";
                VideoPlayer.VideoData.DRM drm = data.getDrm();
                Map<Integer, String> collection = Util.getDrmProperties(playerId, 1);
                String securityLevel = "NA";
                if (collection != null && collection.get(101) != null) {
                    securityLevel = collection.get(101).toUpperCase();
                }
                // Type 2 prints PR and type 1 prints WV with the upper-cased security level from
                // property 101. Type 0 prints STD. Any other type adds nothing here, but the
                // trailing comma below is still added.
                int type = drm.getType();
                if (type != 0) {
                    if (type == 2) {
                        // The rotation flag is unboxed straight from the store. If the key is
                        // absent, this throws, and the outer catch returns an empty string for the
                        // whole report. When the flag is true, the suffix is "/R"; otherwise it is
                        // empty.
                        String drmKeyRotationEnabled1 = ((Boolean) ObjectStore.getInstance().get("UVP.drmKeyRotation_" + playerId))
                                ? drmKeyRotation : null;
                        if (drmKeyRotationEnabled1 == null)
                            drmKeyRotationEnabled1 = "";
                        buffer.append(Util.concatenate("DRM:", "PR", drmKeyRotationEnabled1));
                    } else if (type == 1) {
                        String drmKeyRotationEnabled1 = ((Boolean) ObjectStore.getInstance().get("UVP.drmKeyRotation_" + playerId))
                                ? drmKeyRotation : null;
                        if (drmKeyRotationEnabled1 == null)
                            drmKeyRotationEnabled1 = "";
                        buffer.append(Util.concatenate("DRM:", "WV", drmKeyRotationEnabled1, "-", securityLevel));
                    }
                } else {
                    buffer.append("DRM:STD");
                }
            } else {
                buffer.append("DRM:NA");
            }
            buffer.append(",");
            buffer.append("\r\n");
            // The buffer length in milliseconds is truncated to seconds, so 15800 shows as 15s. It
            // is labelled LBUF for live streams and VBUF otherwise. If metadata 1000 is missing,
            // the whole buffer field is omitted.
            if (data.getMetadata(1000) != null) {
                long local = (Long) data.getMetadata(1000) / thousand;
                if (data.getLiveFlag()) {
                    buffer.append(Util.concatenate(
                            "LBUF:",
                            local,
                            "s/",
                            data.getMetadata(412),
                            "%,"));
                } else {
                    buffer.append(Util.concatenate(
                            "VBUF:",
                            local,
                            "s/",
                            data.getMetadata(412),
                            "%,"));
                }
            }
            buffer.append(Util.concatenate("TC:", UVPUtil.getThreadCount(playerId), "/", UVPUtil.getThreadCount(null)));
            buffer.append(",BS:");
            buffer.append(data.getMetadata(426) != null
                    ? (Long) data.getMetadata(426) : 0);

            float[] playbackSpeed = getPlaybackSpeed(playerId);
            // Only the first element of the returned speed array is shown, with one decimal place.
            buffer.append(Util.concatenate(",PS:", (playbackSpeed != null ? String.format(Locale.US, "%.1f", playbackSpeed[0]) : "NA")));
            buffer.append(",");
            buffer.append("\r\n");
            buffer.append(Util.concatenate("TRK:V=",
                    getVideoTrackCount(playerId),
                    " A=",
                    getAudioTrackCount(playerId),
                    " S=",
                    getClosedCaptionTrackCount(playerId)));
            buffer.append(Util.concatenate(",AD:", isInAd(playerId) ? "Y" : "N", "/", isInAdPod(playerId) ? "Y" : "N"));
            buffer.append(Util.concatenate(",ADC:", Util.getAdCount(playerId)));
            // The ad state is queried again, so it can differ from the check at 132. The pod
            // duration is shown in whole seconds and only when it is positive.
            if (isInAd(playerId)) {
                long labDuration = getAdPodDuration(playerId);
                if (labDuration > 0) {
                    buffer.append(Util.concatenate("(", labDuration / 1000, ")"));
                }
            }
            buffer.append(",");
            if (data.getMetadata(902) != null) {
                buffer.append(Util.concatenate("\r\n",
                        "OL:",
                        (((Boolean) data.getMetadata(902)) ? "Y" : "N"), ","));
            } else {
                buffer.append(Util.concatenate("\r\n",
                        "OL:",
                        "NA", ","));
            }
            // isPlaying can throw its own checked exception. Catching it here limits the damage to
            // this one field, so the report still completes.
            try {
                buffer.append(Util.concatenate("P:", (isPlaying(playerId) ? "Y" : "N")));
            } catch (UVPAPIException e) {
                buffer.append("P:NA");
            }
            buffer.append(",DUR:");
            if (data.getMetadata(600) != null) {
                buffer.append(Util.concatenate("P=", Util.concatenate(((Long) data.getMetadata(600)) / 1000, "s")));
            } else {
                buffer.append("P=NA");
            }
            // Appending an empty string adds no separator, so the output reads like "P=120sS=30s".
            buffer.append("");
            if (data.getMetadata(601) != null) {
                buffer.append(Util.concatenate("S=", Util.concatenate(((Long) data.getMetadata(601)) / 1000, "s")));
            } else {
                buffer.append("S=NA");
            }
            buffer.append(",");
            String vc = "NA";
            if (data.getMetadata(413) != null) {
                vc = (String) data.getMetadata(413);
            }
            String ac = "NA";
            if (data.getMetadata(414) != null) {
                ac = (String) data.getMetadata(414);
            }

            String manifestFormat = "UNK";
            switch (data.getContentType()) {
                case 0: {
                    manifestFormat = "DASH";
                    // This key must match, character for character, the key the value was stored
                    // under. If it differs, multi-period DASH is reported as plain DASH.
                    Object multiPeriod = ObjectStore.getInstance().get("UVP.multuPeriodDash_" + playerId);
                    if (multiPeriod != null && ((Boolean) multiPeriod)) {
                        manifestFormat = Util.concatenate("DASH", "-MP");
                    }
                    break;
                }
                case 1: {
                    manifestFormat = "HLS";
                    break;
                }
                case 2: {
                    manifestFormat = "OTH";
                    break;
                }
                default:
                    break;
            }
            if (data.getMetadata(422) != null) {
                buffer.append(Util.concatenate("RT:", data.getMetadata(422), ","));
            }
            buffer.append(Util.concatenate("\r\n",
                    "DEC:",
                    "V=",
                    vc,
                    "/", (isSoftwareDecoder(playerId, 2) ? "SW" : "HW"),
                    ",",
                    "A=",
                    ac,
                    "/",
                    (isSoftwareDecoder(playerId, 1) ? "SW" : "HW"),
                    ","));

            // The null checks use getMetadata(playerId, ...), but the printed values come from
            // data. The figure for 417 is milliseconds truncated to seconds.
            buffer.append(Util.concatenate("\r\n",
                    "SEGS:",
                    getMetadata(playerId, 416) == null ? "NA" : data.getMetadata(416),
                    "[", manifestFormat, "]",
                    ",",
                    "LT=",
                    (getMetadata(playerId, 417) == null ? "NA"
                            : Util.concatenate((((Long) data.getMetadata(417)) / 1000), "s"))));

            buffer.append(Util.concatenate(",CPE:",
                    (data.getMetadata(419) == null ? "NA"
                            : ((Long) data.getMetadata(419))),
                    ","));

            int internalCount = getInternalPlayerCount(playerId);
            // A count above 1 is wrapped in brackets.
            if (internalCount > 1) {
                buffer.append(Util.concatenate("\r\n",
                        "IPC:",
                        "[", internalCount, "]"));
            } else {
                buffer.append(Util.concatenate("\r\n",
                        "IPC:",
                        internalCount));
            }
            buffer.append(Util.concatenate(",DAP:", isOfflinePlayback(playerId) ? "Y" : "N"));
            // Parentheses around the volume mean the player is muted.
            buffer.append(Util.concatenate(",VOL:", (isMuted(playerId) ? Util.concatenate("(", getVolume(playerId), ")") : getVolume(playerId))));
            buffer.append(Util.concatenate(",RC:", UVPUtil.getFormattedValue(Util.getRequestCacheSize(playerId), true), ","));
            buffer.append(Util.concatenate("\r\n", "ID:", (getStreamId(playerId) != null ? getStreamId(playerId) : "NA")));

            Object cdnObject = ObjectStore.getInstance().get("UVP.cdn_" + playerId);
            if (cdnObject != null) {
                buffer.append(Util.concatenate(",CDN:", cdnObject));
            }
            // The capability map is cast without a type check. A flag is set if any entry in its
            // list equals "Y". A missing list leaves the flag false.
            Object mediaCapabilities = ObjectStore.getInstance().get("UVP.mediaCapabilities_" + playerId);
            if (mediaCapabilities != null) {
                boolean uhd = false;
                boolean dolbyVision = false;
                boolean hdr10 = false;
                Map<String, List<String>> capabilities = (Map<String, List<String>>) mediaCapabilities;
                if (capabilities.get("DOLBYVISION") != null) {
                    for (String value : capabilities.get("DOLBYVISION")) {
                        if (value.equals("Y")) {
                            dolbyVision = true;
                            break;
                        }
                    }
                }
                if (capabilities.get("HDR10") != null) {
                    for (String value : capabilities.get("HDR10")) {
                        if (value.equals("Y")) {
                            hdr10 = true;
                            break;
                        }
                    }
                }
                if (capabilities.get("UHD") != null) {
                    for (String value : capabilities.get("UHD")) {
                        if (value.equals("Y")) {
                            uhd = true;
                            break;
                        }
                    }
                }
                if (uhd) {
                    buffer.append(",UHD");
                }
                if (dolbyVision || hdr10) {
                    String codecs = null;
                    if (dolbyVision) {
                        codecs = "DV";
                    }
                    if (hdr10) {
                        // If both flags are set, this produces "DV10". HDR10 alone produces "10",
                        // and Dolby Vision alone produces "DV".
                        codecs = (codecs != null) ? Util.concatenate(codecs, "10") : "10";
                    }
                    buffer.append(Util.concatenate(",HDR:", codecs));
                }

            }
            buffer.append(",");
            buffer.append("\r\n");

            // Framework version
            buffer.append("VER:").append(getVersion()).append(",");
            buffer.append("\r\n");
            // Player ID
            buffer.append("PID:").append(playerId);
            debugInfo = buffer.toString();
        } catch (Exception e) {
            if (isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (158): ", e.getMessage()));
            }
            e.printStackTrace();
            debugInfo = "";
        }
        return debugInfo;
    }

}
