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
 * SyncbakProvider is a resource provider for Syncbak content URLs.
 */
public final class SyncbakProvider extends AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface {

    public static final int MIN_SDK = 16;

    // Logging
    private final String TAG = SyncbakProvider.class.getName();

    // Events
    private final List<Integer> eventTypeList = new ArrayList<>();
    // Global storage to retain for error handling
    private String playerId;
    // Video Data
    private VideoPlayer.VideoData videoData = null;
    // Flags
    private boolean autoPlayFlag = true;
    /**
     * Never assigned, so getId() always returns null.
     */
    private final String streamId = null;
    private boolean offlineFlag = false;
    // Status
    private boolean inAd = false;
    private boolean inAdPod = false;
    private boolean paused = false;
    private boolean playbackStartedFlag = false;

    /**
     * Default Constructor
     */
    public SyncbakProvider() {
        // Listen for error events
        eventTypeList.add(9);
    }

    /**
     * Get Id
     *
     * @return id
     */
    public String getId() {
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
     * Return a flag indicating if we are in ad ad pod.
     *
     * @return the ad pod flag
     */
    @Override
    public boolean isInAdPod() {
        return inAdPod;
    }


    @Override
    public void replaceAdTagParameters(Map<String, String> rahm) {

    }


    /**
     * Load the content on the provided playerId from the supplied configuration
     *
     * @param playerId id of player
     * @param resourceConfiguration configuration
     * @throws Exception in the event of unrecoverable errors
     */
    public void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception {
        // Stored first because stop(), onEvent() and the countdown all work from this id.
        this.playerId = playerId;

        // Establish event handler
        EventDistributor.getInstance().subscribe(
                Util.concatenate("UVP.", "syncbakProvider_", playerId),
                this,
                eventTypeList);

        // Set AutoPlay flag
        autoPlayFlag = (Boolean) resourceConfiguration.getMetadata(611);
        // Unboxing throws NullPointerException if key 611 is missing. A stored pending-play value
        // is consulted only when autoplay is false, and it can set the flag either way.
        if (!autoPlayFlag) {
            Object pendingPlay = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
            if (pendingPlay != null) {
                autoPlayFlag = (boolean)pendingPlay;
            }
        }
        // Removed whether or not it was read, so a pending play applies to one load only.
        ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));
        offlineFlag = Util.isOffline(resourceConfiguration);
        
        // Establish base video data
        videoData = resourceConfiguration.getVideoData();
        // Without video data the load ends here, after subscribing and consuming any pending play.
        // The player is not loaded.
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

        // Preprocess configuration based on slot specifics
        videoData.setContext(Util.getInternalMethodKeyTag(), resourceConfiguration.getContext());
        videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(),
                (String) resourceConfiguration.getMetadata(105),
                (String) resourceConfiguration.getMetadata(104));
        
        // Set content uri with proxy and redirects
        String contentUri = (String) resourceConfiguration.getMetadata(103);
        // loadSyncbakContent follows redirects and applies the proxy again to this result, so both
        // steps run twice per load.
        contentUri = Util.followRedirects(playerId, videoData.getContext(), contentUri);
        contentUri = Util.applyProxy(playerId, contentUri);
        videoData.setContentUri(Util.getInternalMethodKeyTag(), contentUri);
        // Unboxing throws NullPointerException if key 400 is missing.
        videoData.setLive(Util.getInternalMethodKeyTag(), (Boolean) resourceConfiguration.getMetadata(400));

        // Load Player
        loadSyncbakContent(playerId, videoData);
    }


    /**
     * Resolve the content URI and load the player
     */
    private void loadSyncbakContent(String playerId, VideoPlayer.VideoData videoData) throws Exception {

        // Exceptions are logged in debug mode and then rethrown to the caller of loadContent.
        try {
            // Follow redirects and apply proxy
            String contentUri = videoData.getContentUri();
            contentUri = Util.followRedirects(playerId, videoData.getContext(), contentUri);
            contentUri = Util.applyProxy(playerId, contentUri);
            videoData.setContentUri(Util.getInternalMethodKeyTag(), contentUri);
            // Content type comes from the final URI after redirects and proxy.
            videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
            videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
            videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 3);

            // Sent before the null check, so it fires even when the content URI is empty.
            Util.sendEventNotification(new UVPEvent(playerId, 6, 2));

            // Load Player
            if (videoData.getContentUri() != null) {
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);
                loadPlayer(playerId, videoData);
            }
            else {
                // Set exception
                PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Content URL Empty", new PlaybackAssetAccessException("Content Unavailable Error", null), 22);


                // Log Exception
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, "Exception (146): Content Unavailable");
                }
            }

        }
        catch (Exception exception) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (96): ", exception.getMessage()));
            }
            throw exception;
        }
    }


    /**
     * Load the player with the supplied media configuration data.
     *
     * @param playerId id of player
     * @param videoData video data
     */
    private void loadPlayer(String playerId, VideoPlayer.VideoData videoData) {
        try {
            // Reapplied on every call, because onEvent reloads through this method after resume()
            // may have set the flag to true.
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
                // 1450 now gives 450 ms.
                long processingTime = System.currentTimeMillis() - (long) loadTime;
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (Provider Load): ", processingTime, " mSecs"));
                }
            }

            // Live streams start even when offline. Offline non-live content goes only to an
            // external downloader. Without one, nothing is started and no error is raised.
            // playbackStartedFlag is set only on this path, and it gates the live reload in
            // onEvent.
            if (!offlineFlag || videoData.getLiveFlag()) {
                UVPAPI.getInstance().startPlayer(playerId, videoData);
                playbackStartedFlag = true;
            }
            else {
                if (Util.isExternalDownloader(playerId)) {
                    UVPEvent externalDownloaderVideoDataEvent = new UVPEvent(playerId, 32, 8);
                    // Requires DRM info. A null getDrm() throws, and the catch below reports that
                    // as warning 26.
                    externalDownloaderVideoDataEvent.setValue(Util.getInternalMethodKeyTag(),
                            new ExternalDownloaderVideoData(videoData.getDrm().getType(), videoData.getDrm().getUri(), videoData.getContentUri(), videoData.getContentType(), videoData.getClosedCaptionUriMap()));
                    Util.sendEventNotification(externalDownloaderVideoDataEvent);
                    Util.sendEventNotification(new UVPEvent(playerId, 10));
                }
            }
        }
        catch (Exception exception) {
            // Exceptions become warning 26 and are not rethrown, so callers of loadPlayer do not
            // see playback start failures.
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
     *
     */
    @Override
    public void start() {
        // Reset pause flag...can now handle events
        paused = false;

        // Re-establish event handler
        EventDistributor.getInstance().subscribe(Util.concatenate("UVP.",
                "syncbakProvider_", playerId), this, eventTypeList);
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
                "syncbakProvider_", playerId), this, eventTypeList);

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
            // The result can be negative if position passes duration. -1 is returned only when
            // UVPAPI throws.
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
        // No seek is performed here. The requested position is returned unchanged.
        return( pos );
    }


    /**
     * Handler for events fired from a delegate
     */
    @Override
    public void onEvent(UVPEvent eventObj) {
        // ToDo: Switch on event type
        if (!eventObj.getPlayerId().equals(playerId)) {
            // Events for other players are ignored. Before loadContent sets playerId, no event
            // matches.
            return;
        }

        // Only error events after a successful startPlayer are handled, and the paused flag is not
        // consulted here. Error class 100 on a live stream with a network connection triggers a
        // reload.
        if (eventObj.getType() == 9 && playbackStartedFlag) {
            // Check for error class 100
            if (eventObj.getError().getErrorClass() == 100) {
                // Check for Live and network connection
                VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData)) {
                    // Restart
                    try {
                        loadPlayer(playerId, videoData);
                        // Counted after loadPlayer returns. Because loadPlayer handles its own
                        // exceptions, the count rises even when the restart failed.
                        Util.incrementAutoReloadCount(playerId);
                    }
                    catch (Exception exception) {
                        PlayListManager.getInstance().setWarning(playerId, "Playback Error", exception.getMessage(), new PlaybackAssetAccessException(exception.getMessage(), exception), 30);
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (147): Reloading Live Stream -> ", exception.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Not used by this resource provider
     *
     * @return countdown timer
     */
    public long getAdCountDownTimer() {
        // -1 signals that no ad countdown exists.
        return -1;
    }


    /**
     * Not used by this resource provider
     *
     * @return skip flag
     */
    public boolean skipAd() {
        return false;
    }


    /**
     * Not used by this resource provider
     */
    public void adjustBitrate() {
    }

    /**
     * Not used by this resource provider
     */
    @Override
    public void replaceOverlays(View myLayout) {

    }


    /**
     * @return Minimum sdk required for this provider.
     */
    @Override
    public int getMinSdk() {
        return MIN_SDK;
    }

    /**
     * Check if in an ad snap
     *
     * @return boolean representing if on adSnap
     */
    @Override
    public boolean isInAdSnap() {
        // This provider never reports an ad snap.
        return false;
    }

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
