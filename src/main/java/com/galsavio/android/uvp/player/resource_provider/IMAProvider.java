/*
 * Plays one content resource with client-side ads requested through the IMA SDK, bridging the SDK
 * to the shared UVP player. loadContent prepares the content VideoData on a worker thread and then
 * either starts content at once or calls loadAds, which builds the ad request on a posted
 * runnable. The SDK drives playback through the VideoAdPlayer made in createVideoAdPlayer and
 * through the inner Listener. The Listener reacts to the loaded ads manager, to ad events and to
 * ad errors by pausing content, playing an ad on the shared player, or resuming content at its
 * saved position. Player events reach onEvent through a per-player subscription and feed progress,
 * completion and errors back to the SDK callbacks. A timer started by loadAds raises a synthetic
 * load error after 15 seconds unless an ad event, an ad error, a content pause or resume, or stop
 * cancels it first.
 */
package com.galsavio.android.uvp.player.resource_provider;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UrlSubstition;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAd;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resource provider that plays content with client-side ads requested through the IMA SDK.
 *
 */

public final class IMAProvider extends AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface {
    private static final String TAG = IMAProvider.class.getName();
    public static final String VERSION="3.19.4";
    /**
     * Passed to AdsRenderingSettings.setEnablePreloading in loadAds.
     */
    private static final boolean AD_PRELOAD = true;

    /**
     * Event types this provider subscribes to for its player; the constructor fills it, and the
     * same list is used for both subscribe and unSubscribe so the two calls match.
     */
    private final List<Integer> eventTypeList = new ArrayList<>();
    public static final int MIN_SDK = 16;
    /**
     * Prefix handed to UrlSubstition.applySubstitutions when the ad tag URL is built in loadAds.
     */
    public static final String CUSTOM_ADSERVER_DATA_PREFIX = "ima.ad_";
    /**
     * Callbacks the SDK registers through addCallback; loadAd, onEvent and cleanupInternal report
     * onLoaded, onPlay, onEnded, onAdProgress and onContentComplete to each of them in turn.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>();
    /**
     * Content progress given to the ads request; while the provider is paused or the player is
     * backgrounded it reports VIDEO_TIME_NOT_READY instead of a position.
     */
    private final ContentProgressProvider contentProgressProvider = new ContentProgressProvider() {
        @Override
        public VideoProgressUpdate getContentProgress() {
            if (paused || isBackgrounded())
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            return getVideoProgress();
        }
    };
    ImaSdkFactory imaFactory;
    private VideoAdPlayer videoAdPlayer;
    private Context context;
    private VideoPlayer.VideoData contentVideoData;
    private VideoPlayer.VideoData adVideoData;
    /**
     * Content position saved by pauseContent when an ad break interrupts playback; -1 means
     * nothing has been saved yet, and resumeContent seeks to it only when it is above 0, then sets
     * it to 0.
     */
    private long pausePosition = -1;
    /**
     * True from playAd until stopAd, a subtype 2 event of type 1, skipAd or an ad-only error;
     * getVideoProgress uses it to choose between ad and content positions.
     */
    private boolean adPlaying = false;
    /**
     * Set by pause, by stop and by onAdsManagerLoaded when autoplay is off; while true,
     * Listener.onAdEvent drops events and both progress providers report not ready.
     */
    private boolean paused = false;
    /**
     * Whether playback should begin on its own; loadContent resolves it from configuration and any
     * pending play request, and resume forces it to true.
     */
    private boolean autoPlayFlag = true;
    private boolean disablePostRollFlag = false;
    private VideoAd videoAd;
    private String playerId;
    private Ad ad = null;
    private String streamId = null;
    private boolean liveFlag = false;
    /**
     * Guards resumeContent so content is loaded only once per ad break; pauseContent clears it so
     * the next content resume can run.
     */
    private boolean contentStarted = false;
    /**
     * Once true, resumeContent is not triggered by CONTENT_RESUME_REQUESTED and ad load or play
     * errors are ignored; adsDone then treats the session as finished.
     */
    private boolean contentCompleted = false;
    private AdsManager imaAdsManager;
    private AdsLoader imaAdsLoader;
    private AdsRenderingSettings adsRenderingSettings;
    private AdDisplayContainer adDisplayContainer;
    /**
     * Mirrors the adFlag of the last VideoData passed to loadPlayer; loadPlayer compares it with
     * the new data to detect the start and end of an ad pod.
     */
    private boolean inAd = false;
    private boolean inAdPod = false;
    private boolean adOnlyFlag = false;
    private boolean contentOnlyFlag = false;
    /**
     * Ensures the type 6, subtype 2 event is sent at most once per provider; each of the four
     * places that send it checks and then sets this flag.
     */
    private boolean loadEndSent = false;
    /**
     * Set when a LOADED ad event carries an ad and cleared when playAd starts an ad; while true,
     * resumeContent marks ad breaks the resume position has already passed as played.
     */
    private boolean adLoadedFlag = false;
    private AdMediaInfo adMediaInfo;
    private String adUriStr = null;
    private boolean offlineFlag = false;
    private boolean skipAd;
    private boolean skippableAds;
    private ViewGroup adUiContainer;
    /**
     * Last computed progress and the time it was computed; getVideoProgress returns the cached
     * value while it is under 500 ms old.
     */
    private VideoProgressUpdate videoProgressUpdate;
    private long videoProgressUpdateTime = -1;
    private CustomThread contentLoadThread = null;
    /**
     * Ensures the ads manager is initialised only once, either in onAdsManagerLoaded or, when
     * autoplay was off, later in resume.
     */
    private boolean adsManagerInitFlag = false;
    private boolean enableOMIDFlag = false;
    private AdsRequest request = null;
    private ResourceConfiguration resourceConfiguration = null;
    /**
     * The load timer loop runs while this is true; resumeContent, pauseContent, stop, stopIMA and
     * the Listener clear it to cancel the timeout error.
     */
    private boolean loadTimerThread;
    /**
     * Start time of the load timer; setting it to -1 also cancels the timer, because the
     * elapsed-time test then exceeds 15000 ms and the check after the loop returns early.
     */
    private long initTime;
    /**
     * Rounded content position from the last progress update; playAd treats 0 as "no content
     * played yet" when it builds a pre-roll entry.
     */
    private float contentTime = 0;
    /**
     * Ad breaks built from the ads manager cue points, or the single pre-roll entry playAd
     * creates; stored on the content VideoData as its ad list.
     */
    private List<VideoAd> adPodList = null;
    private List<View> overlayList = null;
    private boolean skipAdFlag = false;
    /**
     * Prevents modifyAdPodTypes from running more than once after a duration becomes known;
     * onAdsManagerLoaded resets it when a new cue point list arrives.
     */
    private boolean adPodsAdjusted = false;
    /**
     * Set after content has been handed to the player; only then does onEvent try to reload a live
     * stream after an error of class 100.
     */
    private boolean playbackStartedFlag = false;
    /**
     * Content duration cached by onEvent; fetched while it is still 0, so a player that reports 0
     * is asked again on the next event.
     */
    private long duration = 0;
    /**
     * Single Listener registered with both the ads loader and the ads manager, so ad events, ad
     * errors and the loaded manager all share its synchronized handling.
     */
    private final Listener listener = new Listener();

    /**
     * Defines the IMA provider.
     */
    public IMAProvider() {
        // Each type added here has a matching case in onEvent; a type added here without a case is
        // delivered but ignored.
        eventTypeList.add(3);
        eventTypeList.add(4);
        eventTypeList.add(34);
        eventTypeList.add(10);
        eventTypeList.add(9);
        eventTypeList.add(1);
        eventTypeList.add(24);
        eventTypeList.add(6);
    }

    private boolean isBackgrounded() {
        // A missing per-player flag counts as not backgrounded; the stored value must be a Boolean
        // for the cast to succeed.
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));
        return (o != null && (Boolean) o);
    }

    @Override
    public String getId() {
        // Returns the id found by PlatformProvider when configuration metadata 100 is present;
        // otherwise it stays null.
        return streamId;
    }

    @Override
    public boolean isInAd() {
        return inAd;
    }

    @Override
    public void setInAd(boolean flag) {
        inAd = flag;
    }

    @Override
    public boolean isInAdPod(){
        return inAdPod;
    }

    @Override
    public void loadContent(final String playerId, final ResourceConfiguration resourceConfiguration) throws Exception {
        this.playerId = playerId;
        EventDistributor.getInstance().subscribe(Util.concatenate("UVP.", "imaProvider_", playerId), this, eventTypeList);
        contentStarted = false;
        // Metadata 400 is cast straight to boolean, so configuration must supply it; a missing
        // value throws NullPointerException on unboxing, which propagates out of loadContent.
        liveFlag = (boolean) resourceConfiguration.getMetadata(400);
        this.resourceConfiguration = resourceConfiguration;
        contentLoadThread =
                PlayListManager.getInstance().newCustomThread(
                        playerId,
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Autoplay comes from configuration; when it is off, a pending
                                    // play request stored for this player can switch it on, and
                                    // the request is removed either way so it applies to only this
                                    // load.
                                    autoPlayFlag = (boolean) resourceConfiguration.getMetadata(611);
                                    if (!autoPlayFlag) {
                                        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
                                        if (o != null)
                                            autoPlayFlag = (Boolean) o;
                                    }
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));

                                    offlineFlag = Util.isOffline(resourceConfiguration);

                                    // A postroll disabled earlier through disableAdPostroll stays
                                    // disabled; configuration can only switch it on here.
                                    if (!disablePostRollFlag)
                                        disablePostRollFlag = (boolean) resourceConfiguration.getMetadata(613);

                                    // Metadata 602 set to false requests skipping the next ad
                                    // break, but a value of 607 at or above 0 overrides it; for
                                    // example 602 false with 607 equal to 0 leaves skipAdFlag
                                    // false.
                                    if (resourceConfiguration.getMetadata(602) != null && !(boolean) resourceConfiguration.getMetadata(602))
                                        skipAdFlag = true;

                                    if (resourceConfiguration.getMetadata(607) != null && (int) resourceConfiguration.getMetadata(607) > -1)
                                        skipAdFlag = false;

                                    contentVideoData = resourceConfiguration.getVideoData();
                                    // Without video data the thread ends here: no player is loaded
                                    // and no load-end event is sent.
                                    if (contentVideoData == null)
                                        return;

                                    // Autoplay and registration with Util and ObjectStore happen
                                    // before the remaining fields are filled; the fields are then
                                    // set through the same contentVideoData reference.
                                    contentVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

                                    Util.setVideoData(playerId, contentVideoData);
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.videoData0_", playerId), contentVideoData);

                                    contentVideoData.setContext(Util.getInternalMethodKeyTag(), resourceConfiguration.getContext());
                                    context = contentVideoData.getContext();

                                    contentVideoData.setContentUri(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(103));
                                    contentVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(contentVideoData.getContentUri()));
                                    contentVideoData.setContentId(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(110));
                                    contentVideoData.setName((String) resourceConfiguration.getMetadata(107));
                                    contentVideoData.setTitle((String) resourceConfiguration.getMetadata(106));

                                    contentVideoData.setLive(Util.getInternalMethodKeyTag(), (boolean) resourceConfiguration.getMetadata(400));
                                    contentVideoData.setStartBitrate(resourceConfiguration.getVideoData().getStartBitrate());
                                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);
                                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                                    skipAd = false;

                                    // The video data's own metadata 602 must hold a long when
                                    // present; any positive value makes the first playAd discard
                                    // its ad break and resume content.
                                    if (contentVideoData.getMetadata(602) != null) {
                                        long value = (long) contentVideoData.getMetadata(602);
                                        skipAd = (value > 0);
                                    }

                                    // When metadata 100 is present, PlatformProvider loads the
                                    // platform content for this player first; if the content URI
                                    // is still null afterwards, load-end is sent and no ads are
                                    // requested.
                                    if (resourceConfiguration.getMetadata(100) != null) {
                                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 900, resourceConfiguration.getMetadata(100));
                                        PlatformProvider platformProvider = new PlatformProvider();
                                        platformProvider.loadPlatformContent(playerId, resourceConfiguration, false);
                                        streamId = platformProvider.getId();

                                        if (contentVideoData.getContentUri() == null) {
                                            if (!loadEndSent) {
                                                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                                loadEndSent = true;
                                            }
                                            return;
                                        }
                                    }

                                    // Sends a type 7 event that carries the whole resource
                                    // configuration as its value.
                                    UVPEvent stateEvent = new UVPEvent(playerId, 7);
                                    stateEvent.setValue(Util.getInternalMethodKeyTag(), resourceConfiguration);
                                    Util.sendEventNotification(stateEvent);

                                    // Captions are attached only when metadata 104 is present,
                                    // with 105 passed first and 104 second.
                                    if (resourceConfiguration.getMetadata(104) != null)
                                        contentVideoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(105),
                                                (String) resourceConfiguration.getMetadata(104));

                                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);

                                    // With no content URI the session is ad-only: resumeContent
                                    // plays nothing, and ad errors or a skip end playback instead
                                    // of falling back to content.
                                    adOnlyFlag = (contentVideoData.getContentUri() == null);
                                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 202, adOnlyFlag);

                                    // An ad tag in metadata 600 leads to loadAds; without one,
                                    // load-end is sent and content starts directly, with
                                    // contentOnlyFlag enabling the offline download path in
                                    // loadPlayer.
                                    if (resourceConfiguration.getMetadata(600) != null) {
                                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
                                        loadAds(playerId, resourceConfiguration, contentVideoData);
                                    } else {
                                        // No Ads Needed; Load Content Directly
                                        if (!contentCompleted) {
                                            if (!loadEndSent) {
                                                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                                loadEndSent = true;
                                            }

                                            contentOnlyFlag = true;
                                            resumeContent();
                                        }
                                    }
                                } catch (Exception e) {
                                    // An interruption, raised directly or nested inside an
                                    // InterruptedIOException, comes from stop cancelling the load
                                    // and is only logged; any other failure is reported as an
                                    // exception with code 22.
                                    if (e instanceof InterruptedException ||
                                            e instanceof InterruptedIOException ||
                                            Util.isNestedException(e, InterruptedIOException.class)) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().warn(TAG, Util.concatenate("Interrupted Exception: ", e.getMessage()));
                                        }
                                    } else {
                                        PlayListManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(),
                                                new PlaybackAssetAccessException(e.getMessage(), e), 22);

                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (78): ", e.getMessage()));
                                    }
                                } finally {
                                    // Runs on success, early return and failure alike, so the
                                    // thread is always unregistered and stop will not interrupt a
                                    // finished load.
                                    PlayListManager.getInstance().removeCustomThread(playerId, this);
                                    contentLoadThread = null;
                                }
                            }
                        },
                        10, false, Util.concatenate("UVP.", "imaLoadContent_", playerId));
    }

    private VideoAdPlayer createVideoAdPlayer() {
        // Adapts IMA's VideoAdPlayer to the UVP player: the SDK calls loadAd, playAd and stopAd,
        // and onEvent reports play, end and progress back through adCallbacks. preloadUrl lives
        // only between loadAd and playAd and is used just for a debug mismatch message.
        return new VideoAdPlayer() {
            private String preloadUrl = null;

            public void addCallback(VideoAdPlayerCallback callback) {
                adCallbacks.add(callback);
            }

            public void removeCallback(VideoAdPlayerCallback callback) {
                adCallbacks.remove(callback);
            }

            
            // Uses the same paused and background gating as the content progress provider, then
            // the shared getVideoProgress.
            public VideoProgressUpdate getAdProgress() {
                if (paused || isBackgrounded())
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;

                return getVideoProgress();
            }

            
            // Nothing is preloaded here; the URL is remembered and every registered callback is
            // told at once that the ad has loaded.
            public void loadAd(AdMediaInfo adInfo, AdPodInfo adPodInfo) {
                if (adInfo != null && adInfo.getUrl() != null)
                    preloadUrl = adInfo.getUrl();

                for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                    adPlayerCallback.onLoaded(adInfo);
            }

            // Reports 0 while muted or when the player API throws; otherwise the player's volume
            // for this player id.
            public int getVolume() {
                int volumeLevel = 0;

                try {
                    if (!UVPAPI.getInstance().isMuted(playerId))
                        volumeLevel = UVPAPI.getInstance().getVolume(playerId);

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("IMA Player Volume: ", volumeLevel));

                    return volumeLevel;
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("IMA Player Volume: ", volumeLevel));
                }

                return volumeLevel;
            }

            // Records which ad the SDK is referring to; the player itself is not paused by this
            // method.
            public void pauseAd(AdMediaInfo adInfo) {
                adMediaInfo = adInfo;
            }

            public void playAd(AdMediaInfo adInfo) {
                adMediaInfo = adInfo;

                // A requested skip consumes both flags, so only one ad break is skipped. With
                // skipAdFlag the first pre-roll entry (type 101) is also marked played. The ad
                // break is discarded and content resumes instead of the ad playing.
                if (skipAd || skipAdFlag) {
                    if (skipAdFlag) {
                        List<VideoAd> adList = contentVideoData.getAdList(Util.getInternalMethodKeyTag());
                        if (adList != null) {
                            for (VideoAd ad : adList) {
                                if (ad.getAdPodType() == 101) {
                                    ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                                    break;
                                }
                            }
                        }
                    }

                    skipAd = false;
                    skipAdFlag = false;
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, "Skipping Ad");

                    if (imaAdsManager != null)
                        imaAdsManager.discardAdBreak();

                    resumeContent();
                    return;
                }

                // adMediaInfo has already been replaced, so returning here leaves the SDK's new ad
                // recorded but never played and no callback is sent.
                if (adMediaInfo == null)
                    return;

                if (adMediaInfo.getUrl() == null)
                    return;

                if (UVPAPI.getInstance().isDebugMode()) {
                    if (preloadUrl != null && !adInfo.getUrl().equals(preloadUrl))
                        LogManager.getInstance().debug(TAG, Util.concatenate("Mismatch in Ad Load/Ad Play Urls: ", preloadUrl, " / ", adInfo.getUrl()));
                }

                preloadUrl = null;

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("IMA: Ad Media URI: ", adMediaInfo.getUrl()));

                adUriStr = adMediaInfo.getUrl();
                // Clearing this means resumeContent will not mark passed ad breaks as played until
                // the next LOADED event sets it again.
                adLoadedFlag = false;

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("IMA: playAd"));

                try {
                    adPlaying = true;

                    Util.setPlayerPosition(playerId, -1L);

                    adVideoData = new VideoPlayer.VideoData(contentVideoData.getResourceId());

                    if (contentVideoData != null) {
                        List<VideoAd> adList = contentVideoData.getAdList(Util.getInternalMethodKeyTag());
                        boolean adjustFlag = false;
                        // When content has not advanced (contentTime is 0) and there is no ad list
                        // or only an empty one, a single pre-roll break is added. For example the
                        // first ad before any content progress yields one VideoAd with pod 0,
                        // start 0, end -1 and type 101.
                        if (adList == null && contentTime == 0) {
                            adPodList = new ArrayList<>();
                            adjustFlag = true;
                        } else if (adList != null && adList.size() == 0 && contentTime == 0) {
                            adjustFlag = true;
                        }

                        if (adjustFlag) {
                            VideoAd ad = new VideoAd(0, (long) contentTime, -1L);
                            ad.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                            adPodList.add(ad);

                            contentVideoData.setAdList(Util.getInternalMethodKeyTag(), adPodList);
                        }

                        adVideoData.setContext(Util.getInternalMethodKeyTag(), contentVideoData.getContext());
                        // The ad URI is resolved through redirects before its content type is
                        // derived from the final URL.
                        adVideoData.setContentUri(Util.getInternalMethodKeyTag(), Util.followRedirects(playerId, adVideoData.getContext(), adUriStr));
                        adVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(adVideoData.getContentUri()));

                        adVideoData.setContentExternalId(Util.getInternalMethodKeyTag(), contentVideoData.getContentExternalId());

                        adVideoData.setAdFlag(Util.getInternalMethodKeyTag(), true);
                        adVideoData.setVideoAd(Util.getInternalMethodKeyTag(), videoAd);
                        adVideoData.setTitle(videoAd.getTitle());

                        adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);
                        adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "AD");
                        adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 202, contentVideoData.getMetadata(202));
                        adVideoData.setStartBitrate(contentVideoData.getStartBitrate());
                        adVideoData.setMaxBitrate(contentVideoData.getMaxBitrate());
                        adVideoData.setCurrentBitrate(contentVideoData.getCurrentBitrate());

                        VideoPlayer.VideoData.DRM drm = adVideoData.getDrm();
                        // The content's DRM type is carried over only when the ad's content type
                        // is 0; any other ad type gets DRM type 0. The DRM URI is copied in both
                        // cases.
                        if (adVideoData.getContentType() == 0) {
                            drm.setType(Util.getInternalMethodKeyTag(), contentVideoData.getDrm().getType());
                        } else {
                            drm.setType(Util.getInternalMethodKeyTag(), 0);
                        }

                        drm.setUri(Util.getInternalMethodKeyTag(), contentVideoData.getDrm().getUri());

                        for (String key : drm.getDrmParameters().keySet())
                            drm.addDRMParameter(key, drm.getDrmParameters().get(key));

                        for (String key : drm.getDrmHeaders().keySet())
                            drm.addDRMHeader(key, drm.getDrmHeaders().get(key));
                    }

                    // start ad playback
                    loadPlayer(playerId, adVideoData);
                } catch (final Exception e) {
                    // Failures are reported as a warning with code 37 rather than an exception,
                    // and the ad is not reported as playing or ended to the SDK.
                    PlayListManager.getInstance().setWarning(playerId, "Resource Provider Load Error", e.getMessage(),
                            new PlaybackAssetAccessException("Resource Provider Load Error", e), 37);

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (90): ", e.getMessage()));
                }
            }

            @Override
            public void stopAd(AdMediaInfo adInfo) {
                // Only acts while an ad is playing, so repeated stop requests do not stop or
                // destroy the player twice; preloadUrl is cleared in every case.
                if (adPlaying) {
                    adPlaying = false;

                    try {
                        // Stopping and destroying the player here leaves no player for content
                        // until resumeContent loads one.
                        UVPAPI.getInstance().stop(playerId, false);
                        Util.destroy(playerId, false);

                        if (adVideoData != null && contentVideoData != null)
                            adVideoData = null;
                    } catch (final Exception e) {
                        PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                                new PlaybackAssetAccessException("Playback Error", e), 37);

                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (91): ", e.getMessage()));
                    }
                }

                preloadUrl = null;
            }

            public void release() {
            }
        };
    }

    private void onAdEvent(AdEvent adEvent) {
        // Lets synthetic events such as the click from onAdClicked go through the same
        // synchronized Listener handling as SDK events.
        listener.onAdEvent(adEvent);
    }

    /**
     * Builds the extra ad tag parameters from the application data, the custom ad parameters and the resource configuration.
     */
    private Map<String, String> getAdTagParameters(ResourceConfiguration resourceConfiguration) {
        // Later sources overwrite earlier ones for the same key: application data first, then the
        // player's custom ad parameters, then resource metadata 622, then 627, and finally the
        // fixed privacy pair. The cust_params value is passed through encodeValues only as it
        // stands after the first two sources, so a cust_params supplied by 622 or 627 is added
        // without that step.
        Map<String, String> adParameters = new HashMap<String, String>();

        if (UVPAPI.getInstance().getApplicationData() != null) {
            ApplicationData applicationData = UVPAPI.getInstance().getApplicationData();

            Map<String, String> configData = new HashMap<String, String>();
            // Application-level values are copied only when present; cust_params from application
            // data is URL-encoded here before the later encodeValues pass.
            if (applicationData.getMetadata(100) != null)
                configData.put("PARTNER", applicationData.getMetadata(100));

            if (applicationData.getMetadata(103) != null)
                configData.put("cust_params", Util.urlEncode(Util.emptyIfNull(applicationData.getMetadata(103))));

            if (applicationData.getMetadata(102) != null)
                configData.put("ppid", applicationData.getMetadata(102));

            if (configData.size() > 0)
                adParameters.putAll(configData);
        }

        Map<String, String> customParams = UVPAPI.getInstance().getCustomAdParameters(playerId);
        if (customParams != null && customParams.size() > 0)
            adParameters.putAll(customParams);

        if (adParameters.get("cust_params") != null)
            adParameters.put("cust_params", Util.encodeValues((Util.emptyIfNull( adParameters.get("cust_params")))));

        // dynamic custom ad parameters
        if (resourceConfiguration != null) {
            Map<String, String> resourceCustomParams = (Map<String, String>) resourceConfiguration.getMetadata(622);
            if (resourceCustomParams != null && resourceCustomParams.size() > 0)
                adParameters.putAll(resourceCustomParams);

            Map<String, String> customExeconParams = (Map<String, String>) resourceConfiguration.getMetadata(627);
            if (customExeconParams != null && customExeconParams.size() > 0)
                adParameters.putAll(customExeconParams);

            if (resourceConfiguration.getMetadata(648) != null && (boolean) resourceConfiguration.getMetadata(648)) {
                // When metadata 648 is true, the fixed string is split on "&" and then at the
                // first "=", so "rdp=1" becomes key rdp with value 1 and "us_privacy=1YNN" becomes
                // key us_privacy with value 1YNN.
                String apsParms = "rdp=1&us_privacy=1YNN";
                String[] parmArray = apsParms.split("&");
                for (String values : parmArray) {
                    int eqPos = values.indexOf("=");
                    String key = values.substring(0, eqPos);
                    String value = "";

                    if (values.length() > eqPos)
                        value = values.substring(eqPos + 1);

                    adParameters.put(key, value);
                }
            }
        }

        // Replaces null values with the result of emptyIfNull; putting to keys that already exist
        // does not change the map's structure, so this is allowed while iterating its key set.
        for (String key : adParameters.keySet())
            adParameters.put(key, Util.emptyIfNull(adParameters.get(key)));

        return adParameters;
    }

    private void loadAds(final String playerId, final ResourceConfiguration resourceConfiguration, final VideoPlayer.VideoData contentVideoData) {
        // The 15-second timer starts before the IMA setup is posted, so a setup that never reaches
        // the SDK still ends with the synthetic load error.
        startLoadTimer();
        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);

        // Setup runs on a runnable posted through Util.postRunnable; its result arrives later
        // through the Listener as onAdsManagerLoaded or onAdError, and any exception thrown during
        // setup is reported with code 37.
        Util.postRunnable(() -> {
            try {
                skippableAds = (boolean) resourceConfiguration.getMetadata(612);

                imaFactory = ImaSdkFactory.getInstance();
                ImaSdkSettings imaSdkSettings = imaFactory.createImaSdkSettings();
                imaSdkSettings.setDebugMode(UVPAPI.getInstance().isDebugMode());
                imaSdkSettings.setPlayerType("UVPPlayer");
                imaSdkSettings.setPlayerVersion(UVPAPI.getVersion());
                imaSdkSettings.setAutoPlayAdBreaks(true);
                imaSdkSettings.setLanguage("en");

                // Metadata 612 and 630 are unboxed without a null check, so configuration must
                // supply both when an ad tag is present.
                enableOMIDFlag = (boolean) resourceConfiguration.getMetadata(630);

                Object maxRetry = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerId));
                int retryMax = 3;

                // The redirect limit defaults to 3 or takes the per-player stored value, and it is
                // only ever raised above the SDK's current value, never lowered.
                if (maxRetry != null)
                    retryMax = (int) maxRetry;

                if (imaSdkSettings.getMaxRedirects() < retryMax)
                    imaSdkSettings.setMaxRedirects(retryMax);

                imaSdkSettings.setRestrictToCustomPlayer(false);

                // The display container wraps the ad UI container and the VideoAdPlayer created
                // here, which is how the SDK plays ads through the shared player.
                adUiContainer = Util.getAdUiContainer(playerId, context, resourceConfiguration);
                videoAdPlayer = createVideoAdPlayer();
                adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, videoAdPlayer);

                // With OMID enabled, every View in metadata 635 is registered as a video-controls
                // friendly obstruction and kept in overlayList so replaceOverlays can register it
                // again later; non-View entries are skipped.
                if (enableOMIDFlag) {
                    if (resourceConfiguration.getMetadata(635) != null) {
                        overlayList = new ArrayList<>();
                        List<?> externalOverlayList = (List<?>) resourceConfiguration.getMetadata(635);
                        for (Object overlay : externalOverlayList) {
                            if (overlay instanceof View) {
                                if (adDisplayContainer != null) {
                                    adDisplayContainer.registerFriendlyObstruction(imaFactory.createFriendlyObstruction((View) overlay, FriendlyObstructionPurpose.VIDEO_CONTROLS, "OMID"));
                                }

                                overlayList.add((View) overlay);
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().debug(TAG, Util.concatenate("OMID Overlay: ", overlay, " [", ((View) overlay).getId(), "]"));
                            }
                        }
                    }
                }
                // Metadata 635 is cleared whether or not OMID is enabled, so the configuration no
                // longer holds the overlay views.
                resourceConfiguration.setMetadata(635, null);

                // Rendering settings must exist before adjustBitrate runs, because that method
                // returns early when they are null.
                adsRenderingSettings = imaFactory.createAdsRenderingSettings();
                adjustBitrate();
                adsRenderingSettings.setEnablePreloading(AD_PRELOAD);
                adsRenderingSettings.setDisableUi(false);
                adsRenderingSettings.setLoadVideoTimeout(15 * 1000);

                if (Constants.GOOGLE_AD_MIMETYPES.length > 0)
                    adsRenderingSettings.setMimeTypes(Arrays.asList(Constants.GOOGLE_AD_MIMETYPES));

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Bitrate Requested: ", adsRenderingSettings.getBitrateKbps(), " Kbps"));

                request = imaFactory.createAdsRequest();
                request.setAdWillPlayMuted(false);

                // Uses the provider's contentVideoData field, which loadContent set to the same
                // object that is passed into this method.
                request.setContentUrl(this.contentVideoData.getContentUri());
                String adUrl = (String) resourceConfiguration.getMetadata(600);
                // loadAds is only reached when metadata 600 is non-null, so this branch always
                // runs in practice. It adds a "?" when the tag has none, applies the substitutions
                // and then the protocol.
                if (adUrl != null) {
                    if (!adUrl.contains("?"))
                        adUrl = Util.concatenate(adUrl, "?");

                    adUrl = UrlSubstition.applySubstitutions(adUrl, UVPAPI.getInstance().getApplicationData(), UVPAPI.getInstance().getSessionData(), contentVideoData, CUSTOM_ADSERVER_DATA_PREFIX, resourceConfiguration);
                    adUrl = Util.addProtocol(playerId, adUrl);

                    // Metadata 628 set to true marks the request as muted, stores the mute flag
                    // for the player and sends a type 1, subtype 28 event.
                    if (resourceConfiguration.getMetadata(628) != null)
                        if ((boolean) resourceConfiguration.getMetadata(628)) {
                            request.setAdWillPlayMuted(true);
                            ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_", playerId), true);
                            Util.sendEventNotification(new UVPEvent(playerId, 1, 28));
                        }
                }

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad URL: ", adUrl));

                request.setAdTagUrl(adUrl);
                request.setContentProgressProvider(contentProgressProvider);

                // The 15-second VAST timeout matches the local load timer and the rendering
                // settings' video load timeout.
                request.setAdWillAutoPlay(true);
                request.setVastLoadTimeout(15 * 1000);

                // Extra parameters are computed now and computed again in resumeContent, which
                // writes fresh values onto the same request object.
                Map<String, String> additionalParameters = getAdTagParameters(resourceConfiguration);
                for (String key : additionalParameters.keySet())
                    request.setExtraParameter(key, Util.emptyIfNull(additionalParameters.get(key)));

                // The loader takes the content context and the display container; listeners are
                // attached before requestAds so neither the loaded manager nor an early error is
                // missed.
                imaAdsLoader = imaFactory.createAdsLoader(contentVideoData.getContext(), imaSdkSettings, adDisplayContainer);
                imaAdsLoader.addAdErrorListener(listener);
                imaAdsLoader.addAdsLoadedListener(listener);

                imaAdsLoader.requestAds(request);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Ads Loader Configured");
            } catch (final Exception e) {
                PlayListManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(),
                        new PlaybackAssetAccessException(e.getMessage(), e), 37);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (77): ", e.getMessage()));
            }
        }, false);
    }

    private void startLoadTimer() {
        // Polls every 500 ms for up to 15000 ms and stops early once loadTimerThread is cleared.
        // For example, if the ads manager loads after 3.2 s, resumeContent clears the flag, the
        // loop ends by about 3.5 s, and only load-end is sent. If nothing clears the flag, after
        // 15 s a synthetic LOAD error is passed to onAdError, which starts content or ends an
        // ad-only session, and warning 23 is raised.
        PlayListManager.getInstance().newCustomThread(
                playerId,
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadTimerThread = true;
                            initTime = System.currentTimeMillis();
                            while (loadTimerThread && ((System.currentTimeMillis() - initTime) < 15000L)) {
                                Util.delay(500);
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().debug(TAG, "IMA Start Load Timer Loop");
                            }

                            // Cancellation by setting initTime to -1 ends the loop on the next
                            // check, because the elapsed time then exceeds 15000 ms; this test
                            // sends the outstanding load-end and returns instead of raising the
                            // error.
                            if (!loadTimerThread || initTime <= 0) {
                                if (!loadEndSent) {
                                    Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                    loadEndSent = true;
                                }

                                return;
                            }

                            AdErrorEvent errorEvent = new AdErrorEvent() {
                                @Override
                                public AdError getError() {
                                    return new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR,
                                            "Ad Load Error");
                                }

                                public Object getUserRequestContext() {
                                    return null;
                                }
                            };
                            listener.onAdError(errorEvent);
                            PlayListManager.getInstance().setWarning(playerId,
                                    "Ad Error",
                                    "IMA Ad Load Timeout Reached",
                                    new PlaybackException("Ad Error", null),
                                    23);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().debug(TAG, "DAI Provider Load Timeout Reached");
                        } finally {
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }
                }, 1, false, Util.concatenate("UVP.", "startLoadTimer")
        );
    }

    @Override
    public void adjustBitrate() {
        if (adsRenderingSettings == null)
            return;

        Object currentBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.currentBitrate_", playerId));
        if (currentBitrate != null) {
            adsRenderingSettings.setBitrateKbps((int) Util.getBandwidthFactor((long) currentBitrate)/1000);
        } else {
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

            if (videoData != null && videoData.getStartBitrate() > 0)
                adsRenderingSettings.setBitrateKbps((int) (Util.getBandwidthFactor(videoData.getStartBitrate())/(long) 1000));
            else if (videoData != null && videoData.getMinBitrate() > 0)
                adsRenderingSettings.setBitrateKbps((int) (Util.getBandwidthFactor(videoData.getMinBitrate())/(long) 1000));
            else
                adsRenderingSettings.setBitrateKbps((int)Util.getBandwidthFactor(900000L)/1000);
        }

        if (adsRenderingSettings.getBitrateKbps() * 1000 > 3000000L)
            adsRenderingSettings.setBitrateKbps(2929);

        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("Ad Bitrate Requested: ", adsRenderingSettings.getBitrateKbps(), " Kbps"));
    }

    /**
     * Hands a VideoData, ad or content, to the player and tracks pod transitions. Going from
     * content to an ad sends a type 28, subtype 1 event and enters the pod. Going from an ad back
     * to content marks the break whose pod matches the current videoAd as played, increments the
     * ad count, and sends type 28 subtype 19 with the pod, then subtype 2. Failures become warning
     * 26.
     */
    private void loadPlayer(String playerId, VideoPlayer.VideoData videoData) {
        try {
            Util.setVideoData(playerId, videoData);

            if (!inAd && videoData.getAdFlag()) {
                Util.sendEventNotification(new UVPEvent(playerId, 28, 1));
                inAdPod = true;
            } else if (inAd && !videoData.getAdFlag()) {
                List<VideoAd> adList = videoData.getAdList(Util.getInternalMethodKeyTag());
                // The content VideoData must carry an ad list here; onAdsManagerLoaded or playAd
                // sets one before any ad can have played.
                for (VideoAd ad : adList) {
                    if (ad.getPod() == videoAd.getPod()) {
                        ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                        break;
                    }
                }

                Util.incrementAdCount(playerId);
                UVPEvent event = new UVPEvent(playerId, 28, 19);
                event.setValue(Util.getInternalMethodKeyTag(), videoAd.getPod());
                Util.sendEventNotification(event);
                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                inAdPod = false;
            }

            // inAd is updated only after the comparisons above, which need its previous value.
            inAd = videoData.getAdFlag();
            videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlayFlag);

            // The stored load time is used only for the debug processing-time log.
            Object loadTime = ObjectStore.getInstance().get(
                    Util.concatenate("UVP.loadTime_", playerId));
            if (loadTime != null) {
                long currentTime = System.currentTimeMillis();
                long processTime = currentTime - (long)loadTime;
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (Provider Load): ", processTime, " mSecs"));
            }

            // Clears the registered player before any new start, so getVideoProgress sees no
            // player until startPlayer registers one.
            Util.setPlayer(playerId, null);

            // Offline non-live content in a content-only session is never streamed. An external
            // downloader receives the DRM, URI, type and captions in a type 32 event followed by a
            // type 10 event; without one, the session fails with "Not Supported" code 26.
            if (offlineFlag && !videoData.getLiveFlag() && contentOnlyFlag) {
                if (Util.isExternalDownloader(playerId)) {
                    final UVPEvent uvpEvent = new UVPEvent(playerId, 32, 8);
                    uvpEvent.setValue(Util.getInternalMethodKeyTag(), new ExternalDownloaderVideoData(videoData.getDrm().getType(), videoData.getDrm().getUri(), videoData.getContentUri(),
                            videoData.getContentType(), videoData.getClosedCaptionUriMap()));
                    Util.sendEventNotification(uvpEvent);
                    Util.sendEventNotification(new UVPEvent(playerId, 10));
                } else {
                    PlayListManager.getInstance().setException(playerId, "Not Supported", null,
                            new PlaybackAssetAccessException("Not Supported", null), 26);
                }
            } else
                UVPAPI.getInstance().startPlayer(playerId, videoData);
        } catch (final Exception e) {
            PlayListManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(),
                    e, 26);
        }
    }

    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    private Ad getCurrentAd() {
        return ad;
    }

    private void resumeContent() {
        // The load timer is cancelled before the guards, so even a resume that returns early stops
        // the timeout.
        initTime = -1;
        loadTimerThread = false;

        if (contentVideoData == null)
            return;

        // Together with contentStarted being cleared only by pauseContent, this makes duplicate
        // resume requests in the same break harmless.
        if (contentStarted)
            return;

        contentStarted = true;

        // Re-applies the ad tag parameters to the existing request, so values that changed since
        // loadAds are written onto that request object.
        if (request != null) {
            Map<String, String> additionalParameters = getAdTagParameters(resourceConfiguration);
            for(String key: additionalParameters.keySet())
                request.setExtraParameter(key, additionalParameters.get(key));
        }

        // Destroys any player still present, such as one left from an ad, before content is loaded
        // again.
        if (Util.getPlayer(playerId) != null)
            Util.destroy(playerId, false);

        // In an ad-only session nothing is played here; only the timer, flags and parameter
        // updates above take effect.
        if (!adOnlyFlag) {
            ad = null;
            adPlaying = false;

            try {
                List<VideoAd> adList;
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG,
                            Util.concatenate("Resume Content: ", contentVideoData.getContentUri()));

                // The content URL is resolved through redirects and the proxy on each resume, and
                // the result is written back into the content VideoData.
                String contentAssetUrl = Util.followRedirects(playerId, contentVideoData.getContext(), contentVideoData.getContentUri());
                contentAssetUrl = Util.applyProxy(playerId, contentAssetUrl);

                contentVideoData.setContentUri(Util.getInternalMethodKeyTag(), contentAssetUrl);
                contentVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(contentVideoData.getContentUri()));

                // A pending seek replaces the position saved by pauseContent and is consumed so it
                // applies once.
                Object seekPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.seekPosition_", playerId));
                if (seekPosition != null) {
                    pausePosition = (long) seekPosition;
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));
                }

                // After an ad has loaded, every unplayed break that starts before the resume
                // position is marked played and counted. For example, resuming at 45000 ms past an
                // unplayed break at 30000 ms marks that break played, increments the ad count and
                // sends a type 28, subtype 19 event that carries no value.
                if (adLoadedFlag) {
                    adList = contentVideoData.getAdList(Util.getInternalMethodKeyTag());
                    if (adList != null) {
                        for (VideoAd ad : adList) {
                            if (!ad.isPlayed() && pausePosition > ad.getStartTime()) {
                                ad.setPlayed(Util.getInternalMethodKeyTag(), true);

                                Util.incrementAdCount(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 28, 19));
                            }
                        }
                    }
                }

                // A saved position above 0 is seeked to, recorded as video metadata 602, and reset
                // to 0 so the next resume starts without it. Otherwise content starts from the
                // beginning and the first ad break starting at 0 is marked played.
                if (pausePosition > 0) {
                    Util.setPlayerPosition(playerId, pausePosition);

                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 602,
                            pausePosition);

                    pausePosition = 0;
                } else {
                    List<VideoAd> contentAdList = UVPAPI.getInstance().getAds(playerId);
                    for (VideoAd ad : contentAdList) {
                        if (ad.getStartTime() == 0) {
                            ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                            break;
                        }
                    }
                }

                // start content playback
                loadPlayer(playerId, contentVideoData);

                // Set only after loadPlayer returns, which enables live-stream reload on player
                // errors in onEvent.
                playbackStartedFlag = true;
            } catch (final Exception e) {
                // Failures during resume are reported as exception code 27.
                PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                        new PlaybackAssetAccessException("Playback Error", e), 27);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (84): ", e.getMessage()));
            }
        }
    }

    private void pauseContent() {
        // Has no effect unless content has been started, so a pause request before content loads
        // is ignored apart from its caller's own handling.
        if (!contentStarted)
            return;

        initTime = -1;
        loadTimerThread = false;

        // A type 2, subtype 2 event and removal of the content-start key happen only when content,
        // not an ad, is interrupted before completion.
        if (!adPlaying && !contentCompleted) {
            Util.sendEventNotification(new UVPEvent(playerId, 2, 2));

            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
        }

        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("IMA: pauseContent"));

        try {
            // The position is saved only when the player is playing. A stored seek position of -1
            // is ignored, but the key is removed in every case. The player is then paused and
            // destroyed, and the event-load flag is set for the player.
            if (UVPAPI.getInstance().isPlaying(playerId)) {
                pausePosition = UVPAPI.getInstance().getPlayerPosition(playerId);

                Object seekPosition =
                        ObjectStore.getInstance().get(Util.concatenate("UVP.seekPosition_", playerId));
                if (seekPosition != null) {
                    if ((long)seekPosition > -1)
                        pausePosition = (long)seekPosition;
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));
                }

                UVPAPI.getInstance().pause(playerId, false);
                Util.destroy(playerId, false);

                ObjectStore.getInstance().put(Util.concatenate("UVP.eventLoad_", playerId), true);
            }
        } catch (final UVPAPIException e) {
            PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                    new ResourceProviderException("Playback Error", e), 38);

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (82): ", e.getMessage()));
        }

        // Cleared even when the player API failed, so the following CONTENT_RESUME_REQUESTED can
        // start content again.
        contentStarted = false;
    }

    private void modifyAdPodTypes(long contentDuration, List<VideoAd> adBreaks) {
        // Runs only with a positive duration. A break typed 103 whose end lies more than 2000 ms
        // from the duration becomes 102, and with the postroll disabled every break still typed
        // 103 is marked played. For example, with a duration of 600000 and a type 103 break ending
        // at 540000, the 60000 ms gap retypes it to 102. A type 1, subtype 15 event follows.
        if (contentDuration > 0) {
            for (VideoAd videoAd : adBreaks) {
                if (videoAd.getAdPodType() == 103 &&
                        (Math.abs(contentDuration - videoAd.getEndTime()) > 2000))
                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);

                if (disablePostRollFlag && videoAd.getAdPodType() == 103)
                    videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
            }

            Util.sendEventNotification(new UVPEvent(playerId, 1, 15));
            adPodsAdjusted = true;
        }
    }

    private boolean isCloseToCuePoint(long position) {
        // True when any unplayed break starts within 1000 ms on either side of the position. For
        // example, position 29200 and a break at 30000 differ by 800, so it returns true. If the
        // ad list cannot be read, it returns false.
        try {
            List<VideoAd> adList = UVPAPI.getInstance().getAds(playerId);
            for (VideoAd ad : adList) {
                if (!ad.isPlayed() && Math.abs(position - ad.getStartTime()) <= 1000)
                        return true;
            }
        } catch (final UVPAPIException e) {}

        return false;
    }

    @Override
    public void onEvent(UVPEvent event) {
        // Events for other players are ignored, since the distributor may deliver events for any
        // player.
        if (!event.getPlayerId().equals(playerId))
            return;

        List<VideoAd> adList;
        switch (event.getType()) {
            // Subtype 1 marks an ad as playing and reports onPlay for the current ad media.
            // Subtype 2 reports onEnded and destroys the player, leaving resumeContent to load
            // content.
            case 1:
                if (event.getSubType() == 1) {
                    adPlaying = true;
                    for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                        adPlayerCallback.onPlay(adMediaInfo);
                } else if (event.getSubType() == 2) {
                    adPlaying = false;
                    for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                        adPlayerCallback.onEnded(adMediaInfo);

                    Util.destroy(playerId, false);
                }
                break;

            // When load ends while the player is backgrounded, the player is paused; a pause
            // failure is reported as exception 22.
            case 6:
                if (event.getSubType() == 2) {
                    Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));
                    if (o != null && (boolean)o) {
                        try {
                            UVPAPI.getInstance().pause(playerId, false);
                        } catch (final UVPAPIException e) {
                            PlayListManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                                    new ResourceProviderException("Playback Error", e), 22);

                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (81): ", e.getMessage()));
                        }
                    }
                }
                break;

            // Subtype 2 tells every SDK callback that content is complete and sets
            // contentCompleted, which blocks later content resumes and ad error fallbacks.
            case 24:
                if (event.getSubType() == 2) {
                    for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                        adPlayerCallback.onContentComplete();

                    contentCompleted = true;
                }
                break;

            // Subtype 8 assigns the content's metadata 605 time as the start of every break still
            // holding a negative start, such as the postroll entry onAdsManagerLoaded creates from
            // a cue point of -1.
            case 34:
                if (event.getSubType() == 8 && contentVideoData.getMetadata(605) != null) {
                    long skipAdStartTime = (long) contentVideoData.getMetadata(605);
                    try {
                        adList = UVPAPI.getInstance().getAds(playerId);
                        if (adList != null) {
                            for (VideoAd videoAd : adList) {
                                if (videoAd.getStartTime() < 0)
                                    videoAd.setStartTime(Util.getInternalMethodKeyTag(), skipAdStartTime);
                            }
                        }
                    } catch (final UVPAPIException e) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (80): ", e.getMessage()));
                    }
                }
                break;

            case 3:
                // The event value must be ID3Metadata; it is only logged.
                ID3Metadata id3Metadata = (ID3Metadata) event.getValue();
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("ID3: ", id3Metadata.getType()));
                break;

            // Outside ads this fetches the duration, adjusts pod types once, stops playback near
            // the end when the postroll is disabled, and refreshes the ad bitrate near a cue
            // point. During an ad it forwards ad progress to every callback. The event value is
            // cast to long and must be present.
            case 4:
                if (!inAd) {
                    if (duration == 0)
                        duration = UVPAPI.getInstance().getDuration(playerId);

                    if (duration > 0 && !adPodsAdjusted) {
                        try {
                            List<VideoAd> adBreaks = UVPAPI.getInstance().getAds(playerId);
                            modifyAdPodTypes(duration, adBreaks);
                        } catch (final UVPAPIException e) {
                            PlayListManager.getInstance().setWarning(playerId, "Playback Error",
                                    e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), null),
                                    39);

                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (139): Ad POd Modify -> ", e.getMessage()));
                        }
                    }

                    if (disablePostRollFlag) {
                        try {
                            // With the postroll disabled, playback and resource loading stop once
                            // the position plus 500 ms reaches the duration; for example, position
                            // 599600 with a duration of 600000 gives 600100, so it stops.
                            if (event.getSnapshot() != null && (duration > 0)) {
                                if ((UVPAPI.getInstance().getPlayerPosition(playerId) + 500) >= duration) {
                                    UVPAPI.getInstance().stop(playerId, false);
                                    UVPAPI.getInstance().stopResourceLoad(playerId);
                                }
                            }
                        } catch (final UVPAPIException e) {
                            PlayListManager.getInstance().setWarning(playerId, "Playback Error",
                                    e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), null),
                                   39);

                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (139): Post-Roll Skip -> ", e.getMessage()));
                        }
                    }

                    if (isCloseToCuePoint((long) event.getValue()))
                        adjustBitrate();
                } else {
                    for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                        adPlayerCallback.onAdProgress(adMediaInfo, getVideoProgress());
                }
                break;

            // After content has started, an error of class 100 on a live stream with a network
            // connection reloads the current VideoData and increments the auto-reload count.
            case 9:
                if (playbackStartedFlag && event.getError().getErrorClass() == 100) {
                    VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                    if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData)) {
                        try {
                            loadPlayer(playerId, videoData);
                            Util.incrementAutoReloadCount(playerId);
                        } catch (final Exception e) {
                            PlayListManager.getInstance().setWarning(playerId, "Playback Error",
                                    e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 30);

                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (140): Reloading Live Stream -> ", e.getMessage()));
                        }
                    }
                }
                break;

            // Tears down the IMA objects and marks content complete through cleanupInternal.
            case 10:
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("IMA: Done"));

                cleanupInternal(true);
                break;
        }
    }

    @Override
    public void resume() {
        synchronized (this) {
            if (paused) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "IMA Resume");

                autoPlayFlag = true;
                paused = false;
                if (imaAdsManager != null) {
                    if (!adsManagerInitFlag) {
                        if (adsRenderingSettings != null)
                            imaAdsManager.init(adsRenderingSettings);
                        else
                            imaAdsManager.init();

                        adsManagerInitFlag = true;
                    }
                }

                Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
            }
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        synchronized (this) {
            if (!paused) {
                paused = true;

                if (imaAdsManager != null) {
                    imaAdsManager.pause();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, "IMA Pause");
                } else {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, "IMA Pause - AdsManager is not defined");
                }

                Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
            }
        }
    }

    @Override
    public void start() {
        paused = false;
        EventDistributor.getInstance().subscribe(Util.concatenate("UVP.", "imaProvider_", playerId), this, eventTypeList);
    }

    private void adsDone() {
        // Called on ALL_ADS_COMPLETED. When content has also completed, it closes the session: it
        // destroys the player, clears captions, counts the last pod, sends the pod end events and
        // the type 10 done event, and stores the playback-done flag. In all cases it then marks
        // every ad break played and runs cleanupInternal(false). Nothing happens once imaAdsLoader
        // has been cleared, so a second call is a no-op.
        adVideoData = null;
        ad = null;

        if (imaAdsLoader != null) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, "Ads Done");

            try {
                if (contentCompleted) {
                    Util.destroy(playerId, false);

                    Util.clearCaptions(playerId);
                    Util.incrementAdCount(playerId);
                    UVPEvent event = new UVPEvent(playerId, 28, 19);
                    event.setValue(Util.getInternalMethodKeyTag(), videoAd.getPod());
                    Util.sendEventNotification(event);
                    Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                    inAd = false;
                    inAdPod = false;
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                }

                List<VideoAd> contentAdList = UVPAPI.getInstance().getAds(playerId);
                if (contentAdList != null && contentAdList.size() > 0) {
                    for (VideoAd ad : contentAdList)
                        ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                }

                // Passes false so contentCompleted keeps its current value rather than being
                // forced to true.
                cleanupInternal(false);
            } catch (final Exception e) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (76): ", e.getMessage()));
            }
        }
    }

    private void cleanupInternal(boolean flag) {
        // The loader null check makes this idempotent, because the loader is cleared last. It
        // tells each callback that content is complete, detaches the shared listener, destroys the
        // ads manager, unregisters OMID obstructions and detaches the progress provider. A true
        // flag also marks content complete.
        if (imaAdsLoader != null) {
            for (VideoAdPlayer.VideoAdPlayerCallback adPlayerCallback : adCallbacks)
                adPlayerCallback.onContentComplete();

            if (flag)
                contentCompleted = true;
            imaAdsLoader.removeAdErrorListener(listener);
            imaAdsLoader.removeAdsLoadedListener(listener);
            if (imaAdsManager != null) {
                imaAdsManager.removeAdErrorListener(listener);
                imaAdsManager.removeAdEventListener(listener);
                imaAdsManager.destroy();
            }
            imaAdsManager = null;
            if (adDisplayContainer != null && enableOMIDFlag) {
                adDisplayContainer.unregisterAllFriendlyObstructions();
            }
            if (request != null) {
                request.setContentProgressProvider(null);
            }
            imaAdsLoader = null;
        }
    }

    @Override
    public void stop() {
        initTime = -1;
        loadTimerThread = false;
        if (contentLoadThread != null)
            contentLoadThread.interrupt();

        EventDistributor.getInstance().unSubscribe(Util.concatenate("UVP.", "imaProvider_", playerId), this, eventTypeList);
        stopIMA();
        paused = true;
        contentVideoData = null;

        PlayListManager.getInstance().removeResourceProvider(playerId);
    }

    private void stopIMA() {
        // stop sets paused only after this call, so the type 27, subtype 2 event is sent only when
        // the provider was not already paused.
        loadTimerThread = false;
        cleanupInternal(true);

        if (!paused)
            Util.sendEventNotification(new UVPEvent(playerId, 27, 2));

        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, "IMA Stop/Cleanup");
    }

    private VideoProgressUpdate getVideoProgress() {
        // Shared by the content progress provider, the ad progress method and ad progress in
        // onEvent. While paused it returns not-ready without touching the cache. Positions come
        // from the player plus 500 ms, rounded by adjustTime. For example, a position of 12300
        // becomes 12800, which rounds to 13000. Metadata 605 and 602 must both be present, and
        // live content reports 0/0.
        VideoProgressUpdate videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;

        if (adVideoData == null && contentVideoData == null)
            return videoProgressUpdate;

        try {
            if (!paused) {
                // reuse the last update if it is less than 500 ms old
                if ((System.currentTimeMillis() - videoProgressUpdateTime) < 500)
                    return this.videoProgressUpdate;

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG,
                            Util.concatenate("IMA: getVideoProgress=[AdPlaying:", adPlaying, ",AdVideoData:", (adVideoData != null),
                                    ",ContentVideoData:", (contentVideoData != null)));

                // An ad position is reported only while an ad is playing with its own VideoData; a
                // player that reports no positive duration leaves the not-ready value.
                if (adPlaying && adVideoData != null) {
                    if (adVideoData.getAdFlag()) {
                        adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "AD");

                        if (adVideoData.getMetadata(605) != null && adVideoData.getMetadata(602) != null) {
                            VideoPlayer videoPlayer = Util.getPlayer(playerId);
                            long currentPosition = -1, duration = -1;
                            if (videoPlayer != null) {
                                duration = videoPlayer.getDuration();
                                currentPosition = videoPlayer.getCurrentPosition() + (long) 500;
                            }

                            if (duration > 0)
                                videoProgressUpdate = new VideoProgressUpdate(listener.adjustTime(currentPosition), listener.adjustTime(duration));
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Position: ", videoProgressUpdate.getCurrentTime(), "/", videoProgressUpdate.getDuration()));
                        }
                    }
                } else if (!adPlaying && contentVideoData != null) {
                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");

                    if (contentVideoData.getMetadata(605) != null && contentVideoData.getMetadata(602) != null) {
                        if (contentVideoData.getLiveFlag()) {
                            videoProgressUpdate = new VideoProgressUpdate(0L, 0L);
                        } else {
                            VideoPlayer videoPlayer = Util.getPlayer(playerId);

                            long currentPosition = -1, duration = -1;
                            if (videoPlayer != null) {
                                duration = videoPlayer.getDuration();
                                currentPosition = videoPlayer.getCurrentPosition() + (long) 500;
                            }

                            if (duration > 0) {
                                videoProgressUpdate = new VideoProgressUpdate(listener.adjustTime(currentPosition), listener.adjustTime(duration));
                                // Records the rounded content position that playAd later checks
                                // against 0 to decide whether to build a pre-roll entry.
                                contentTime = videoProgressUpdate.getCurrentTime();
                            }
                        }

                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, Util.concatenate("Content Position: ", videoProgressUpdate.getCurrentTime(), "/", videoProgressUpdate.getDuration()));
                    }
                }

                // A not-ready result is also cached, so the next half second of queries returns it
                // without consulting the player.
                this.videoProgressUpdate = videoProgressUpdate;
                videoProgressUpdateTime = System.currentTimeMillis();
            }

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("IMA Progress: ", videoProgressUpdate.getCurrentTime(), "/", videoProgressUpdate.getDuration()));

        } catch (final Exception e) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("IMA Progress: ", e.getMessage(), ", ", videoProgressUpdate.getCurrentTime(), "/", videoProgressUpdate.getDuration()));
        }

        return videoProgressUpdate;
    }

    @Override
    public boolean skipAd() {
        if (!adPlaying)
            return false;

        if (imaAdsManager != null) {
            VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(playerId);
            if (videoAd != null && videoAd.isSkippable()) {
                imaAdsManager.discardAdBreak();
                imaAdsManager.skip();
                if (videoAdPlayer != null) {
                    videoAdPlayer.stopAd(adMediaInfo);
                }

                adPlaying = false;
                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                inAd = false;
                inAdPod = false;

                if (adOnlyFlag) {
                    Util.clearCaptions(playerId);
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void disableAdPostroll() {
        // Takes effect when loadContent reads configuration, which cannot clear it, and in
        // onEvent, where breaks typed 103 are marked played and playback stops near the end.
        disablePostRollFlag = true;
    }

    @Override
    public long getAdCountDownTimer() {
        if (!inAd)
            return -1;

        VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(playerId);
        long timer = -1;

        if (adVideoData != null && videoAd != null && adVideoData.getMetadata(602) != null) {
            long startTime = (long) adVideoData.getMetadata(602);
            timer = (videoAd.getDuration() - startTime);
        }

        return timer;
    }

    @Override
    public long getContentCountDownTimer() {
        if (inAd)
            return -1;

        try {
            long duration = UVPAPI.getInstance().getContentDuration(playerId);
            long position = UVPAPI.getInstance().getContentPosition(playerId);

            return (duration - position);

        } catch (final UVPAPIException e) {
        }

        return -1;
    }

    @Override
    public void replaceOverlays(View v) {
        if (enableOMIDFlag && overlayList != null) {
            if (overlayList.contains(v))
                return;

            if (v instanceof SurfaceView || v instanceof SphericalSurfaceView || v instanceof TextureView) {
                if (adDisplayContainer != null) {
                    adDisplayContainer.unregisterAllFriendlyObstructions();
                    for (View ev : overlayList) {
                        // re-register every overlay except video surfaces and the new view
                        if (ev instanceof SurfaceView || ev instanceof TextureView || ev == v)
                            continue;

                        FriendlyObstruction friendlyObstruction = new FriendlyObstruction() {
                            public View getView() {
                                return ev;
                            }

                            @Override
                            public FriendlyObstructionPurpose getPurpose() {
                                return imaFactory.createFriendlyObstruction(ev, FriendlyObstructionPurpose.VIDEO_CONTROLS, "OMID").getPurpose();
                            }

                            public String getDetailedReason() {
                                return "OMID";
                            }
                        };

                        adDisplayContainer.registerFriendlyObstruction(friendlyObstruction);
                    }
                }
            }
        }
    }

    @Override
    public void replaceAdTagParameters(final Map<String, String> map) {
    }

    @Override
    public void onAdClicked() {
        onAdEvent(new AdEvent() {
            @Override
            public Ad getAd() {
                return getCurrentAd();
            }

            @Override
            public AdEventType getType() {
                return AdEventType.CLICKED;
            }

            public Map<String, String> getAdData() {
                return null;
            }
        });
    }

    @Override
    public void skipNextAdPod() {
        skipAdFlag = true;
    }

    @Override
    public int getMinSdk() {
        return MIN_SDK;
    }

    @Override
    public boolean isInAdSnap() {
        return false;
    }

    @Override
    public boolean isSSAI() {
        return false;
    }

    @Override
    public long seekTo(long pos, boolean fwd) {
        return pos;
    }

    private class Listener implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
        /**
         * Copies each IMA companion ad's resource, API framework, width and height onto the UVP
         * ad; a null ad or target is ignored, and failures are only logged.
         */
        private void setCompanionAds(Ad ad, VideoAd videoAdAd) {
            if (ad == null || videoAdAd == null)
                return;

            try {
                List<CompanionAd> companionAds = ad.getCompanionAds();
                if (companionAds != null) {
                    for (final CompanionAd companionAd : companionAds) {
                        videoAdAd.setCompanionAd(Util.getInternalMethodKeyTag(),
                                companionAd.getResourceValue(),
                                companionAd.getApiFramework(),
                                companionAd.getWidth(),
                                companionAd.getHeight());
                    }

                    if (UVPAPI.getInstance().isDebugMode()) {
                        for (final VideoAd.CompanionAd companionAd : videoAdAd.getCompanionAds()) {
                            LogManager.getInstance().debug(TAG, Util.concatenate("Companion Ad: ", companionAd));
                        }
                    }
                }
            } catch (final Exception e) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (162): ", e.getMessage()));
            }
        }

        public synchronized void onAdEvent(AdEvent adEvent) {
            // Every event, even one dropped while paused, cancels the load timer first.
            initTime = -1;
            loadTimerThread = false;

            if (paused)
                return;

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            if (adEvent.getType().equals(AdEvent.AdEventType.AD_BREAK_READY)) {
                // do nothing
            } else if (adEvent.getType().equals(AdEvent.AdEventType.AD_PROGRESS)) {
                // do nothing
            } else if (adEvent.getType().equals(AdEvent.AdEventType.LOADED)) {
                // The first call needs imaAdsManager to be set, which onAdsManagerLoaded does
                // before the listener can receive manager events. The ad's duration is truncated
                // to whole seconds before converting to ms, so 15.5 s becomes 15000. Pod data,
                // skip state and creative details are then copied onto a fresh VideoAd that later
                // events and loadPlayer use.
                imaAdsManager.start();

                ad = adEvent.getAd();
                if (ad != null) {
                    adLoadedFlag = true;
                    long duration = (long) (ad.getDuration()) * 1000;

                    videoAd = new VideoAd(ad.getAdPodInfo() != null ? ad.getAdPodInfo().getPodIndex() : -1, 0, duration);
                    videoAd.setTitle(Util.getInternalMethodKeyTag(), ad.getTitle());
                    videoAd.setAdId(Util.getInternalMethodKeyTag(), ad.getAdId());
                    videoAd.setClickThrough(Util.getInternalMethodKeyTag(), Util.getClickThroughUrl(ad));
                    // A null or blank click-through falls back to the player's default
                    // click-through.
                    if (videoAd.getClickThrough() == null)
                        videoAd.setClickThrough(Util.getInternalMethodKeyTag(), Util.getDefaultClickthrough(playerId));
                    else if (videoAd.getClickThrough().trim().length() == 0)
                        videoAd.setClickThrough(Util.getInternalMethodKeyTag(), Util.getDefaultClickthrough(playerId));
                    videoAd.addAdUrl(0, videoAd.getClickThrough());

                    if (imaAdsManager != null)
                        imaAdsManager.start();
                    else
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: LOADED, Exception: AdsManager is NULL"));

                    try {
                        if (ad.getAdPodInfo() != null) {
                            videoAd.setPodPos(Util.getInternalMethodKeyTag(), ad.getAdPodInfo().getAdPosition() - 1);
                            videoAd.setMaxDuration(Util.getInternalMethodKeyTag(), (int) ad.getAdPodInfo().getMaxDuration() * 1000);
                            videoAd.setTotalAds(Util.getInternalMethodKeyTag(), ad.getAdPodInfo().getTotalAds());
                            videoAd.setBumper(Util.getInternalMethodKeyTag(), ad.getAdPodInfo().isBumper());
                            // For VOD, pod index 0 becomes type 101; a negative index, or one at
                            // or beyond the ad list size, is typed by Util.getPodType; any other
                            // index becomes 102; with no ad list the type is 100. For example,
                            // with three breaks, index 1 becomes 102. For live streams, index 0 is
                            // 101 and any other index is 102.
                            if (!liveFlag) {
                                try {
                                    int podIndex = ad.getAdPodInfo().getPodIndex();
                                    if (podIndex == 0) {
                                        videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                                    } else {
                                        List<VideoAd> adList = UVPAPI.getInstance().getAds(playerId);
                                        if (adList != null) {
                                            if (podIndex < 0) {
                                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), Util.getPodType(podIndex, adList));
                                            } else if (podIndex < adList.size()) {
                                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                                            } else {
                                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), Util.getPodType(podIndex, adList));
                                            }
                                        } else {
                                            videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 100);
                                        }
                                    }
                                } catch (final UVPAPIException e) {
                                    PlayListManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(),
                                            new PlaybackException("Ad Error", e), 37);
                                }
                            } else {
                                if (ad.getAdPodInfo().getPodIndex() == 0)
                                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                                else
                                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                            }
                        } else {
                            videoAd.setPodPos(Util.getInternalMethodKeyTag(), -1);
                        }

                        // Skippable only when both the SDK and configuration metadata 612 allow
                        // it, though a global allAdsSkippable flag in the store overrides this to
                        // true.
                        videoAd.setSkippable(Util.getInternalMethodKeyTag(), (ad.isSkippable() && skippableAds));

                        Object allAdsSkippable = ObjectStore.getInstance().get("UVP.allAdsSkippable");
                        if (allAdsSkippable != null && (boolean) allAdsSkippable) {
                            videoAd.setSkippable(Util.getInternalMethodKeyTag(), true);
                        }

                        videoAd.setAdCreativeAdId(Util.getInternalMethodKeyTag(), ad.getCreativeAdId());
                        videoAd.setAdWrapperCreativeIds(Util.getInternalMethodKeyTag(), ad.getAdWrapperCreativeIds());
                        videoAd.setAdWrapperSystems(Util.getInternalMethodKeyTag(), ad.getAdWrapperSystems());
                        videoAd.setAdWrapperIds(Util.getInternalMethodKeyTag(), ad.getAdWrapperIds());
                        videoAd.setAdSystem(Util.getInternalMethodKeyTag(), ad.getAdSystem());
                        videoAd.setAdvertiserName(Util.getInternalMethodKeyTag(), ad.getAdvertiserName());
                        videoAd.setAdContentType(Util.getInternalMethodKeyTag(), ad.getContentType());
                        videoAd.setCreativeId(Util.getInternalMethodKeyTag(), ad.getCreativeId());
                        videoAd.setDealId(Util.getInternalMethodKeyTag(), ad.getDealId());
                        videoAd.setDescription(Util.getInternalMethodKeyTag(), ad.getDescription());
                        // Skippable ads get a fixed 5000 ms skip offset; others use their full
                        // duration, so no skip point is reached.
                        videoAd.setSkipOffset(Util.getInternalMethodKeyTag(), (videoAd.isSkippable() ? 5 * 1000 : (int) videoAd.getDuration()));
                        videoAd.setHeight(Util.getInternalMethodKeyTag(), ad.getHeight());
                        videoAd.setSurveyUrl(Util.getInternalMethodKeyTag(), ad.getSurveyUrl());
                        videoAd.setTraffickingParameters(Util.getInternalMethodKeyTag(), ad.getTraffickingParameters());
                        videoAd.setWidth(Util.getInternalMethodKeyTag(), ad.getWidth());
                        videoAd.setLinear(Util.getInternalMethodKeyTag(), ad.isLinear());
                    } catch (final Exception e) {
                        PlayListManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(),
                                new PlaybackAssetAccessException("Ad Error", e), 37);
                    }
                }

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            } else if (adEvent.getType().equals(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED)) {
                // Saves the content position and tears down the content player so the ad can use
                // it.
                pauseContent();
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            } else if (adEvent.getType().equals(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED)) {
                // Ignored when content is already running or has completed, so a repeated resume
                // request does not reload content.
                if (!contentStarted && !contentCompleted)
                    resumeContent();

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            } else if (adEvent.getType().equals(AdEvent.AdEventType.STARTED)) {
                // The VAST bitrate in Kbps is stored in bits per second, so 1500 becomes 1500000;
                // width and height are stored as "WxH". Both go onto the VideoData currently
                // registered for the player.
                ad = adEvent.getAd();
                if (ad != null) {
                    VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                    if (videoData != null) {
                        if (ad.getVastMediaBitrate() > 0)
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 401,
                                    (long) (ad.getVastMediaBitrate() * 1000));

                        if (ad.getVastMediaWidth() > 0 && ad.getVastMediaHeight() > 0) {
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 502,
                                    Util.concatenate(ad.getVastMediaWidth(), "x", ad.getVastMediaHeight()));
                        }
                    }

                    setCompanionAds(ad, videoAd);
                }

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));
            } else if (adEvent.getType().equals(AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED)) {
                // Takes the SDK's skippable state as is, without the configuration check applied
                // on LOADED.
                if (videoAd != null && adEvent.getAd() != null)
                    videoAd.setSkippable(Util.getInternalMethodKeyTag(), adEvent.getAd().isSkippable());
            } else if (adEvent.getType().equals(AdEvent.AdEventType.ALL_ADS_COMPLETED)) {
                adsDone();
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            } else if (adEvent.getType().equals(AdEvent.AdEventType.FIRST_QUARTILE)) {
                // Quartiles map to ad quartile event codes 16, 17 and 18.
                Util.sendAdQuartileEvent(playerId, 16);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));

            } else if (adEvent.getType().equals(AdEvent.AdEventType.MIDPOINT)) {
                Util.sendAdQuartileEvent(playerId, 17);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));
            } else if (adEvent.getType().equals(AdEvent.AdEventType.THIRD_QUARTILE)) {
                Util.sendAdQuartileEvent(playerId, 18);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));
            } else if (adEvent.getType().equals(AdEvent.AdEventType.SKIPPED)) {
                // Calls the outer skipAd, which does nothing unless an ad is playing and is
                // skippable.
                skipAd();
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", adEvent.getType()));
            }
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            initTime = -1;
            loadTimerThread = false;

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Error: ", adErrorEvent.getError().getMessage()));

            // The error must be non-null; it is dereferenced before the null checks used when the
            // warnings are built.
            if (adErrorEvent.getError().getErrorType().equals(AdError.AdErrorType.LOAD) || adErrorEvent.getError().getErrorType().equals(AdError.AdErrorType.PLAY)) {
                if (contentCompleted)
                    return;

                if (adOnlyFlag) {
                    PlayListManager.getInstance().setWarning(playerId, "Ad Error", adErrorEvent.getError().getMessage(),
                            new PlaybackException(adErrorEvent.getError().getMessage(), null), 37);

                    Util.clearCaptions(playerId);
                    adPlaying = false;
                    cleanupInternal(true);
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                } else {
                    PlayListManager.getInstance().setWarning(playerId, "Ad Error",
                            adErrorEvent.getError().getMessage(),
                            new PlaybackException(adErrorEvent.getError() != null ? adErrorEvent.getError().getMessage() : "Ad Error", null), 37);

                    resumeContent();
                }
            } else {
                PlayListManager.getInstance().setWarning(playerId, "Ad Error",
                        adErrorEvent.getError().getMessage(),
                        new PlaybackException(adErrorEvent.getError() != null ? adErrorEvent.getError().getMessage() : "Ad Error", null), 37);
            }
        }

        long adjustTime(long pos) {
            // Rounds milliseconds to the nearest whole second, with halves rounding away from
            // zero. For example, 2499 gives 2000, 2500 gives 3000, -1 gives 0, and -1000 stays
            // -1000.
            long units = pos/1000;

            long contentTimeAdjusted  = units * 1000;

            if (Math.abs(pos - contentTimeAdjusted) >= 500)
                contentTimeAdjusted += 1000;
            return contentTimeAdjusted;
        }

        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // Returns early if stop already cleared the content data. Content starts at once, the
            // timer is cancelled, and the shared listener is attached to the new manager. Cue
            // points, in seconds, become ad breaks. For example, cue points 0, 300 and -1 give
            // start times 0, 300000 and -1000 typed 101, 102 and 103, because the last one is not
            // at 0 and is last in the list.
            try {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Ads Manager - Loaded");

                if (contentVideoData == null)
                    return;

                // Start the content right away; a pre-roll pauses it again through CONTENT_PAUSE_REQUESTED.
                resumeContent();

                // A new cue point list means pod types must be adjusted again once a duration is
                // known.
                adPodsAdjusted = false;
                initTime = -1;
                loadTimerThread = false;

                imaAdsManager = adsManagerLoadedEvent.getAdsManager();
                // Any error the ads manager reports goes through onAdError, which falls back to
                // content or ends an ad-only session.
                imaAdsManager.addAdErrorListener(listener);
                imaAdsManager.addAdEventListener(listener);
                // these are the cuepoints
                List<Float> cuePointList = imaAdsManager.getAdCuePoints();
                adPodList = new ArrayList<>();
                int count = 0;
                for (Float pointCue : cuePointList) {
                    if (pointCue != null) {
                        long startTime = adjustTime(pointCue.longValue()*1000), endTime = -1;
                        VideoAd ad = new VideoAd(count, startTime, endTime);

                        if (startTime == 0)
                            ad.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                        else {
                            if (count + 1 < cuePointList.size())
                                ad.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                            else
                                ad.setAdPodType(Util.getInternalMethodKeyTag(), 103);
                        }
                        adPodList.add(ad);
                        count++;
                    }
                }

                // The ad list replaces any pre-roll entry playAd may have built earlier.
                contentVideoData.setAdList(Util.getInternalMethodKeyTag(), adPodList);

                if (!loadEndSent) {
                    Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                    loadEndSent = true;
                }

                // The manager is initialised only once. With autoplay off, paused is set and
                // initialisation waits for resume, during which ad events are dropped.
                if (!adsManagerInitFlag) {
                    paused = !autoPlayFlag;
                    if (!paused) {
                        if (adsRenderingSettings != null)
                            imaAdsManager.init(adsRenderingSettings);
                        else
                            imaAdsManager.init();
                        adsManagerInitFlag = true;
                    } else {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, "Delaying Ad Manager - Init");
                    }
                }
            } catch (final Exception e) {
                // Failures here are reported as a warning with code -1.
                PlayListManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(),
                        new PlaybackException("Ad Error", e), -1);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (79): ", e.getMessage()));
            }
        }
    }
}
