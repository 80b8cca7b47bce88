package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.WindowManager;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.Thumbnail;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for display capability checks, ad pod lookup, timeouts and seek thumbnail
 * loading. Per-video state is kept in ObjectStore under keys suffixed with the video id.
 */
public final class Util {

    public static final String TAG = Util.class.getName();

    /**
     * Returns only the features found, each mapped to true; a missing key means not supported.
     * Width 3840 and height "2160" form the UHD limit. Any exception keeps whatever was found
     * before it.
     */
    private static Map<String, Boolean> getDisplayCapabilities(Context context) {
        Map<String, Boolean> capabilities = new HashMap<String, Boolean>();

        try {
            int widthLimit = Integer.parseInt("3840");
            int heightLimit = Integer.parseInt("3840x2160".substring(5));
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();

                if (display != null) {
                    Display.Mode mode = display.getMode();

                    if (mode != null) {
                        // Both physical dimensions must reach the limit, so a 3840x1600 mode is
                        // not UHD.
                        if (mode.getPhysicalWidth() >= widthLimit && mode.getPhysicalHeight() >= heightLimit) {
                            capabilities.put("UHD", true);
                        }
                    }
                    Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();

                    if (hdrCapabilities != null && hdrCapabilities.getSupportedHdrTypes() != null) {
                        for (int hdrType : hdrCapabilities.getSupportedHdrTypes()) {
                            switch (hdrType) {
                                case Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION:
                                    capabilities.put("DOLBYVISION", true);
                                    break;
                                case Display.HdrCapabilities.HDR_TYPE_HDR10:
                                    capabilities.put("HDR10", true);
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return capabilities;
    }

    /**
     * Returns half the configured "UVP.segmentLoadTimeout_" value, for example 4000 becomes 2000,
     * or 1000 ms when none is configured.
     */
    public static long getSegmentLoadTimeout(String videoId) {
        long segmentDownloadTimeoutParam;
        long segmentDownloadTimeout = 1000;

        // Half of the configured segment load timeout
        Object segmentLoadTimeout = ObjectStore.getInstance().get(Util.concatenate("UVP.segmentLoadTimeout_", videoId));
        if (segmentLoadTimeout != null) {
            segmentDownloadTimeoutParam = (long) (((Long) segmentLoadTimeout) * 0.5f);
            segmentDownloadTimeout = segmentDownloadTimeoutParam;
        }

        return segmentDownloadTimeout;
    }

    /**
     * The first ad in the given pod decides the type; 100 is returned when no ad matches or the
     * list is empty.
     */
    public static int getPodType(int pod, List<VideoAd> ads) {
        int podType = 100;

        for (VideoAd ad : ads) {
            if (ad.getPod() == pod) {
                podType = ad.getAdPodType();
                break;
            }
        }
        return podType;
    }

    /**
     *  @return Integer
     *       0 -> Success
     *       1 -> Failure
     *       2 -> File Size Limit Exceeded
     */
    private static int storeThumbnailToPreload(String videoId, String url, String dataDir, long startIndex) {
        // The file is named by segment index so processSeekThumbnail can find it as UVPThumbnail_
        // plus startIndex plus segment number. A URL already in the preloaded list returns 0
        // without downloading.
        int result = 0;
        List<String> seekThumbnailPreloaded = (List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId));
        String currentFile;
        byte[] currentThumbnail;

        if (!seekThumbnailPreloaded.contains(url)) {
            try {
                VideoPlayer.VideoData videoData = Util.getVideoData(videoId);
                Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                long segmentDownloadTimeout = 2000L;

                // Downloads get 2000 ms unless "UVP.mobile" is explicitly false, in which case
                // they get 10000 ms.
                if (mobile != null && !((Boolean) mobile)) {
                    segmentDownloadTimeout = 10000L;
                }
                currentFile = Util.concatenate(dataDir, "/", "UVPThumbnail_", startIndex);
                currentThumbnail = loadThumbnailFromUrl(videoId, videoData.getContext(), url, segmentDownloadTimeout);
                if (currentThumbnail == null) {
                    result = 1;
                } else if (currentThumbnail.length <= 1000000) {
                    FileOutputStream out = new FileOutputStream(currentFile);

                    out.write(currentThumbnail);
                    out.close();
                    seekThumbnailPreloaded.add(url);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, Util.concatenate("Preloading '", url, "' as '", currentFile, "'"));
                    }
                } else {
                    result = 2;
                    // Dropping the entries for this video stops any further seek thumbnail work
                    // for it, both here and in processSeekThumbnail.
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                }
            } catch (Exception err) {
                result = 1;
                ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
            }
        }
        return result;
    }

    /**
     * Writes every thumbnail sheet for a video to the app data directory. Segment indices are
     * tried from each entry's start index up to 999.
     */
    public static void preloadThumbnailsToFiles(String videoId) {
        Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

        if (OSThumbnails != null && (OSThumbnails instanceof List)) {
            List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;
            String dataDir = Util.getVideoData(videoId).getContext().getApplicationInfo().dataDir;

            for (ThumbnailEntry entry : thumbnails) {
                if (entry.getType() == 1) {
                    for (long i=entry.getStartIndex(); i < 1000; i++) {
                        Representation representation = entry.getRepresentation();

                        if (representation != null && representation instanceof Representation.MultiSegmentRepresentation) {
                            Representation.MultiSegmentRepresentation manifestThumbnail = (Representation.MultiSegmentRepresentation)representation;

                            try {
                                RangedUri segment = manifestThumbnail.getSegmentUrl(i);
                                String url = segment.resolveUriString(representation.baseUrl);
                                int result = storeThumbnailToPreload(videoId, url, dataDir, i);

                                if (result == 1) {
                                    // A failed type 1 segment ends only this entry's segment loop;
                                    // the next entry is still tried.
                                    break;
                                } else if (result == 2) {
                                    // File Size Exceeded - Abort
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                                    PlayListManager.getInstance().setWarning(videoId, "Thumbsheet Size Limit Exceeded",
                                            Util.concatenate("Thumbsheet Size > ", 1000000L),
                                            new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null),
                                            -1);
                                    // An oversized sheet ends all preloading and raises a playback
                                    // warning instead of an error.
                                    return;
                                }
                            } catch (Exception ignored) {
                                break;
                            }
                        }
                    }
                } else if (entry.getType() == 2) {
                    try {
                        int result = storeThumbnailToPreload(videoId, entry.getUrl(), dataDir, entry.getStartIndex());
                        if (result == 1) {
                            // A failed type 2 entry ends preloading for all remaining entries.
                            break;
                        } else if (result == 2) {
                            // File Size Exceeded - Abort
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.thumbnailsEntries_", videoId));
                            PlayListManager.getInstance().setWarning(videoId, "Thumbsheet Size Limit Exceeded",
                                    Util.concatenate("Thumbsheet Size > ", 1000000L),
                                    new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null),
                                    -1);
                            return;
                        }
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Maps a playback position in ms to the thumbnail entry that covers it, filling in the entry's
     * local position and, for multi-segment sheets, its URL. Returns null if nothing matches.
     */
    private static ThumbnailEntry getSeekThumbnailUrls(String videoId, long position) {
        Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

        if (OSThumbnails != null && (OSThumbnails instanceof List)) {
            List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;

            if (thumbnails.size() > 0) {
                long previousDurationSum = 0;

                for (ThumbnailEntry entry : thumbnails) {
                    if (entry.getType() == 1) {
                        // Type 1 entries lie back to back in list order, so a position is located
                        // by summing the durations of the entries before it. The test is
                        // inclusive, so a position exactly at an entry's end belongs to that
                        // entry.
                        if (previousDurationSum + entry.getDuration() >= position) {
                            Representation representation = entry.getRepresentation();

                            if (representation != null) {
                                if (representation instanceof Representation.MultiSegmentRepresentation) {
                                    Representation.MultiSegmentRepresentation manifestThumbnail = (Representation.MultiSegmentRepresentation)representation;
                                    long i;

                                    // The entry object from the shared list is changed in place;
                                    // the position and URL set here are what processSeekThumbnail
                                    // reads afterwards.
                                    entry.setPosition(position - previousDurationSum);
                                    // Segment offset within the entry: with
                                    // durationOfRepresentation 10000 and a local position of
                                    // 15000, i = 1, so the URL is for segment startIndex + 1.
                                    i = entry.getPosition() / entry.getDurationOfRepresentation();
                                    RangedUri segment = manifestThumbnail.getSegmentUrl(entry.getStartIndex() + i);
                                    String url = segment.resolveUriString(representation.baseUrl);

                                    entry.setUrl(url);
                                    return entry;
                                }
                                continue;
                            } else {
                                // Without a representation, the entry is still returned with its
                                // local position set, but no URL is set here.
                                entry.setPosition(position - previousDurationSum);
                                return entry;
                            }
                        }
                        previousDurationSum += entry.getDuration();
                    } else if (entry.getType() == 2) {
                        long beginPosition = entry.getPosition();
                        long endPosition = entry.getPosition() + entry.getDuration();

                        // Type 2 entries carry their own absolute range, inclusive at both ends,
                        // so no running sum applies.
                        if (position >= beginPosition && position <= endPosition) {
                            return entry;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fetches seek thumbnail sheets for each position, crops the matching tile and sends it as an
     * event. With preload set, sheets are only cached and no events are sent.
     */
    public static void processSeekThumbnail(String videoId, boolean preload, List<Long> positions) {
        try {
            VideoPlayer.VideoData videoData = Util.getVideoData(videoId);

            // Known content types other than 0 and 1 get no seek thumbnails
            if (videoData == null || videoData.getContext() == null || videoData.getContentType() == 0 || videoData.getContentType() == 1) {

                Object enableSeekThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", videoId));
                if (enableSeekThumbnails == null || ((Boolean) enableSeekThumbnails)) {

                    if (!preload) {
                        // The start notification is sent once per call, before any position is
                        // handled.
                        UVPEvent event = new UVPEvent(videoId, 42, 1);

                        Util.sendEventNotification(event);
                    }

                    long nowTimeMillis = System.currentTimeMillis();
                    long minimumPositionRequest = 10000L;
                    long requestPositionTime;
                    long imagePositionTime;

                    for (Long pos : positions) {
                        requestPositionTime = pos.longValue();
                        // Positions are truncated to whole seconds, for example 12345 becomes
                        // 12000. The rounded value is what gets stored as the last position; the
                        // event still reports the requested one.
                        imagePositionTime = (requestPositionTime / 1000L) * 1000L;

                        Object OSSeekThumbnailPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPosition_", videoId));

                        if (OSSeekThumbnailPosition != null) {
                            long seekThumbnailPosition = (Long) OSSeekThumbnailPosition;
                            Object OSThumbnails = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", videoId));

                            if (OSThumbnails == null) {
                                continue;
                            } else {
                                List<ThumbnailEntry> thumbnails = (List<ThumbnailEntry>) OSThumbnails;

                                if (thumbnails.size() == 0) {
                                    continue;
                                } else {
                                    long entryTimeout;

                                    for (ThumbnailEntry entry : thumbnails) {
                                        // The throttle distance is at least 10000 ms, raised to
                                        // the longest representation duration among the entries.
                                        if (entry.getDurationOfRepresentation() > minimumPositionRequest) {
                                            minimumPositionRequest = entry.getDurationOfRepresentation();
                                        }
                                        entryTimeout = entry.getLastTimeoutTime();
                                        // A load timeout is forgotten after 30 seconds, so the
                                        // entry becomes eligible for loading again.
                                        if (nowTimeMillis - entryTimeout > 30000L) {
                                            entry.setLastTimeoutTime(0L);
                                        }
                                    }
                                    // A position too far from the last one is only remembered, not loaded
                                    if (java.lang.Math.abs(seekThumbnailPosition - imagePositionTime) > minimumPositionRequest) {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                        continue;
                                    }
                                }
                            }
                        }
                        ThumbnailEntry entry = Util.getSeekThumbnailUrls(videoId, (imagePositionTime >= 0 ? imagePositionTime - 0L : imagePositionTime));
                        if (entry == null) {
                            continue;
                        }
                        if (entry.getType() == 1) {
                            if (entry.getRepresentation() == null) {
                                continue;
                            }
                            long entryTimeout = nowTimeMillis - entry.getLastTimeoutTime();

                            // A type 1 entry whose last timeout is under 30 seconds old is
                            // skipped. A reset time of 0 always passes this check.
                            if (entryTimeout < 30000L) {
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail - Skipped due to Timeout: ", entry.getUrl()));
                                }
                                continue;
                            }
                        } else if (entry.getType() != 2 || preload) {
                            continue;
                        }
                        try {
                            byte[] thumbFile = null;
                            String currentFile = null;
                            Bitmap bitmap = null;
                            boolean isPreloadedFile = false;

                            if (entry.getType() == 1) {
                                long number = entry.getPosition() / entry.getDurationOfRepresentation();
                                currentFile = Util.concatenate(videoData.getContext().getApplicationInfo().dataDir, "/", "UVPThumbnail_", entry.getStartIndex() + number);
                                isPreloadedFile = ((List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId))).contains(entry.getUrl());

                                if (isPreloadedFile) {
                                    // Take preloaded file
                                    try {
                                        File file = new File(currentFile);

                                        if (file.exists()) {
                                            long fileSize = file.length();

                                            if (fileSize <= (long) (Integer.MAX_VALUE)) {
                                                thumbFile = new byte[(int) fileSize];
                                                FileInputStream fin = new FileInputStream(file);

                                                // A single read that returns fewer bytes than the
                                                // file length discards the buffer, so the thumbnail
                                                // is downloaded again below instead of being used
                                                // truncated.
                                                if (fin.read(thumbFile) != fileSize) {
                                                    thumbFile = null;
                                                }
                                                fin.close();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // Handled below
                                        thumbFile = null;
                                    }
                                }
                                if (thumbFile == null) {
                                    long timeOfLoad = System.currentTimeMillis();

                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, Util.concatenate("Current Seek Thumbnail File: ", entry.getUrl()));
                                    }
                                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                                    long segmentDownloadTimeout = 2000L;

                                    if (mobile != null && !((Boolean) mobile)) {
                                        segmentDownloadTimeout = 10000L;
                                    }
                                    // Load from Url
                                    thumbFile = loadThumbnailFromUrl(videoId, null, entry.getUrl(), segmentDownloadTimeout);
                                    if (thumbFile == null) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail File - Timeout: ", entry.getUrl(), " in ", (System.currentTimeMillis() - timeOfLoad), " mSecs"));
                                        }
                                        continue;
                                    }
                                    try {
                                        File file = new File(currentFile);

                                        // An existing file is left as it is. The URL is not added
                                        // to the preloaded list here, so later calls still take
                                        // the download path for it.
                                        if (!file.exists()) {
                                            FileOutputStream out = new FileOutputStream(currentFile);

                                            out.write(thumbFile);
                                            out.close();
                                        }
                                    } catch (Exception err) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                                        }
                                    }
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, Util.concatenate("Loading Thumbnail File: ", entry.getUrl(), " in ", (System.currentTimeMillis() - timeOfLoad), " mSecs"));
                                    }
                                }
                                // When preloading, the type 1 sheet only has to reach the file;
                                // decoding and cropping are skipped.
                                if (preload) {
                                    continue;
                                }
                                int thumbWidth = 0;
                                int thumbHeight = 0;
                                int cropX;
                                int cropY;
                                int sheetWidth;
                                int sheetHeight;

                                bitmap = BitmapFactoryInstrumentation.decodeByteArray(thumbFile, 0, thumbFile.length);
                                if (bitmap == null) {
                                    continue;
                                }
                                sheetHeight = bitmap.getHeight();
                                if (sheetHeight <= 0) {
                                    continue;
                                }
                                sheetWidth = bitmap.getWidth();
                                if (sheetWidth <= 0) {
                                    continue;
                                }

                                int gridX = 1;
                                int gridY = 1;

                                if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                    try {
                                        // The tile format is read as columns "x" rows, for example
                                        // "5x4" gives 5 columns and 4 rows. A half that does not
                                        // parse falls back to 1.
                                        gridX = Integer.parseInt(entry.getTileFormat().substring(0, entry.getTileFormat().indexOf("x")));
                                    } catch (Exception ignored) {
                                        gridX = 1;
                                    }
                                }
                                if (entry.getWidth() > 0) {
                                    // The entry width and height describe the whole sheet, so one
                                    // tile is the sheet size divided by the grid, for example 800
                                    // / 5 = 160.
                                    thumbWidth = entry.getWidth() / gridX;
                                }
                                if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                    try {
                                        gridY = Integer.parseInt(entry.getTileFormat().substring(entry.getTileFormat().indexOf("x") + 1));
                                    } catch (Exception ignored) {
                                        gridY = 1;
                                    }
                                }
                                if (entry.getHeight() > 0) {
                                    thumbHeight = entry.getHeight() / gridY;
                                }
                                if (thumbWidth > 0 && thumbHeight > 0) {
                                    // This overwrites the throttle distance with this entry's
                                    // representation duration, so later positions in the same call
                                    // are compared against it instead of the largest one found
                                    // above.
                                    minimumPositionRequest = entry.getDurationOfRepresentation();
                                    long durationOfRepresentation = minimumPositionRequest;

                                    // A sheet exactly one tile high is treated as a single row
                                    // whose columns are spread evenly over the representation
                                    // duration.
                                    if (sheetHeight == thumbHeight) {
                                        // Single row of thumbnails
                                        cropX = (int) (((entry.getPosition() % durationOfRepresentation) / (durationOfRepresentation * 1.0)) * (sheetWidth / thumbWidth)) * thumbWidth;
                                        cropY = 0;
                                    } else if (sheetWidth >= thumbWidth && sheetHeight >= thumbHeight) {
                                        // Grid of thumbnails
                                        long durationPerImage;
                                        // Each tile covers an equal share, for example 100000 / (5
                                        // * 4) = 5000 ms.
                                        durationPerImage = (durationOfRepresentation) / (gridY * gridX);
                                        long number2 = (entry.getPosition() / entry.getDurationOfRepresentation());

                                        long index = (long) Math.floor(((entry.getPosition() - (number2 * entry.getDurationOfRepresentation())) * 1d / durationPerImage));

                                        index = index > 0 ? index - 1 : index;
                                        cropX = (int) (thumbWidth * (index % gridX));
                                        cropY = (int) (index / gridX * thumbHeight);
                                    } else {
                                        // A sheet smaller than one tile yields no crop.
                                        cropX = -1;
                                        cropY = -1;
                                    }
                                    if (cropX > -1 && cropY > -1) {
                                        // If the crop rectangle does not fit inside the sheet,
                                        // createBitmap throws. The catch below logs it and moves
                                        // to the next position.
                                        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, thumbWidth, thumbHeight);

                                        if (croppedBitmap != null && croppedBitmap.getWidth() == thumbWidth && croppedBitmap.getHeight() == thumbHeight) {
                                            // The last position is updated only after a thumbnail
                                            // is delivered, so the throttle above measures
                                            // distance from the last image actually sent.
                                            ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                            UVPEvent event = new UVPEvent(videoId, 42, 7);

                                            // The Thumbnail carries the requested position, not
                                            // the rounded one.
                                            event.setValue(Util.getInternalMethodKeyTag(), new Thumbnail(requestPositionTime, croppedBitmap));
                                            Util.sendEventNotification(event);
                                        }
                                    }
                                }
                            } else {
                                currentFile = Util.concatenate(videoData.getContext().getApplicationInfo().dataDir, "/", "UVPThumbnail_", entry.getStartIndex());
                                isPreloadedFile = ((List<String>) ObjectStore.getInstance().get(Util.concatenate("UVP.seekThumbnailPreloaded_", videoId))).contains(entry.getUrl());

                                if (isPreloadedFile) {
                                    // Take preloaded file
                                    try {
                                        File file = new File(currentFile);

                                        if (file.exists()) {
                                            long fileSize = file.length();

                                            if (fileSize <= (long) (Integer.MAX_VALUE)) {
                                                thumbFile = new byte[(int) fileSize];
                                                FileInputStream fin = new FileInputStream(file);

                                                if (fin.read(thumbFile) != fileSize) {
                                                    thumbFile = null;
                                                }
                                                fin.close();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // Handled below
                                        thumbFile = null;
                                    }
                                }
                                if (thumbFile == null) {
                                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                                    long segmentDownloadTimeout = 2000L;

                                    if (mobile != null && !((Boolean) mobile)) {
                                        segmentDownloadTimeout = 10000L;
                                    }
                                    // Load from Url
                                    thumbFile = loadThumbnailFromUrl(videoId, null, entry.getUrl(), segmentDownloadTimeout);
                                    try {
                                        File file = new File(currentFile);

                                        if (!file.exists()) {
                                            FileOutputStream out = new FileOutputStream(currentFile);

                                            out.write(thumbFile);
                                            out.close();
                                        }
                                    } catch (Exception err) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                                        }
                                    }
                                }
                                if (thumbFile == null) {
                                    continue;
                                }
                                bitmap = BitmapFactoryInstrumentation.decodeByteArray(thumbFile, 0, thumbFile.length);
                                if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                    // Type 2 entries give their crop rectangle directly.
                                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight());

                                    if (croppedBitmap != null && croppedBitmap.getWidth() == entry.getWidth() && croppedBitmap.getHeight() == entry.getHeight()) {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailPosition_", videoId), imagePositionTime);
                                        UVPEvent event = new UVPEvent(videoId, 42, 7);

                                        event.setValue(Util.getInternalMethodKeyTag(), new Thumbnail(requestPositionTime, croppedBitmap));
                                        Util.sendEventNotification(event);
                                    }
                                }
                            }
                        } catch (Exception err) {
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", err.getMessage()));
                            }
                        }
                    }
                }
            }
        } catch (Exception err) {
            // Just return
        }
    }
}
