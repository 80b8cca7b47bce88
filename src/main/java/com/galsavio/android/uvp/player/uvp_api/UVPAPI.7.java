package com.galsavio.android.uvp.player.uvp_api;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galsavio.android.uvp.player.core.CustomPlayerAPI;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.PreviewPlayer;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.PreviewInterface;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.extensions.SkinEventHandler;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.ui.UIHandler;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UVPAPI
{
	private static final String TAG = UVPAPI.class.getName();
	
	/**
	 * Request seek thumbnails for the given playback positions.
	 *
	 * @return false when seek thumbnails are disabled or no player is available
	 */
	public boolean getThumbnail(String playerId, long... positions)
	{
		// A missing setting counts as enabled. Only an explicit false turns thumbnails off.
		Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));
		if (object != null && !((Boolean)object))
			return false;
		
		VideoPlayer player = Util.getPlayer(playerId);
		
		if (player != null)
		{
			player.sendSeekThumbnailMessage(false, positions);
			return true;
		}
		else
			return false;
	}

    /**
     * Get the duration of the current ad pod, taken from the first ad of that pod with a known duration.
     *
     * @return The duration, or -1 if it cannot be determined.
     */
    public long getAdPodDuration(final String previewId) throws UVPAPIException
    {
        final List<VideoAd> collection = getAds(previewId);

		if (collection != null)
		{
			VideoAd module = getCurrentAd(previewId);

			if (module != null)
			{
				for (VideoAd ad : collection)
				{
					// The first ad in the same pod whose duration is not -1 wins. Ads without a
					// known duration report -1 and are skipped.
					if (ad.getPod() == module.getPod() && ad.getDuration() > -1)
						return ad.getDuration();
				}
			}
		}

        return -1;
    }

	/**
	 * Store the master manifest tokens
	 */
	public void setMasterManifestToken(String... master_manifest_tokens)
	{
		List<String> collection = new ArrayList<>();
		
		// Calling with no tokens stores an empty list.
		Collections.addAll(collection, master_manifest_tokens);
		
		ObjectStore.getInstance().put("UVP.masterManifestToken", collection);
	}

	/**
	 * Stop the given preview player, or all preview players when the id is null
	 */
	public void stopPreview(String previewId)
	{
		// With a null id, every preview player is unloaded.
		unloadPreviewPlayers(previewId);

		if (isDebugMode())
		{
			if (previewId == null)
				LogManager.getInstance().debug(TAG, Util.concatenate("Preview Players Stopped"));
			else
				LogManager.getInstance().debug(TAG, Util.concatenate("Preview Player '", previewId, "'", " Stopped"));
		}
	}

	/**
	 * Set up a skinned inline player for the resource and start playback
	 */
	public UIHandler playWithDecor(String previewId, EventHandlerInterface lister, UIConfig config, ResourceConfigurationInterface resource) throws UVPAPIException
	{
		View player = resource.getVideoSurface();
		
		if (player == null)
			return null;

		// The surface must sit directly in a LinearLayout or a FrameLayout. Any other parent
		// throws "Incompatible Layout".
		if (player.getParent() instanceof LinearLayout || player.getParent() instanceof FrameLayout)
        {
			if (config.errorHandler == null)
				throw new UVPAPIException("Invalid API Parameters");

            boolean autoReloadPlaylist = false;
            int autoReloadInterval = -1;

			if (resource instanceof BaseResourceConfiguration)
			{
				BaseResourceConfiguration video = (BaseResourceConfiguration)resource;

                // VR360 content requires a SphericalSurfaceView. All other content needs a
                // SurfaceView or a TextureView.
                if (video.isVr360())
                {
					if (!(player instanceof SphericalSurfaceView))
						throw new UVPAPIException("API Parameter Not within Range");
                }
                else
                {
					if (!(player instanceof SurfaceView) && !(player instanceof TextureView))
						throw new UVPAPIException("API Parameter Not within Range");
                }

                // Metadata 632 and 633 are used only when they have the expected type. Otherwise
                // the flag stays false and the interval stays -1.
                if (resource.getMetadata(632) instanceof Boolean)
                    autoReloadPlaylist = (boolean) resource.getMetadata(632);

                if (resource.getMetadata(633) instanceof Integer)
                    autoReloadInterval = (int) resource.getMetadata(633);
			}
			else if (resource instanceof ResourceConfiguration)
			{
				if (!(player instanceof SurfaceView) && !(player instanceof TextureView))
					throw new UVPAPIException("API Parameter Not within Range");

                if (resource.getMetadata(632) instanceof Boolean)
                    autoReloadPlaylist = (boolean) resource.getMetadata(632);

				if (resource.getMetadata(633) instanceof Integer)
					autoReloadInterval = (int) resource.getMetadata(633);
			}

			// The resolution cap applies only on mobile and only when the cap is positive.
			// Metadata 644 is set before the cap.
			if (config.mobile && config.mobileResolution > 0)
			{
				resource.setMetadata(644, true);
				setMaximumResolution(previewId, config.mobileResolution);
			}

			// A value of 0 means no view id was given, so the surface's own id is used.
			if (config._playerView == 0)
				config._playerView = player.getId();

			SkinEventHandler handler = new SkinEventHandler(previewId, player, lister, config, resource);

			// the skin handler always listens to player events
			subscribeToEvents(previewId, handler);

			if (lister != null)
				subscribeToEvents(previewId, lister);

			// The playlist is cleared before the ad views are set and before the new resource is
			// added.
			clearResourcesFromPlaylist(previewId);

			handler.setViewsForAdProviders();

			try
			{
				addResourcesToPlaylist(previewId, resource);
			}
			catch (UVPAPIException ex)
			{
				// When the resource cannot be added, the error is recorded and the handler is
				// still returned. It is already subscribed, but no player is created.
				PlayListManager.getInstance().setException(previewId, "Playback Error", ex.getMessage(), new PlaybackAssetAccessException("Playback Error", ex), 15);

				return handler;
			}

			// The interval is passed only when it is positive. Otherwise the overload without an
			// interval is used.
			if (autoReloadInterval > 0)
				setAutoReload(previewId, autoReloadPlaylist, autoReloadInterval);
			else
				setAutoReload(previewId, autoReloadPlaylist);

			// The starting bitrate and the ID3 settings are applied before the inline player is
			// created.
			setStartingBitrate(previewId, 800000);

			// allow ID3 events to pass through framework
			setID3Events(previewId, true);
			setID3PrivOwners(previewId, "*");

			// create an inline video player
			createInlinePlayer(previewId, player);

			// play content
			playResources(previewId);

			return handler;
		}
		else
            throw new UVPAPIException("Incompatible Layout");
	}

	/**
	 * Play a video in a lightweight preview player attached to the given view
	 */
	public void playPreview(String previewId, String videoUrl, View playerView, boolean muteFlag, PreviewInterface callback)
	{
		// Any preview already running under this id is unloaded first, so each id holds at most
		// one preview player.
		unloadPreviewPlayers(previewId);

		Object store = ObjectStore.getInstance().get("UVP.previewList");
		
		Map<String, PreviewPlayer> list;

		// The shared preview map is created the first time it is needed and kept in the
		// ObjectStore.
		if (store == null)
		{
			store = new HashMap<String, PreviewPlayer>();
			ObjectStore.getInstance().put("UVP.previewList", store);
		}

		list = (Map)store;

		final PreviewPlayer data = new PreviewPlayer();

		// The entry is registered before the thread starts, so stopPreview can find it even while
		// the player is still being built.
		list.put(previewId, data);

		PlayListManager.getInstance().newCustomThread(previewId, new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					try
					{
						if (isDebugMode())
							LogManager.getInstance().debug(TAG, Util.concatenate("Preview Player '" ,previewId, "'", " Started"));

						DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(playerView.getContext());

						renderersFactory.setExtensionRendererMode(Util.getRendererMode(previewId));

						DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter.Builder(playerView.getContext()).build();

						DefaultTrackSelector trackSelector = new DefaultTrackSelector();

						DefaultLoadControl loadControl = new DefaultLoadControl();

						SimpleExoPlayer video = ExoPlayerFactory.newSimpleInstance(playerView.getContext(), renderersFactory, trackSelector, loadControl, null, bandwidthMeterA);

						// The player is stored in the preview entry before any early return, so
						// the cleanup in the finally block has it to stop.
						data.setPlayer(video, this, callback);

						com.google.android.exoplayer2.source.MediaSource source;

						DataSource.Factory dataSourceFactoryA;

						boolean attached = false;
						
						// attach the player to the supplied view
						if (playerView instanceof SurfaceView)
						{
							video.setVideoSurfaceView((SurfaceView)playerView);

							attached = true;
						}
						else if (playerView instanceof TextureView)
						{
							video.setVideoTextureView((TextureView)playerView);

							attached = true;
						}

						if (Util.isLocalAsset(videoUrl))
						{
							DataSpec spec = new DataSpec(Uri.parse(videoUrl));

							final FileDataSource source2 = new FileDataSource();

							try
							{
								source2.open(spec);
							}
							catch (Exception ex)
							{
								// If the local file cannot be opened, the preview is treated as
								// not attached, and the thread ends below without preparing the
								// player.
								attached = false;
							}

							// The factory hands out the same FileDataSource that was already
							// opened above. It does not create a fresh one per request.
							dataSourceFactoryA = () -> source2;
						}
						else
							dataSourceFactoryA = new OkHttpDataSourceFactory(Util.getHttpClient(previewId, false), Util.getUserAgent(playerView.getContext()), bandwidthMeterA);

						// This also returns for views that are neither SurfaceView nor
						// TextureView. The finally block still runs.
						if (!attached)
							return;
						else
							source = null;

						// only progressive content is supported
						if (Util.getContentType(videoUrl) == 2)
							source = new ProgressiveMediaSource.Factory(dataSourceFactoryA).createMediaSource(Uri.parse(videoUrl));

						// Only content type 2 builds a source. Any other type leaves it null and
						// ends the preview here.
						if (source == null)
							return;

						final List<Integer> internalHandler;

						List<Integer> state;

						// The list is the only signal between the listener and the wait loop
						// below. An error adds 1 and the end of playback adds 0; any entry at all
						// ends the wait.
						state = new ArrayList<>();

						internalHandler = state;

						video.addListener(new Player.EventListener()
						{
							@Override
							public void onPlayerError(ExoPlaybackException error)
							{
								internalHandler.add(1);
							}

							@Override
							public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
							{
								if (playbackState == Player.STATE_ENDED)
									internalHandler.add(0);
							}
						});

						// Event 37 carries the preview url and is sent before prepare.
						UVPEvent data5 = new UVPEvent(previewId, 37);

						data5.setValue(Util.getInternalMethodKeyTag(), videoUrl);

						Util.sendEventNotification(data5);

						video.prepare(source, true, true);
						
						// A muted preview plays at volume 0. Otherwise it plays at full volume.
						video.setVolume(muteFlag? 0 :1);
						video.setPlayWhenReady(true);

						// wait until playback has ended or failed
						while (internalHandler.size() <= 0)
						{
							try
							{
								Util.delay(1000);
							}
							catch(Exception r)
							{
								break;
							}
						}
					}
					catch(Exception e)
					{
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().error(TAG, Util.concatenate("Exception: ", e.getMessage()));
					}
				}
				finally
				{
					// This runs on every exit path, including the early returns above, so the
					// preview entry is always unloaded and the thread is always deregistered.
					stopPreview(previewId);
					
					PlayListManager.getInstance().removeCustomThread(previewId, this);
				}
			}
		}, 1, false, Util.concatenate("UVP.", "preview_", previewId));
	}

	public boolean isAutoPlay(String previewId)
	{
		VideoPlayer.VideoData data = getVideoData(previewId);

		if (data != null)
			return data.isAutoPlay();

		// Without video data the player counts as autoplaying, so isAutoPlayPaused returns false
		// in the same case.
		return true;
	}

    public void vr360Move(String previewId, int offsetX, int offsetY)
    {
        VideoPlayer player = Util.getPlayer(previewId);

        if (player != null)
        {
            Object surface = player.getSurface();

            if (surface instanceof SphericalSurfaceView)
            {
                SphericalSurfaceView surface2 = (SphericalSurfaceView) surface;

                MotionEvent event;
                MotionEvent event2;
                MotionEvent event3;

                long downTime;

				// These are view-local coordinates. For example, a view 1080 wide and 1920 tall
				// gives a centre of 540, 960.
				int centerX = (surface2.getRight() - surface2.getLeft()) / 2;
				int centerY = (surface2.getBottom() - surface2.getTop()) / 2;

				downTime = System.currentTimeMillis();

				// simulate a drag from the view centre by the given offset
				event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, centerX, centerY, 0);

				event2 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, centerX + offsetX, centerY + offsetY, 0);

				event3 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, centerX + offsetX, centerY + offsetY, 0);

				surface2.dispatchTouchEvent(event);

				surface2.dispatchTouchEvent(event2);

				surface2.dispatchTouchEvent(event3);

				// Listeners receive the offsets as {offsetX, offsetY}.
				UVPEvent event4 = new UVPEvent(previewId, 16, 14);

				event4.setValue(Util.getInternalMethodKeyTag(), new int[]{offsetX, offsetY});

				Util.sendEventNotification(event4);
            }
        }
    }

	/**
	 * Replace the DRM license url and optionally its headers and parameters, then reload the stream
	 */
	public void updateDrmLicense(String previewId, String drm_license, Map<String, String> headers, Map<String, String> parameters, boolean replaceExistingParameters) throws UVPAPIException
	{
		VideoPlayer.VideoData data = Util.getVideoData(previewId);
		
		if (data != null)
        {
            // DRM types 0 and 3 are left unchanged. The update also requires an existing license
            // uri.
            if (data.getDrm().getType() == 0 || data.getDrm().getType() == 3)
                return;

			if (data.getDrm().getUri() != null)
			{
				data.getDrm().setUri(Util.getInternalMethodKeyTag(), drm_license);

                ResourceConfiguration resource = PlayListManager.getInstance().getPlayListResource(previewId);

				if (headers != null)
				{
					// Replacing clears only the kind that was supplied. Null headers leave the
					// existing headers in place even when replace is true.
					if (replaceExistingParameters)
					{
						data.getDrm().removeDRMHeaders();

                        if (resource != null && resource.getMetadata(606) != null)
                            ((Map) resource.getMetadata(606)).clear();
					}

					for (String key : headers.keySet())
					{
						data.getDrm().addDRMHeader(key, headers.get(key));

                        // Null values are still passed to the DRM data, but they are mirrored into
                        // metadata 606 only when non-null and only when that map exists.
                        if (resource != null && resource.getMetadata(606) != null && headers.get(key) != null)
                            ((Map) resource.getMetadata(606)).put(key, headers.get(key));
					}
				}

				if (parameters != null)
				{
					if (replaceExistingParameters)
					{
						data.getDrm().removeDRMParameters();

                        if (resource != null && resource.getMetadata(605) != null)
                            ((Map) resource.getMetadata(605)).clear();
					}

					for (String key : parameters.keySet())
                    {
                        data.getDrm().addDRMParameter(key, parameters.get(key));

                        if (resource != null && resource.getMetadata(605) != null && parameters.get(key) != null)
                            ((Map) resource.getMetadata(605)).put(key, parameters.get(key));
                    }
				}

				VideoPlayer player = Util.getPlayer(previewId);
				
				// By this point the DRM uri, headers and parameters have already been changed.
				if (player == null)
					throw new UVPAPIException("Invalid API");

				// Order: reset, clear the stored error and request cache, enter background mode,
				// store the position, send event 45, then leave background mode.
				player.reset();

				ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_", previewId));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", previewId));

				setBackground(previewId, true, true, false);
				
				ObjectStore.getInstance().put(Util.concatenate("UVP.backgroundPosition_", previewId), player.getCurrentPosition());

				UVPEvent data2 = new UVPEvent(previewId, 45);

				Util.sendEventNotification(data2);

				setBackground(previewId, false, true, false);
			}
		}
	}

	/**
	 * Change the content url of a live stream at runtime
	 */
	public void updatePlaybackUrl(String previewId, String requestUrl) throws UVPAPIException
	{
		if (CustomPlayerAPI.getInstance().process(previewId, 2, false).isCustomPlayer())
			throw new UVPAPIException("Invalid API");
		else
		{
			ResourceConfiguration configuration = PlayListManager.getInstance().getPlayListResource(previewId);

			if (configuration == null)
				throw new UVPAPIException("Invalid API");
			else
			{
				// Only providers 1 and 3 accept a new url. Metadata 103 is already updated if a
				// later check throws.
				boolean internal = configuration.getProvider() == 1 || configuration.getProvider() == 3;

				if (internal)
					configuration.setMetadata(103, requestUrl);
				else
					throw new UVPAPIException("Invalid API");
			}

			VideoPlayer.VideoData data = Util.getVideoData(previewId);

			if (data == null)
				throw new UVPAPIException("Invalid API");
			else if (!data.getLiveFlag())
				throw new UVPAPIException("Invalid API");
			else
			{
				VideoPlayer player = Util.getPlayer(previewId);

				if (player == null)
					throw new UVPAPIException("Invalid API");
				else
					player.reset();

				data.setContentUri(Util.getInternalMethodKeyTag(), requestUrl);
				data.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(requestUrl));

				ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_", previewId));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.requestCache_", previewId));

				setBackground(previewId, true, true, false);
				
				// The stored bitrate and the bandwidth meter are reset, so the previous stream's
				// measurements are not reused.
				ObjectStore.getInstance().remove(Util.concatenate("UVP.currentBitrate_", previewId));

				UVPBandwidthMeter meter = player.getBandwidthMeter();

				if (meter != null)
					meter.reset();

				UVPEvent data2 = new UVPEvent(previewId, 45);

				Util.sendEventNotification(data2);

				setBackground(previewId, false, true, false);
			}
		}
	}

	public boolean isAutoPlayPaused(String previewId)
	{
		VideoPlayer.VideoData data = Util.getVideoData(previewId);

		if (data != null)
			return !data.isAutoPlay();

		return false;
	}

	public void setMinimumVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		// The value must be positive and must not exceed a stored maximum. Equal values are
		// allowed: with a maximum of 5000, 5000 passes and 6000 throws.
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");
		else
		{
			Object store = ObjectStore.getInstance().get(Util.concatenate("UVP.maxVideoBuffer_", previewId));
			Long max;

			if (store != null)
			{
				// The stored value must be a Long, or this cast throws.
				max = (Long)store;

				if (max < bufferTime)
					throw new UVPAPIException("Invalid API Parameters");
			}
		}

		ObjectStore.getInstance().put(Util.concatenate("UVP.minVideoBuffer_", previewId), bufferTime);
	}

    /**
     * Set the maximum amount of content to buffer.
     *
     * @param previewId
     * @param bufferTime Must be positive and not below the minimum buffer, if one is set
     * @throws UVPAPIException
     */
	public void setMaximumVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		// The value must be positive and must not be below a stored minimum. With a minimum of
		// 2000, 2000 passes and 1500 throws.
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");
		else
		{
			Object store = ObjectStore.getInstance().get(Util.concatenate("UVP.minVideoBuffer_", previewId));
			Long max;

			if (store != null)
			{
				max = (Long)store;

				if (max > bufferTime)
					throw new UVPAPIException("Invalid API Parameters");
			}
		}

		ObjectStore.getInstance().put(Util.concatenate("UVP.maxVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Set the amount of content to buffer before playback starts.
	 *
	 * @param previewId
	 * @param bufferTime Must be positive
	 * @throws UVPAPIException
	 */
	public void setStartPlaybackVideoBuffer(String previewId, long bufferTime) throws UVPAPIException
	{
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");

		ObjectStore.getInstance().put(Util.concatenate("UVP.startPlaybackVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Set the amount of content to buffer before playback resumes after buffering.
	 *
	 * @param previewId
	 * @param bufferTime Must be positive
	 * @throws UVPAPIException
	 */
	public void setStartPlaybackVideoBufferAfterBuffering(String previewId, long bufferTime) throws UVPAPIException
	{
		if (bufferTime <= 0)
			throw new UVPAPIException("Invalid API Parameters");

		ObjectStore.getInstance().put(Util.concatenate("UVP.startPlaybackAfterBufferVideoBuffer_", previewId), bufferTime);
	}

	/**
	 * Sets the maximum seek thumbnail size for the player.
	 */
	public void setMaxThumbnailSize(String previewId, String size)
	{
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxThumbnailSize_", previewId), size);
	}

	/**
	 * Start the video player with the given video data.
	 *
	 */
	public void startPlayer(String previewId, VideoPlayer.VideoData data) throws UVPAPIException
	{
		try
		{
			// The start flag is set before the player starts. Any exception is rethrown as
			// UVPAPIException.
			Util.setStartPlayer(previewId, true);
			
			VideoPlayer.startPlayer(previewId, data);
		}
		catch(Exception exception)
		{
			throw new UVPAPIException(exception);
		}
	}

	/**
	 * Send a UVP data event to all listeners.
	 */
	public void sendEvent(UVPEvent data)
	{
		Util.sendEventNotification(data);
	}

	/**
	 * Notify listeners that a resource provider error occurred
	 */
	public void notifyError(String previewId, ExceptionProperties properties, Exception exception)
	{
		ResourceProviderException data = new ResourceProviderException("Resource Provider Load Error", exception);
		data.setProperties(properties);

		UVPEvent event = new UVPEvent(previewId, 9);

		// Critical provider errors use code 100. All others use 101.
		UVPError data2 = new UVPError(properties.isCritical() ? 100 : 101, null, null, data, -1);

		event.setValue(Util.getInternalMethodKeyTag(), data2);

		Util.sendEventNotification(event);
	}

	/**
	 * Forward a load error code to the player.
	 *
	 */
	public void sendLoadError(String previewId, int networkStatusCode)
	{
		VideoPlayer player = Util.getPlayer(previewId);

		if (player != null)
			player.sendLoadError(networkStatusCode);
	}

	/**
	 * Start playback of video data supplied by a resource provider
	 *
	 */
	public void playVideoData(String previewId, AbstractResourceProvider.VideoData metaData) throws UVPAPIException
	{
		ResourceConfiguration config = PlayListManager.getInstance().getPlayListResource(previewId);

		if (config == null)
			throw new UVPAPIException("Resource Configuration Not Available");
		else if (metaData.getContext() != null)
		{
			// The current player is stopped and its data cleared before the uri is checked, so a
			// null uri leaves playback stopped.
			stop(previewId, false);

			Util.setVideoData(previewId, null);

			if (metaData.getContentUri() == null)
				throw new UVPAPIException("Invalid API Parameters");
			else
			{
				VideoPlayer.VideoData data = copy(metaData);

				// Content types other than 0, 1 and 2 are derived again from the content uri.
				if (data.getContentType() != 1 && data.getContentType() != 0 && data.getContentType() != 2)
					data.setContentType(Util.getInternalMethodKeyTag(),Util.getContentType(data.getContentUri()));

				data.setMetadata(Util.getInternalMethodKeyTag(), 605, null);
				data.setPlaying(Util.getInternalMethodKeyTag(), true);

				// Metadata 602 defaults to 0 when absent. When present it must be a Long, or this
				// cast throws.
				long preloadSequence = (metaData.getMetadata(602) != null)? (long)metaData.getMetadata(602) : 0;

				data.setMetadata(Util.getInternalMethodKeyTag(), 602, preloadSequence);
				data.setMetadata(Util.getInternalMethodKeyTag(), 903, config.getProvider());

				startPlayer(previewId, data);
			}
		}
	}

}
