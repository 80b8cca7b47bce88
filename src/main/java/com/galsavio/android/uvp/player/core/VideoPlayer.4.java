package com.galsavio.android.uvp.player.core;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Wraps one ExoPlayer with its track selector, bandwidth meter and media sources for a single
 * player id. Releasing it, reloading it after errors and seeking go through this class.
 */
public final class VideoPlayer {

	private static final String TAG = VideoPlayer.class.getName();

	private boolean backgrounded;
	private MediaSource mediaSource;
	private MergingMediaSource mergingMediaSource;
	private boolean networkState;
	private SimpleExoPlayer player;
	private long progressEventCount;
	private Object surface;
	private final String playerId;
	private OkHttpClient okHttpClient;
	private final VideoData videoData;
	private final UVPBandwidthMeter bandwidthMeter;
	private final DefaultTrackSelector trackSelector;
	private String currentClosedCaptionLanguage;
	private boolean seeking;
	private long autoReloadStartTime;
	private boolean playerReleased;
	private int playerState;

	/**
	 * type must be a video, audio or text track type; any other value does nothing. A negative
	 * index selects, with no format, the first group holding a usable track. Otherwise index
	 * counts usable tracks across all renderers and groups in scan order. An index past the last
	 * track changes nothing.
	 */
	public void setSelectedTrack(final int type, final int index) {
		if (player == null) {
			return;
		}
		MappingTrackSelector.MappedTrackInfo trackInfo = null;
		TrackGroupArray trackGroups = null;
		TrackGroup trackGroup = null;
		Format trackFormat = null;
		switch (type) {
			case C.TRACK_TYPE_VIDEO:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				// Index of the last matching track seen, so the first match is index 0
				int tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								// A video track only counts if a decoder exists for its MIME type.
								// A track that throws is logged, and the scan moves on.
								if (trackFormat != null && Util.isVideoMimeType(trackFormat.sampleMimeType) && Util.isDecoderAvailable(trackFormat.sampleMimeType)) {
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											// The selection goes to the player's first video
											// renderer, whichever mapped renderer held the group.
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_VIDEO) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_VIDEO) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (28): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
			case C.TRACK_TYPE_AUDIO:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				// tcount is declared in the video case and shares the switch scope, so here it is
				// reset rather than redeclared.
				tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								if (trackFormat != null && Util.isAudioMimeType(trackFormat.sampleMimeType) && Util.isDecoderAvailable(trackFormat.sampleMimeType)) {
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_AUDIO) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_AUDIO) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (29): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
			case C.TRACK_TYPE_TEXT:
				trackInfo = trackSelector.getCurrentMappedTrackInfo();
				if (trackInfo == null) {
					return;
				}
				tcount = -1;
				for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
					trackGroups = trackInfo.getTrackGroups(rendererIndex);
					for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
						trackGroup = trackGroups.get(groupIndex);
						for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
							try {
								trackFormat = trackGroup.getFormat(trackIndex);
								if (trackFormat != null && Util.isCaptionMimeType(trackFormat.sampleMimeType)) {
									if (index > -1) {
										tcount++;
										if (tcount == index) {
											for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
												if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_TEXT) {
													applyTrackSelection(playerRendererIndex, groupIndex, trackFormat, trackGroups);
													return;
												}
											}
										}
									} else {
										for (int playerRendererIndex = 0; playerRendererIndex < player.getRendererCount(); playerRendererIndex++) {
											if (player.getRendererType(playerRendererIndex) == C.TRACK_TYPE_TEXT) {
												applyTrackSelection(playerRendererIndex, groupIndex, null, trackGroups);
												return;
											}
										}
									}
								}
							} catch (final Exception e) {
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (27): ", e.getMessage()));
								}
							}
						}
					}
				}
				break;
		}
	}

	public boolean getBackgrounded() {
		return backgrounded;
	}

	public void setBackgrounded(final boolean bvalue) {
		// disable() and enable() run only on an actual change.
		if (backgrounded == bvalue) {
			return;
		}
		backgrounded = bvalue;
		if (backgrounded == true) {
			disable();
		} else {
			enable();
		}
	}

	/**
	 * The event is sent whenever sendEvent is set, even if there is no player or the call threw.
	 * Subtype 3 means enabled and 4 means disabled.
	 */
	public void setPlayWhenReady(final boolean enabled, final boolean sendEvent) {
		try {
			if (player != null) {
				player.setPlayWhenReady(enabled);
			}
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (26): ", e.getMessage()));
			}
		}
		if (enabled == true && sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 3);
			event.setValue(Util.getInternalMethodKeyTag(), getCurrentPosition());
			Util.sendEventNotification(event);
		} else if (sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 4);
			event.setValue(Util.getInternalMethodKeyTag(), getCurrentPosition());
			Util.sendEventNotification(event);
		}
	}

	/**
	 * Both positions are cut to whole seconds. Seeking to 12345 ms lands on 12000 ms, and it is
	 * skipped if the player is already anywhere in 12000 to 12999 ms. Playback is paused before
	 * the seek; the caller restores it. A null position throws when unboxed.
	 */
	private void playerSeekTo(final Long seekPosition) {
		final SimpleExoPlayer exoPlayer = player;
		if (exoPlayer != null) {
			// Compare at whole-second granularity
			final Long d1 = (exoPlayer.getCurrentPosition() / 1000) * 1000;
			final Long d2 = (seekPosition / 1000) * 1000;
			if (!d1.equals(d2)) {
				setPlayWhenReady(false, false);
				player.seekTo(d2);
			}
		}
	}

	/**
	 * A negative position seeks to the default position. Afterwards play state follows the video's
	 * autoPlay flag, not the state before the seek. The seek event and the seeking flag are set
	 * even when no seek happened.
	 */
	public void seekTo(final long position, final boolean seekEvent) {
		synchronized (VideoPlayer.this) {
			if (player != null) {
				if (Util.performSeek(playerId, position)) {
					setPlayWhenReady(false, false);
					if (position < 0L) {
						seekToDefault();
					} else {
						playerSeekTo(position);
					}
					VideoData toPlay = Util.getVideoData(playerId);
					if (toPlay != null) {
						setPlayWhenReady(toPlay.isAutoPlay(), false);
					}
				}
			}
			if (seekEvent) {
				seeking = true;
				final UVPEvent event = new UVPEvent(playerId, 12, 5);
				event.setValue(Util.getInternalMethodKeyTag(), position);
				Util.sendEventNotification(event);
			}
		}
	}

	private void releaseInternal() {
		// The surfaces are detached before release. The fields are cleared even if either step
		// threw, so later calls do nothing.
		if (player != null && !playerReleased) {
			try {
				setPlayWhenReady(false, false);
				player.stop(false);
				player.setVideoSurface(null);
				player.setVideoSurfaceHolder(null);
				player.setVideoSurfaceView(null);
				player.setVideoTextureView(null);
				player.clearVideoSurface();
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (23): ", e.getMessage()));
				}
			}
			try {
				releasePlayer(player);
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (23): ", e.getMessage()));
				}
			}
			mediaSource = null;
			mergingMediaSource = null;
			player = null;
			surface = null;
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "*** Releasing Exo");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void releasePlayer(final SimpleExoPlayer exoPlayer) {
		try {
			if (UVPUtil.doAnalyticsLogging()) {
				UVPUtil.analyticsLogging("event", Util.concatenate("Release Player->", Util.getCallerMethod()));
			}
			final Object callables = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
			if (callables != null) {
				for (com.galsavio.android.uvp.player.dao.Callback callback : (List<com.galsavio.android.uvp.player.dao.Callback>) callables) {
					// Type 2 callbacks are handed to newCustomThread. A run longer than 5000 ms
					// raises warning 55 but is not interrupted.
					if (callback.getType() == 2) {
						PlayListManager.getInstance().newCustomThread(playerId, () -> {
							try {
								final long temp = System.currentTimeMillis();
								callback.run(null);
								if (System.currentTimeMillis() - temp > 5000L) {
									PlayListManager.getInstance().setWarning(playerId, "Event Handler Error", "Callback.ExoplayerRelease", new PlaybackTimeoutException("Event Handler Error", null), 55);
									if (UVPAPI.getInstance().isDebugMode() == true) {
										LogManager.getInstance().warn(TAG, "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerRelease'");
									}
								}
							} catch (final Exception e) {
								PlayListManager.getInstance().setWarning(playerId, "Callable Error", e.getMessage(), new PlaybackException("Callable Error", e), 55);
								if (UVPAPI.getInstance().isDebugMode() == true) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (15): ", e.getMessage()));
								}
							}
						}, 10, false, Util.concatenate("UVP.", "callback"));
					}
				}
			}

			// Set before stop and release, so the getters report a released player even if those
			// throw.
			playerReleased = true;

			Util.sendEventNotification(new UVPEvent(playerId, 18, 2));

			exoPlayer.stop();
			exoPlayer.release();

			if (mediaSource != null) {
				mediaSource = null;
			}
			if (mergingMediaSource != null) {
				mergingMediaSource = null;
			}

			releaseMediaDrm();

			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "*** Release Exoplayer");
			}

		} finally {
			// The count is decremented even when stop or release throws.
			PlayListManager.getInstance().decrementExoplayerCount(playerId);
		}
	}

	public UVPBandwidthMeter getBandwidthMeter() {
		return bandwidthMeter;
	}

	public boolean isReleased() {
		return playerReleased;
	}

	/**
	 * Synchronized with seekTo and the reload, so a release cannot interleave with them.
	 */
	public synchronized void release() {
		try {
			releaseInternal();
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (21): ", e.getMessage()));
			}
		}
	}

	private int getPlaybackState() {
		if (player == null || playerReleased) {
			return Player.STATE_IDLE;
		}
		return playerState;
	}

	public long getCurrentPosition() {
		if (player != null) {
			long result;
			// Live position is derived from progress events at 500 ms each, so 7 events give 3500
			// ms. For VOD, a stored background position wins over the player.
			if (videoData == null || videoData.getLiveFlag() == true) {
				result = progressEventCount * 500L;
			} else {
				final Object backgroundPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.backgroundPosition_", playerId));
				if (backgroundPosition != null) {
					result = (Long) backgroundPosition;
				} else if (!playerReleased) {
					result = player.getCurrentPosition();
				} else {
					// -1 makes the method fall through to the metadata fallback.
					result = -1L;
				}
			}
			if (result != -1L) {
				return result;
			}
		}
		// Fall back to the stored playhead metadata
		if (videoData != null && videoData.getMetadata(Integer.valueOf(602)) != null) {
			return (Long) videoData.getMetadata(Integer.valueOf(602));
		}
		return 0L;
	}

	public SimpleExoPlayer getInternalPlayer() {
		return player;
	}

	/**
	 * Returns 0 when there is no player, the player is released, or the duration is unknown, and
	 * -1 if the query throws.
	 */
	public long getDuration() {
		long result = 0;
		if (player == null || playerReleased) {
			return result;
		}
		try {
			result = player.getDuration();
			if (result == C.TIME_UNSET) {
				result = 0;
			}
		} catch (final Exception e) {
			return -1;
		}
		return result;
	}

	public boolean isPlaying() {
		if (player == null || playerReleased) {
			return false;
		}
		// Reflects the play-when-ready flag, so it is true while buffering.
		return player.getPlayWhenReady();
	}

	/**
	 * The stop event is sent even when there is no player to stop.
	 */
	public void stop(final boolean sendEvent) {
		try {
			if (player != null && !playerReleased) {
				setPlayWhenReady(false, false);
				player.stop(false);
			}
		} catch (final Exception e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().warn(TAG, Util.concatenate("Exception (33): ", e.getMessage()));
			}
		}
		if (sendEvent) {
			final UVPEvent event = new UVPEvent(playerId, 12, 6);
			Util.sendEventNotification(event);
		}
	}

	/**
	 * Only reloads while networkState is set and a connection exists. autoReload counts as enabled
	 * when unset. Exceptions are logged and reported as false.
	 */
	private boolean reloadRenderers() {
		if (!networkState) {
			return false;
		}
		final Object autoReload = ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", playerId));
		if ((autoReload != null ? (Boolean) autoReload : true) && player != null) {
			if (Util.hasNetworkConnection(Util.getVideoData(playerId))) {
				try {
					if (reloadRenderersInternal()) {
						return true;
					}
				} catch (final Exception e) {
					if (UVPAPI.getInstance().isDebugMode() == true) {
						LogManager.getInstance().error(TAG, Util.concatenate("Exception (24): ", e.getMessage()));
					}
				}
			}
		}
		return false;
	}

	private synchronized boolean reloadRenderersInternal() throws Exception {

		// If the main playback thread is no longer active, report success without reloading.
		if (!Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", playerId))) {
			return true;
		}

		long playerPosition = 0;
		VideoData toPlay = null;
		boolean autoPlay = false;
		// Read the autoplay state and resume position before release(), which clears the player.
		if (player != null && !playerReleased) {
			autoPlay = player.getPlayWhenReady();
			toPlay = Util.getVideoData(playerId);
			if (toPlay != null && !toPlay.getLiveFlag()) {
				playerPosition = Util.getPlayerPosition(playerId);
				if (playerPosition < 0) {
					playerPosition = getCurrentPosition();
				}
			}
		}
		// At most two reload attempts. After a failed attempt the loop waits (i + 1) * 5000 ms,
		// which is 5000 ms after the first and 10000 ms after the second.
		for (int i = 0; i < 2; i++) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(TAG, "Reloading Renderers");
			}
			// After a failed attempt the player may be null or released. That ends the loop with
			// false.
			if (player == null || playerReleased || toPlay == null) {
				return false;
			}
			try {
				final long currentTime = System.currentTimeMillis();
				// -1 means no reload window has started. This method never resets the start time,
				// so later reloads are timed from the first one.
				if (autoReloadStartTime == -1) {
					autoReloadStartTime = currentTime;
				} else {
					// Give up once the configured retry interval (seconds) has elapsed
					final Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", playerId));
					// retryInterval is in seconds. A value of 30 stops reloading once more than
					// 30000 ms have passed since the window start. If it is unset, there is no
					// time limit.
					if (retryInterval != null && (currentTime - autoReloadStartTime) > ((Integer) retryInterval * 1000)) {
						return false;
					}
				}

				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().debug(TAG, "*** Reload Renderers");
				}
				if (!playerReleased) {
					setPlayWhenReady(false, false);
				}
				Util.incrementAutoReloadCount(playerId);
				final UVPEvent event = new UVPEvent(playerId, 19);
				// Captured before the release so the new player keeps the same speed and pitch.
				final PlaybackParameters playbackParameters = player.getPlaybackParameters();
				Util.sendEventNotification(event);
				currentClosedCaptionLanguage = null;
				release();
				// Live streams always resume playing after a reload, whatever the previous state
				// was.
				if (toPlay.getLiveFlag() == true) {
					autoPlay = true;
				}
				Util.delay(500L);
				createNewExoPlayer();
				// If no media source can be built, setup is skipped and the loop falls through to
				// the retry delay.
				if ((mediaSource = buildMediaSource(toPlay)) != null) {
					pushSurface(false);
					if (!playerReleased) {
						setPlayWhenReady(false, false);
						player.setPlaybackParameters(playbackParameters);
						if (toPlay.getLiveFlag()) {
							liveSeek();
						} else {
							// Clamp so that a negative position never reaches the seek.
							if (playerPosition < 0)
								playerPosition = 0;
							playerSeekTo(playerPosition);
						}
					}
					preparePlayer(false, autoPlay);
					if (!playerReleased) {
						setPlayWhenReady(autoPlay, false);
					}
					return true;
				}
			} catch (final Exception e) {
				if (UVPAPI.getInstance().isDebugMode() == true) {
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (25): ", e.getMessage()));
				}
			}
			Util.delay((i + 1) * 500 * 10);
		}
		return false;
	}

	/**
	 * Eviction runs on a separate thread that removes itself when done. With countFlag, metadata
	 * 419 counts evictions from 0, so the third counted eviction stores 2.
	 */
	private synchronized void evictConnections(final boolean countFlag) {
		if (okHttpClient != null) {
			PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
				@Override
				public void run() {
					try {
						okHttpClient.connectionPool().evictAll();
						if (countFlag) {
							VideoData toPlay = Util.getVideoData(playerId);
							if (toPlay != null) {
								if (toPlay.getMetadata(Integer.valueOf(419)) == null) {
									toPlay.setMetadata(Util.getInternalMethodKeyTag(), 419, 0L);
								} else {
									toPlay.setMetadata(Util.getInternalMethodKeyTag(), 419, (Long) toPlay.getMetadata(Integer.valueOf(419)) + 1L);
								}
							}
						}
					} catch (final Exception e) {
						if (UVPAPI.getInstance().isDebugMode() == true) {
							LogManager.getInstance().error(TAG, Util.concatenate("Exception (16): ", e.getMessage()));
						}
					} finally {
						PlayListManager.getInstance().removeCustomThread(playerId, this);
					}
				}
			}, 1, true, Util.concatenate("UVP.", "evictConnections_", playerId));
		}
	}
}
