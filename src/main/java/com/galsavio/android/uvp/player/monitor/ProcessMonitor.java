/*
 * Singleton that checks a playing player's health and reports problems as PlayListManager
 * warnings. analyze flags a high custom thread count. Once playback position passes 60000, it also
 * compares heap growth against a remembered baseline and the device memory class. It asks for a
 * bitrate adjustment through ObjectStore when CPU usage metadata exceeds 80. The memory baseline
 * and check time are instance fields shared by every player id passed in, and the memory check
 * compares values across calls, so it needs analyze to run more than once. getDeviceParameters
 * separately gives a snapshot of build properties.
 */
package com.galsavio.android.uvp.player.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.HashMap;
import java.util.Map;

public class ProcessMonitor {
    
    public static final String DEVICE = "DEVICE";
    public static final String DEVICE_BRAND = "BRAND";
    public static final String DEVICE_PRODUCT = "PRODUCT";
    public static final String DEVICE_MANUFACTURER = "MANUFACTURER";
    public static final String DEVICE_MODEL = "MODEL";
    public static final String DEVICE_API = "API";
    
    private static final int THREAD_WARNING_COUNT = 10;
    private static final String TAG = ProcessMonitor.class.getName();
    private static ProcessMonitor thisInstance = null;
    
    /**
     * Heap size baseline in bytes; -1 means not yet recorded. It is set on the first long-form
     * analyze call and afterwards raised only when the heap more than doubles.
     */
    private long lastMemoryAllocation = -1L;
    /**
     * Start of the current memory-check window. It is set at construction and moved forward only
     * when a memory warning fires, so once 60000 ms have passed the check runs on every call until
     * a warning does fire.
     */
    private long memoryAllocationCheckTime = System.currentTimeMillis();
    private static final double CPU_THRESHOLD = 80.0;
        
    private ProcessMonitor() {
    }

    /**********************************************************************************************
     * getInstance
     *
     * @return ProcessMonitor
     *********************************************************************************************/
    public static ProcessMonitor getInstance() {
        // The class-level lock makes creation happen at most once, even if threads race on the
        // first call.
        synchronized (ProcessMonitor.class) {
            if (thisInstance == null) {
                thisInstance = new ProcessMonitor();
            }
        }
        return thisInstance;
    }
    
    /**********************************************************************************************
     * getDeviceParameters - returns a map of device parameters
     *
     * @return Map<String, String>
     *********************************************************************************************/
    public static Map<String, String> getDeviceParameters() {
        // A new map is built on each call; the SDK level is turned into a string so every value is
        // a String.
        Map<String, String> params = new HashMap<>();
        params.put(DEVICE_BRAND, Build.BRAND);
        params.put(DEVICE, Build.DEVICE);
        params.put(DEVICE_MANUFACTURER, Build.MANUFACTURER);
        params.put(DEVICE_MODEL, Build.MODEL);
        params.put(DEVICE_PRODUCT, Build.PRODUCT);
        params.put(DEVICE_API, "" + Build.VERSION.SDK_INT);
        return params;
    }

    public void analyze(String playerId) {
        try {
            // Nothing is checked while the player is not playing.
            if (!UVPAPI.getInstance().isPlaying(playerId)) {
                return;
            }
            int threadCount = PlayListManager.getInstance().getCustomThreadCount(playerId);
            if (threadCount > THREAD_WARNING_COUNT) {
                // Code 42 identifies this warning, and the detail pairs the count with the limit
                // of 10. For example, a count of 12 trips it while 10 does not.
                PlayListManager.getInstance().setWarning(playerId, "High Thread Count", Util.concatenate("Thread Count = ", threadCount, "/", THREAD_WARNING_COUNT), new MonitoringException("High Thread Count", null), 42);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().warn(TAG, Util.concatenate("Thread Count = ", threadCount, "/", THREAD_WARNING_COUNT));
                }
            }
            boolean longform = false;
            Context context = null;
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                context = videoData.getContext();
                // Long-form only when position metadata exists and exceeds 60000. Missing video
                // data leaves longform false, so the later videoData access is reached only when
                // video data is present.
                if (videoData.getMetadata(VideoPlayer.VideoData.METADATA_PLAYBACK_POSITION) != null && (long)videoData.getMetadata(VideoPlayer.VideoData.METADATA_PLAYBACK_POSITION) > 60000L) {
                    longform = true;
                }
            }
            if (longform) {
                boolean highMemory = false;
                long ts = System.currentTimeMillis();
                if (lastMemoryAllocation > -1L) {
                    // Memory is inspected only after more than 60000 ms have passed since the
                    // window start.
                    if ((ts - memoryAllocationCheckTime) > 60000L) {
                        long currentSize = Runtime.getRuntime().totalMemory();
                        // Example: with a 40 MB baseline, a heap of 90 MB exceeds 80 MB, so the
                        // warning fires and 90 MB becomes the new baseline; at 70 MB nothing
                        // changes.
                        if (currentSize > (lastMemoryAllocation * 2)) {
                            lastMemoryAllocation = currentSize;
                            highMemory = true;
                        }
                        if (!highMemory && context != null) {
                            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                            if (am != null) {
                                int allowedSize = am.getMemoryClass();
                                // getMemoryClass is in megabytes, so it is scaled to bytes; with
                                // 256 the limit is 268,435,456 bytes. The stored baseline, not the
                                // current size, is compared against it.
                                if (lastMemoryAllocation > (allowedSize * 1024 * 1024)) {
                                    highMemory = true;
                                }
                            }
                        }
                    }
                } else {
                    // The first long-form pass only records a baseline, so no memory warning can
                    // fire on it.
                    lastMemoryAllocation = Runtime.getRuntime().totalMemory();
                }                
                if (highMemory) {
                    PlayListManager.getInstance().setWarning(playerId, "High Memory Usage", null, new MonitoringException("High Memory Usage", null), 43);
                    memoryAllocationCheckTime = ts;
                }
                if (videoData.getMetadata(VideoPlayer.VideoData.METADATA_CPU_USAGE) != null) {
                    double cpuLoad = (double)videoData.getMetadata(VideoPlayer.VideoData.METADATA_CPU_USAGE);
                    if (cpuLoad > CPU_THRESHOLD) {
                        // Above 80 the value 4 is stored under a per-player key for other code to
                        // read. Below that nothing is written, and an earlier entry stays in
                        // place.
                        ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId), 4);
                    }
                }
            }
        } catch (UVPAPIException error) {
            // Only UVPAPIException is caught and turned into warning 44; other exceptions reach
            // the caller.
            PlayListManager.getInstance().setWarning(playerId, "Metrics Error", error.getMessage(), new MonitoringException("Metrics Error", error), 44);
        }
    }
}
