package com.galsavio.android.uvp.player.uvp_api;
import android.os.PowerManager;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.UVPInline;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.DAIProvider;
import com.galsavio.android.uvp.player.resource_provider.ResourceProviderRouter;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Per-player state is kept in ObjectStore under a prefix joined with the player id. Unknown ids
 * mostly yield null, false or 0 instead of an exception.
 */
@SuppressWarnings("unused")
public final class UVPAPI {

    private final static String TAG = UVPAPI.class.getName();

    /**
     * Method to Retrieve the duration of the active video.
     *
     * @return The duration in Milliseconds for active video.
     */
    public long getDuration(String playerId) {
        long duration = -1;
        try {
            // The ad branch is taken only when an ad is playing and the playback resource's
            // provider is 4 or 6. For any other provider the content duration is read even during
            // an ad. Any exception, including a cast failure on the stored value, is swallowed and
            // the result is -1.
            boolean inAd = isInAd(playerId) && (getPlaybackResource(playerId).getProvider() == 4 || getPlaybackResource(playerId).getProvider() == 6);
            if (!inAd) {
                VideoPlayer.VideoData vd = getVideoData(playerId);
                if (vd != null && vd.getMetadata(Integer.valueOf(605)) != null) {
                    duration = (long) vd.getMetadata(Integer.valueOf(605));
                } else {
                    // Outside the ad branch, missing VideoData or missing metadata 605 gives 0,
                    // not -1.
                    duration = 0;
                }
            } else if (inAd) {
                Object storeObj;
                VideoPlayer.VideoData vdc = null;
                long vps0 = -1;
                long storedVideoDuration = -1;

                // While in an ad, the first stored VideoData is used if it already holds metadata
                // 605. Otherwise its ad duration is kept in vps0, and the "UVP.videoData0_" entry,
                // if present, becomes the source. For example, a first ad of 30000 ms with a
                // second entry carrying a 15000 ms ad returns 15000. If the second entry has no
                // ad, the result is 30000.
                storeObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoData_", playerId));
                if (storeObj != null) {
                    vdc = (VideoPlayer.VideoData) storeObj;
                    Object metaData = vdc.getMetadata(Integer.valueOf(605));
                    if (metaData == null) {
                        VideoAd videoAd = vdc.getVideoAd();
                        if (videoAd != null) {
                            vps0 = videoAd.getDuration();
                        }

                        storeObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoData0_", playerId));
                        if (storeObj != null) {
                            vdc = (VideoPlayer.VideoData) storeObj;
                        }
                    } else {
                        storedVideoDuration = (long) metaData;
                    }
                }
                // Without a stored duration, fall back to the ad duration
                if (storedVideoDuration == -1 && vdc != null) {
                    VideoAd videoAd = vdc.getVideoAd();
                    if (videoAd != null) {
                        storedVideoDuration = videoAd.getDuration();
                    }
                }

                // vps0 is used only when the entry chosen last had no ad of its own.
                if (storedVideoDuration == -1 && vps0 != -1) {
                    storedVideoDuration = vps0;
                }

                duration = storedVideoDuration;
            }
        } catch (Exception e) {
            //ignore
        }
        return duration;
    }

    /**
     * Method to return a list of Player IDs for all active player instances.
     *
     * @return ArrayList of Strings. Identifies active player instances.
     */
    public List<String> getActivePlayerIdList() {
        return ConfigManager.getInstance().getActivePlayers();
    }

    /**
     * Method to determine whether a video ad is currently playing.
     *
     * @return True if ad playing, otherwise false.
     */
    public boolean isInAd(String id) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        return rpi != null && rpi.isInAd();
    }

    /**
     * Method to determine if an Ad Pod is playing.
     *
     * @return True if ad pod is playing, otherwise false.
     */
    public boolean isInAdPod(String id) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        return rpi != null && rpi.isInAdPod();
    }

    /**
     * Adds one or more logging categories to the current set of categories for which logging data is generated.
     *
     * @param catId Variable length number of category IDs to add to the set of IDs.
     */
    public void addLogCategory(int... catId) {
        // Only category ids 0 to 4 reach LogManager; other values are ignored, and an empty call
        // does nothing.
        for (int cat : catId) {
            if (cat == 4 || cat == 3 || cat == 1 || cat == 0 || cat == 2)
                LogManager.getInstance().addCategory(cat);
        }
    }

    /**
     * Method to remove one or more logging categories from the current set of categories for which logging data is generated.
     *
     * @param catId Int array of category IDs for which to remove logging support.
     * @throws UVPAPIException An error occurred.
     */
    public void removeLogCategory(int... catId) throws UVPAPIException {
        for (int cat : catId) {
            if (cat == 4 || cat == 3 || cat == 1 || cat == 0 || cat == 2)
                LogManager.getInstance().removeCategory(cat);
        }
    }

    /**
     * Method to indicate the language to use for closed caption display. This setting may cause captions to be displayed.
     *
     * @param language String identifying language.
     */
    public void setClosedCaptionSelected(String id, String language) {
        // An empty string is treated as "en". Null is stored as given and is the only value that
        // sends the (8, 7) event with a null value.
        if (language != null && language.length() == 0) {
            language = "en";
        }
        ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", id), language);
        if (language == null) {
            UVPEvent ev = new UVPEvent(id, 8, 7);
            ev.setValue(Util.getInternalMethodKeyTag(), null);
            Util.sendEventNotification(ev);
        }
    }

    /**
     * Method to return the selected closed caption language.
     *
     * @return String. Current selected language, or null if no language is selected.
     */
    public String getClosedCaptionSelected(String id) {
        return (String) ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", id));
    }

    /**
     * Method to indicate the closed caption language(s) supported by the current player.
     * <p>
     * Note: This method must be called during playback to retrieve valid data.
     *
     * @return Arraylist of TrackFormat objects for closed caption language(s).
     */
    public List<TrackFormat> getClosedCaptionLanguages(String id) {
        List<TrackFormat> result;

        try {
            CustomPlayerAPI.Result cpRes = CustomPlayerAPI.getInstance().process(id, 8);
            if (cpRes.isCustomPlayer()) {
                return (List<TrackFormat>) cpRes.getReturnValue();
            }
        } catch (UVPAPIException e) {
            // A failed custom player lookup returns null, which callers must tell apart from an
            // empty list.
            return null;
        }

        result = new ArrayList<TrackFormat>();

        VideoPlayer.VideoData vd = Util.getVideoData(id);
        if (vd != null) {
            List<String> sl = new ArrayList<String>();
            if (vd.getClosedCaptionLanguages() != null && vd.getClosedCaptionLanguages().size() > 0) {
                sl.addAll(vd.getClosedCaptionLanguages());
                // For VOD with more than one language, "en" is dropped from the seed list. It
                // returns only if a track reports it. With ["en","es"] and no tracks, the single
                // fallback entry is "es".
                if (!vd.getLiveFlag() && sl.size() > 1 && sl.contains("en")) {
                    sl.remove("en");
                }
            }

            try {
                int trackCount = getClosedCaptionTrackCount(id);
                if (trackCount > 0) {
                    for (int ix = 0; ix < trackCount; ix++) {
                        TrackFormat tf = getClosedCaptionTrackFormat(id, ix);
                        // Embedded caption tracks are kept for live content only. Every entry is
                        // reported as TTML whatever its source mime type. An empty or missing
                        // language becomes "en", and a missing label falls back to the language.
                        if (tf != null && (vd.getLiveFlag() || !Util.isEmbeddedCaption(tf.getMimeType()))) {
                            String language = (tf.getLanguage() != null && tf.getLanguage().length() != 0) ? tf.getLanguage() : "en";

                            TrackFormat trackFormat = new TrackFormat();
                            trackFormat.setMimeType(Util.getInternalMethodKeyTag(), "application/ttml+xml");
                            trackFormat.setLanguage(Util.getInternalMethodKeyTag(), language);
                            trackFormat.setLabel(Util.getInternalMethodKeyTag(), tf.getLabel() != null ? tf.getLabel() : language);
                            result.add(trackFormat);
                            if (!sl.contains(language)) {
                                sl.add(language);
                            }
                        }
                    }
                } else {
                    // With no tracks, a single entry is built from the first language in the
                    // VideoData, with a null label.
                    if (sl.size() > 0) {
                        TrackFormat trackFormat = new TrackFormat();
                        trackFormat.setMimeType(Util.getInternalMethodKeyTag(), "application/ttml+xml");
                        trackFormat.setLanguage(Util.getInternalMethodKeyTag(), sl.get(0));
                        trackFormat.setLabel(Util.getInternalMethodKeyTag(), null);
                        result.add(trackFormat);
                    }
                }
            } catch (UVPAPIException e) {
                return null;
            }
            // The cache is overwritten on every successful call, even with an empty list. Errors
            // and missing VideoData return null and leave the cache untouched.
            ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguageMap_", id), result);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Method returns whether closed captioning is available for the current content.
     *
     * @return True if there are captions for this video item.
     */
    public boolean hasCaptions(String playerId) {
        boolean result = false;
        try {
            CustomPlayerAPI.Result res = CustomPlayerAPI.getInstance().process(playerId, 9);
            if (res.isCustomPlayer()) {
                return ((Boolean) res.getReturnValue()).booleanValue();
            }
        } catch (UVPAPIException e) {
            return result;
        }

        // Checks run from cheapest to costliest: the player's own flag, then the cached flag, then
        // a full language scan. The scan also refreshes the ccLanguageMap cache.
        VideoPlayer player = Util.getPlayer(playerId);
        if (player != null && player.hasCaptionsAvailable()) {
            return true;
        }

        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.hasCaptions_", playerId));
        if (obj != null && (boolean) obj) {
            result = true;
        } else {
            List<TrackFormat> tfList = getClosedCaptionLanguages(playerId);
            result = (tfList != null && tfList.size() > 0);
        }

        return result;
    }

    /**
     * Method to return metadata related to the active video item.
     *
     * @param id Constant for metadata item to be retrieved.
     * @return Object. Metadata requested object value.
     */
    public Object getMetadata(String playerId, Integer id) {
        VideoPlayer.VideoData vd = getVideoData(playerId);

        if (vd == null) {
            return null;
        }

        // Returns null when there is no VideoData or no metadata map yet.
        if (vd.getMetadata(Util.getInternalMethodKeyTag()) != null) {
            return vd.getMetadata(Util.getInternalMethodKeyTag()).get(id);
        }
        return null;
    }

    /**
     * Method to set metadata for the instance.
     *
     * @param id    Constant for metadata item to be set.
     * @param value Object. Value to be set for metadata.
     */
    public void setMetadata(String playerId, Integer id, Object value) {
        VideoPlayer.VideoData vd = getVideoData(playerId);
        // Without VideoData the value is silently dropped.
        if (vd != null) {
            vd.setMetadata(Util.getInternalMethodKeyTag(), id, value);
        }
    }

    /**
     * Method to identify LIVE video content.
     *
     * @return True, if active video is LIVE content, otherwise false.
     */
    public boolean isLive(String playerId) {
        VideoPlayer.VideoData vd = getVideoData(playerId);
        return vd != null ? vd.getLiveFlag() : false;
    }

    /**
     * Method to determine whether or not subscriptions have been made by the application.
     *
     * @param eventHandler an implementation of the EventHandlerInterface
     * @return boolean. True, if subscriptions exist, otherwise false.
     */
    public boolean hasSubscriptions(EventHandlerInterface eventHandler) {
        return EventDistributor.getInstance().isSubscribed(eventHandler);
    }

    /**
     * Method to query the completed portion of the current buffer.
     *
     * @return int. Percentage of completion for current buffer.
     */
    public int getBufferPercentage(String id) {
        VideoPlayer player = Util.getPlayer(id);
        // Without a player, 0 is returned.
        return player != null ? player.getBufferPercentage() : 0;
    }

    /**
     * This method fills in the platformUri and applicationName configuration parameters from the given
     * player parameters where they are not set yet, and then plays the given resources.
     *
     * @param id               The Player instance ID for the instance whose resources are to be played.
     * @param playerParameters A map of instance identification strings.
     * @param resources        single or group of resources to be played back by the current instance.
     * @throws UVPAPIException An error occurred.
     */
    public void playResources(String id, Map<String, String> playerParameters, ResourceConfiguration... resources) throws UVPAPIException {
        boolean check = true;
        // Only the first module is considered. Existing platformUri and applicationName values are
        // kept; only absent ones are filled. Playback starts only after that module has been
        // updated; with no module the call returns without playing or throwing.
        List<com.galsavio.android.uvp.player.config.dao.Module> modules = getConfiguration(id, null, null);
        if (modules != null) {
            com.galsavio.android.uvp.player.config.dao.Module module = modules.get(0);
            if (module != null) {
                if (module.getParameter("platformUri") == null)
                    module.setParameter("platformUri", 100, playerParameters.get("platformUri"));
                if (module.getParameter("applicationName") == null)
                    module.setParameter("applicationName", 100, playerParameters.get("applicationName"));
                updateConfiguration(id, module);
                check = false;
            }
        }
        if (!check)
            playResources(id, resources);
    }

    /**
     * Retrieve the current VideoData structure for viewing.
     *
     * @return VideoData object corresponding to that used for playback.
     */
    public VideoPlayer.VideoData getVideoData(String id) {
        return Util.getVideoData(id);
    }

    /**
     * Method to stop or prevent resource load or cancel current resource load.
     */
    public void stopResourceLoad(String id) {
        // Player start is blocked first so that a load in progress cannot begin playback.
        // playbackDone is set before the provider is stopped, and the destroy path reads that flag
        // to avoid a second done event.
        Util.setStartPlayer(id, false);
        Util.clearCaptions(id);
        Util.sendEventNotification(new UVPEvent(id, 10, Util.getEventDoneSubType(id)));
        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", id), true);
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        if (rpi != null) {
            rpi.stop();
        }
    }

    public ContentType getContentTypeMap() {
        return (ContentType) ObjectStore.getInstance().get("UVP.contentTypeMap");
    }

    /**
     * Method to set the number of permissible redirects when following manifest stubs.
     *
     * @param maxRedirects The maximum number of redirects to be followed.
     */
    public void setMaxRedirects(String player_id, int maxRedirects) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.maxRedirects_", player_id), maxRedirects);
    }

    /**
     * Method to set Ad Tag URL parameter name/value pairs. This mechanism may be used to modify the parameters to an ad tag.
     */
    public void setCustomAdParameter(String player_id, String name, String value) {
        ResourceProviderRouter.getInstance().setAdParam(player_id, name, value);
    }

    /**
     * Called with updated Map every time the url parameters need to change for live streams.
     *
     * @param player_id the instance of the player that will be updated.
     * @param params    a map with the updated ad tag parameters
     */
    public void replaceCustomAdParametersForLive(String player_id, Map<String, String> params) {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(player_id);
        // DAIProvider is tested first. With no provider, or one of neither type, the call does
        // nothing.
        if (rpi instanceof DAIProvider) {
            ((DAIProvider) rpi).replaceAdTagParameters(params);
        } else if (rpi instanceof AbstractResourceProvider) {
            ((AbstractResourceProvider) rpi).replaceAdTagParameters(params);
        }
    }

    /**
     * Method to return the map of Ad Tag parameter name/value pairs.
     */
    public Map<String, String> getCustomAdParameters(String player_id) {
        return ResourceProviderRouter.getInstance().getAdParams(player_id);
    }

    /**
     * Method to clear map of Ad Tag parameter name/value pairs.
     */
    public void clearCustomAdParameters(String player_id) {
        Object adMap = ObjectStore.getInstance().get(Util.concatenate("UVP.customAdParams_", player_id));
        if (adMap != null) {
            ((Map<String, String>) adMap).clear();
        }
    }

    /**
     * This method will reset the inline player. it calls stop and destroy
     */
    public void resetInlinePlayer(String id) throws UVPAPIException {
        // Without a registered surface this does nothing.
        if (ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id)) != null)
            resetInlinePlayerInternal(id);
    }

    private void resetInlinePlayerInternal(String id) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];

                // stop is called only when a player exists, but the inline instance is destroyed
                // either way. Any failure, including one from stop, is rethrown wrapped in a
                // PlaybackException.
                if (Util.getPlayer(id) != null) {
                    stop(id, false);
                }

                uvDisplayer.destroyInstance(id);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will enable the player surface with the previous surface view
     */
    public void resumeInlinePlayer(String id) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                ObjectStore.getInstance().remove(Util.concatenate("UVP.background_", id));
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];
                uvDisplayer.resumeInstance(id);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will enable the player surface with the new surface view
     *
     * @param id
     * @param displayView - new view, of the same kind as the previous one
     * @throws UVPAPIException
     */
    public void resumeInlinePlayer(String id, View displayView) throws UVPAPIException {
        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            // Without both a stored displayer and a stored view, the call silently does nothing.
            if (objs != null && objs[0] != null && objs[1] != null) {
                UVPInlineInterface inlineInterface = (UVPInlineInterface) objs[0];

                // SphericalSurfaceView is tested before SurfaceView because it is itself a
                // SurfaceView, so the more specific type has to match first. The new view must be
                // the same kind as the stored one, or "Invalid API Parameters" is thrown and then
                // wrapped like any other failure. The new view replaces the stored one in the
                // shared array, so later lookups of the surface entry see it.
                if (displayView instanceof SphericalSurfaceView) {
                    if (objs[1] instanceof SphericalSurfaceView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                } else if (displayView instanceof SurfaceView) {
                    if (objs[1] instanceof SurfaceView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                } else if (displayView instanceof TextureView) {
                    if (objs[1] instanceof TextureView) {
                        objs[1] = displayView;
                        displayView.setVisibility(View.VISIBLE);
                    } else {
                        throw new UVPAPIException("Invalid API Parameters");
                    }
                }

                ObjectStore.getInstance().remove(Util.concatenate("UVP.background_", id));
                Util.deriveAdContainer(id, displayView);
                inlineInterface.resumeInstance(id, displayView);
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
    }

    /**
     * This method will destroy the inline player instance
     */
    public void destroy(String id) throws UVPAPIException {
        destroyInlinePlayer(id);
    }

    /**
     * This method will destroy the inline player instance
     */
    public void destroyAndUnload(String id) throws UVPAPIException {
        destroyInlinePlayer(id);
    }

    /**
     * This method will destroy the inline player instance without unloading it
     */
    public void destroyInlinePlayer(String id) throws UVPAPIException {
        destroyInlinePlayerInternal(id, false);
    }

    /**
     * This method will destroy the inline player instance and then unload it
     */
    public void destroyAndUnloadInlinePlayer(String id) throws UVPAPIException {
        destroyInlinePlayerInternal(id, true);
    }

    private void destroyInlinePlayerInternal(String id, boolean unload) throws UVPAPIException {
        if (isDebugMode()) {
            LogManager.getInstance().debug(TAG, "In DestroyInlinePlayer");
        }

        try {
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null && objs[0] != null) {
                if (PlayListManager.getInstance().getCurrentResourceProvider(id) != null) {
                    ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
                    if (rpi != null) {
                        rpi.stop();
                    }
                    Util.clearCaptions(id);
                    // The done event is sent only if playbackDone is not already set. A
                    // stopResourceLoad followed by a destroy therefore reports done once.
                    Object oo = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", id));
                    if (oo == null || !(boolean) oo) {
                        Util.sendEventNotification(new UVPEvent(id, 10, Util.getEventDoneSubType(id)));
                    }
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", id), true);
                }
                VideoPlayer player = Util.getPlayer(id);
                if (player != null) {
                    // Buffers are released before the inline instance is destroyed, and event 15
                    // follows the destroy.
                    player.releaseBuffers();
                }
                UVPInlineInterface uvDisplayer = (UVPInlineInterface) objs[0];
                uvDisplayer.destroyInstance(id);
                Util.sendEventNotification(new UVPEvent(id, 15));
            }
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }
        // This runs whether or not a surface was registered. It is skipped when an exception was
        // thrown above.
        ObjectStore.getInstance().remove(Util.concatenate("UVP.trackerInit_", id));
        // Only destroyAndUnloadInlinePlayer passes true; destroy and destroyAndUnload both pass
        // false.
        if (unload) this.unload(id);
    }

    /**
     * This method will create the player instance and set the player view
     */

    public void createInlinePlayer(String id, Object displayView) throws UVPAPIException {
        try {
            UVPInlineInterface uvpInline = new UVPInline();
            // An existing surface array is overwritten in place before setInlinePlayer validates
            // the view and stores a fresh array. Holders of the old array see the new pair even if
            // validation then fails.
            Object[] objs = (Object[]) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", id));
            if (objs != null) {
                objs[0] = uvpInline;
                objs[1] = displayView;
            }
            setInlinePlayer(id, uvpInline, displayView);
        } catch (Exception e) {
            throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
        }

    }

    private void setInlinePlayer(String id, UVPInlineInterface inlinePlayer, Object displayView) throws UVPAPIException {
        // Only these three view types are accepted; any other value, including null, throws
        // "Invalid API Parameters".
        if ((displayView instanceof SurfaceView) || (displayView instanceof SphericalSurfaceView) || (displayView instanceof TextureView)) {
            try {
                Object[] objs = {inlinePlayer, displayView};
                ObjectStore.getInstance().put(Util.concatenate("UVP.playerSurface_", id), objs);
                // As in resumeInlinePlayer, SphericalSurfaceView must be checked before
                // SurfaceView, since the SurfaceView branch would also match it.
                if (displayView instanceof SphericalSurfaceView)
                    ((SphericalSurfaceView) displayView).setVisibility(View.VISIBLE);
                else if (displayView instanceof SurfaceView)
                    ((SurfaceView) displayView).setVisibility(View.VISIBLE);
                else if (displayView instanceof TextureView)
                    ((TextureView) displayView).setVisibility(View.VISIBLE);

                Util.deriveAdContainer(id, displayView);
            } catch (Exception e) {
                throw new UVPAPIException(new PlaybackException(e.getMessage(), e));
            }
        } else {
            throw new UVPAPIException("Invalid API Parameters");
        }
    }

    /**
     * This method will return configuration file string
     */
    public String getConfigurationFileContent() {
        return ConfigManager.getInstance().getContent("UVP.playerConfig");
    }

    /**
     * This method will return configuration file string
     */
    public String getConfigurationFileContent(String name) {
        // When the named content is absent, the default "UVP.playerConfig" content is returned.
        String content = ConfigManager.getInstance().getContent(name);
        return content != null ? content : ConfigManager.getInstance().getContent("UVP.playerConfig");
    }

    public void setProtocol(String id, boolean relative) {
        ObjectStore.getInstance().put(Util.concatenate("UVP.protocolReltaive_", id), relative);
    }

    public boolean isProtocolSSL(String id) {
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.protocolReltaive_", id));
        return obj != null ? (boolean) obj : false;
    }

    public void setUserAgent(String useragent) {
        ObjectStore.getInstance().put("UVP.userAgent", useragent);
    }

    public boolean isPlayerDefined(String id) {
        return Util.getPlayer(id) != null;
    }

    public boolean skipAd(String id, boolean isSkip) throws UVPAPIException {
        ResourceProviderInterface rpi = PlayListManager.getInstance().getCurrentResourceProvider(id);
        if (rpi != null) {
            // The player is paused for the skip and resumed afterwards whether or not the skip
            // succeeded. true is returned only when the provider's skipAd does.
            pause(id, false);
            if (isSkip) {
                Util.sendEventNotification(new UVPEvent(id, 1, 20));
            }

            if (PlayListManager.getInstance().getCurrentResourceProvider(id).skipAd()) {
                play(id, false);
                return true;
            } else
                play(id, false);
        } else
            return false;
        return false;
    }

    /**
     * This tests only for the custom thread entry, so it can differ from isPlayerDefined.
     */
    public boolean isPlayerActive(String id) {
        return ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.CustomThread_", id)) != null;
    }

    /**
     * Returns the shared statistics data, creating it on first use.
     *
     * @return StatisticsData - Object
     */
    public StatisticData getStatisticsData() {
        Object obj = ObjectStore.getInstance().get("UVP.statisticsData");
        if (obj != null) {
            return (StatisticData) obj;
        }
        StatisticData sd = new StatisticData();
        ObjectStore.getInstance().put("UVP.statisticsData", sd);
        return sd;
    }
    
    public void setAutoReload(String id, boolean state){
        // Disabling removes the entry rather than storing false, so an absent entry means off.
        if(!state){
            ObjectStore.getInstance().remove(Util.concatenate("UVP.autoReload_",id));
        }else{
            ObjectStore.getInstance().put(Util.concatenate("UVP.autoReload_",id),state);
        }
    }

    public void setAutoReload(String id, boolean state, int retryInterval){
        // The interval is touched only when enabling. A negative interval removes any stored one,
        // while 0 is stored. Disabling keeps a previously stored interval.
        ObjectStore.getInstance().put(Util.concatenate("UVP.autoReload_",id), state);
        if(state)
        {
            if(retryInterval < 0){
                ObjectStore.getInstance().remove(Util.concatenate("UVP.retryInterval_",id));
            }else{
                ObjectStore.getInstance().put(Util.concatenate("UVP.retryInterval_",id), retryInterval);
            }
        }
    }

    private boolean getPowerManagerIsInteractive(PowerManager powerManager){
        return powerManager.isInteractive();
    }
}
