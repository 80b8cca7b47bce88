package com.galsavio.android.uvp.player.resource_provider;

import android.view.View;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * URLProvider is a resource provider that plays content directly from a URL.
 */
public final class URLProvider extends AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface {

    /**
     * MIN_SDK required for this provider.
     */
    public static final int MIN_SDK = 16;

    /**
     * TAG for logging
     */
    private static final String TAG = URLProvider.class.getName();

    /**
     * event list
     */
    private final List<Integer> eventTypeList = new ArrayList<>();
    /**
     * Global storage to retain for error handling
     */
    private String playerId;
    /**
     * video data object
     */
    private VideoPlayer.VideoData videoData = null;
    /**
     * auto play flag
     */
    private boolean autoPlayFlag = true;

    /**
     * Stream id
     * <p/>
     * This value is not used by this provider.
     */
    private final String streamId = null;

    /**
     * offline/download indicator
     */
    private boolean offlineFlag = false;

    /**
     * tracks if the user is in an ad break
     */
    private boolean inAd = false;

    /**
     * tracks if the user is in an ad pod.
     */
    private boolean inAdPod = false;
    /**
     * Pause flag prevents unwanted error handling
     */
    private boolean paused = false;

    /**
     * tracks if the user has started playback.
     */
    private boolean playbackStartedFlag = false;


    /**
     * Default Constructor
     */
    public URLProvider() {
        // Listen for error events
        eventTypeList.add(9);
    }


    /**
     * This value is not used by this provider.
     *
     * @return string
     */
    public String getId() {
        // Never assigned, so this always returns null.
        return streamId;
    }


    /**
     * Return a flag indicating if we are in ad break.
     *
     * @return the ad break flag
     */
    @Override
    public boolean isInAd() {
        return inAd;
    }


    /**
     * Set a flag indicating if we are in ad break.
     *
     * @param inAd flag indicating if in ad break
     */
    @Override
    public void setInAd(boolean inAd) {
        this.inAd = inAd;
    }

    /**
     * Return a flag indicating if we are in an ad pod.
     *
     * @return the ad pod flag
     */
    @Override
    public boolean isInAdPod() {
        return inAdPod;
    }


    /**
     * Load content from the supplied configuration
     *
     * @param playerId Id of player
     * @param resourceConfiguration configuration
     * @throws Exception in the event of loading error.
     */
    public void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception {
        this.playerId = playerId;

        // Establish event handler
        EventDistributor.getInstance().subscribe(
                Util.concatenate("UVP.", "urlProvider_", playerId),
                this,
                eventTypeList);

        // Set AutoPlay flag
        autoPlayFlag = (Boolean) resourceConfiguration.getMetadata(611);
        // Unboxing throws NullPointerException if key 611 is missing. A stored pending-play value
        // is read only when autoplay is false, and it may set the flag either way.
        if (!autoPlayFlag) {
            Object pendingPlay = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
            if (pendingPlay != null) {
                autoPlayFlag = (boolean) pendingPlay;
            }
        }
        // Removed unconditionally, so a pending play affects only this load.
        ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));

        // Establish base video data
        videoData = resourceConfiguration.getVideoData();
        // Without video data the load stops after subscribing and consuming any pending play.
        if (videoData == null) {
            return;
        }
        videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

        // Set processing indicator for new video
        Util.setVideoData(playerId, videoData);

        // Perform Video Information preprocessing
        UVPEvent videoInfoPreprocessEvent = new UVPEvent(playerId, 7);
        videoInfoPreprocessEvent.setValue(Util.getInternalMethodKeyTag(), resourceConfiguration);
        Util.sendEventNotification(videoInfoPreprocessEvent);

        // Collect and set offline flag
        offlineFlag = Util.isOffline(resourceConfiguration);
        videoData.setOfflineDownload(Util.getInternalMethodKeyTag(), offlineFlag);

        // Preprocess configuration based on slot specifics
        videoData.setContext(Util.getInternalMethodKeyTag(), resourceConfiguration.getContext());
        String contentUri = (String) resourceConfiguration.getMetadata(103);
        // Redirects are resolved before the proxy is applied. Both run once, using the context set
        // just above.
        contentUri = Util.followRedirects(playerId, videoData.getContext(), contentUri);
        contentUri = Util.applyProxy(playerId, contentUri);
        videoData.setContentUri(Util.getInternalMethodKeyTag(), contentUri);
        // Derived from the final URI after redirects and proxy.
        videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
        videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(),
                (String) resourceConfiguration.getMetadata(105),
                (String) resourceConfiguration.getMetadata(104));
        // Unboxing throws NullPointerException if key 400 is missing.
        videoData.setLive(Util.getInternalMethodKeyTag(), (Boolean) resourceConfiguration.getMetadata(400));
        videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 1);
        videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
        // Copies key 640 into key 427 as is, so a missing value is stored as null.
        videoData.setMetadata(Util.getInternalMethodKeyTag(), 427, resourceConfiguration.getMetadata(640));

        // Notify post processing
        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));

        // Load Player
        if (videoData.getContentUri() != null) {
            // Reached only with a non-null URI. A null URI is reported as exception code 22
            // without throwing. This method has no catch, so exceptions from earlier steps reach
            // the caller directly.
            videoData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);
            videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
            loadPlayer(playerId, videoData);
        }
        else {
            // Set exception
            PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Content URL Empty", new PlaybackAssetAccessException("Content Unavailable Error", null), 22);

            // Log Exception
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Exception (148): Content Unavailable");
            }
        }
    }


    /**
     * Load the player with the supplied media configuration data.
     *
     * @param playerId Id of player
     * @param videoData video data
     */
    private void loadPlayer(String playerId, VideoPlayer.VideoData videoData) {

        try {
            // Reapplied on every call, because the live reload in onEvent may run after resume()
            // set the flag to true.
            videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

            // Empty content, simulate completion
            if (videoData.getContentUri() == null) {
                if (videoData.getAdFlag()) {
                    Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                }
                else {
                    Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                }
                return;
            }

            Object loadTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
            if (loadTime != null) {
                // The stored value must be a Long in milliseconds. For example, 1000 stored and
                // 1450 now logs 450 ms.
                long processingTime = System.currentTimeMillis() - (long) loadTime;
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (Provider Load): ", processingTime, " mSecs"));
                }
            }

            // Live content starts even when offline. Only this branch sets playbackStartedFlag,
            // which gates the reload in onEvent.
            if (!offlineFlag || videoData.getLiveFlag()) {
                UVPAPI.getInstance().startPlayer(playerId, videoData);
                playbackStartedFlag = true;
            }
            else {
                if (Util.isExternalDownloader(playerId)) {
                    // Offline playback through an external downloader starts the player without
                    // setting playbackStartedFlag. Otherwise the stream details are handed to the
                    // downloader through event 32, followed by event 10.
                    if (videoData.isOfflinePlayback()) {
                        UVPAPI.getInstance().startPlayer(playerId, videoData);
                    }
                    else {
                        UVPEvent externalDownloaderVideoDataEvent = new UVPEvent(playerId, 32, 8);
                        // Requires DRM info. A null getDrm() throws, and the catch reports that as
                        // warning 26.
                        externalDownloaderVideoDataEvent.setValue(Util.getInternalMethodKeyTag(),
                                new ExternalDownloaderVideoData(videoData.getDrm().getType(), videoData.getDrm().getUri(), videoData.getContentUri(), videoData.getContentType(), videoData.getClosedCaptionUriMap()));
                        Util.sendEventNotification(externalDownloaderVideoDataEvent);
                        Util.sendEventNotification(new UVPEvent(playerId, 10));
                    }
                }
                else {
                    // Offline non-live content without an external downloader is refused with code
                    // 26.
                    PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 26);
                }
            }
        }
        catch (Exception exception) {
            // Exceptions become warning 26 and are not rethrown, so callers never see start
            // failures.
            PlayListManager.getInstance().setWarning(playerId, "Playback Error", exception.getMessage(), exception, 26);
        }
    }


    /**
     * Handle resume of content playback
     */
    public void resume() {
        // Set autoplay to true
        autoPlayFlag = true;

        // Reset pause flag...can now handle events
        paused = false;

        // Restart content video from current position
        Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
    }


    /**
     * Check if provider is paused
     *
     * @return paused
     */
    public boolean isPaused() {
        return paused;
    }


    /**
     * Handle pause of content playback
     */
    public void pause() {
        // Set flag to disregard most events
        paused = true;

        // Pause Playback
        Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
    }


    /**
     * Start this provider instance
     */
    @Override
    public void start() {
        // Reset pause flag...can now handle events
        paused = false;

        // Re-establish event handler
        EventDistributor.getInstance().subscribe(Util.concatenate("UVP.", "urlProvider_", playerId), this, eventTypeList);
    }


    /**
     * Stop this provider instance
     */
    @Override
    public void stop() {

        // Set pause flag...can not handle events
        paused = true;

        // Remove event handler
        EventDistributor.getInstance().unSubscribe(Util.concatenate("UVP.",
                "urlProvider_", playerId), this, eventTypeList);

        // Stop Playback
        Util.sendEventNotification(new UVPEvent(playerId, 27, 2));

        // Remove this from the resource provider list
        PlayListManager.getInstance().removeResourceProvider(playerId);
    }


    /**
     * Get the EOF timer in milliseconds
     *
     * @return EOF timer in milliseconds
     */
    public long getContentCountDownTimer() {
        try {
            // Remaining time is duration minus position, for example 600000 - 150000 = 450000 ms.
            // It can go negative if position passes duration. -1 is returned only when UVPAPI
            // throws.
            long contentDuration = UVPAPI.getInstance().getContentDuration(playerId);
            long contentPosition = UVPAPI.getInstance().getContentPosition(playerId);
            return (contentDuration - contentPosition);
        }
        catch (UVPAPIException e) {
            //No action
        }
        return -1;
    }

    /**
     * Not used by this resource provider
     */
    @Override
    public void disableAdPostroll() {

    }


    /**
     * Seek to pos
     *
     * @param pos position
     * @param fastFlag values for fast flag
     * @return new position
     */
    public long seekTo(long pos, boolean fastFlag) {
        // No seek is performed. The requested position is returned unchanged.
        return (pos);
    }


    /**
     * Handler for events fired from a delegate
     *
     * @param eventObj UVPEvent
     */
    public void onEvent(UVPEvent eventObj) {

        // ToDo: Switch on event type
        if (!eventObj.getPlayerId().equals(playerId)) {
            // Events for other players are ignored. Nothing matches before loadContent sets
            // playerId.
            return;
        }

        // Only error events after a startPlayer call from the first branch of loadPlayer are
        // handled, and the paused flag is not checked. Error class 100 on a live stream with a
        // network connection reloads the player.
        if (eventObj.getType() == 9 && playbackStartedFlag) {
            // Check for error class 100
            if (eventObj.getError().getErrorClass() == 100) {
                // Check for Live and network connection
                VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData)) {
                    // Restart
                    try {
                        loadPlayer(playerId, videoData);
                        // Counted after loadPlayer returns. loadPlayer handles its own exceptions,
                        // so a failed restart is still counted.
                        Util.incrementAutoReloadCount(playerId);
                    }
                    catch (Exception exception) {
                        PlayListManager.getInstance().setWarning(playerId, "Playback Error", exception.getMessage(), new PlaybackAssetAccessException(exception.getMessage(), exception), 30);
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (150): Reloading Live Stream -> ", exception.getMessage()));
                        }
                    }
                }
            }
        }
    }

    public int getMinSdk() {
        return MIN_SDK;
    }

    public long getAdCountDownTimer() {
        // -1 signals that there is no ad countdown.
        return -1;
    }

    public void adjustBitrate() { /* Not used by this resource provider */ }

    public boolean skipAd() {
        // Ads cannot be skipped through this provider.
        return false;
    }

    @Override
    public void replaceOverlays(View myLayout) { }

    @Override
    public void replaceAdTagParameters(Map<String, String> rahm) { }

    @Override
    public boolean isInAdSnap() { return false;}

    @Override
    public void skipNextAdPod() { }

    /**
     * Alert the provider that we've click on a linear ad
     */
    @Override
    public void onAdClicked() { }

    @Override
    public boolean isSSAI() {
        // This provider never reports server-side ad insertion.
        return false;
    }

}
