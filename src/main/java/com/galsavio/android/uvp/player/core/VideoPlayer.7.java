package com.galsavio.android.uvp.player.core;
import android.os.Handler;

import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Wraps one SimpleExoPlayer and drives a per-player polling thread; shared state lives in
 * ObjectStore under keys suffixed with playerId, so two players never share entries.
 */
public final class VideoPlayer {
	private static final String TAG = VideoPlayer.class.getName();
	private final String playerId;

	// player core
	private SimpleExoPlayer player;
	private boolean playerReleased = false;

	// misc.
	private boolean discontinuityFlag = false;
	private boolean loading = false;
	private final Handler seekThumbnailHandler;
	private long bufferingTime;

	// notifications
	private final UVPEvent tickerEvent;

	// running thread
	private CustomThread mainThread;
	// the number of 500 millisecond progress ticks
	private long progressEventCount;
	// the time the custom threads were started
	private long initTime;
	// the current network state
	private boolean networkState;

	/**
	 * Prepares VideoData state for playback, then starts the main polling thread; when no
	 * VideoData exists, only the thread is started and statistics stay null.
	 */
	private void startCustomThreadsInternal() {
		if(UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("Starting Custom Threads for Player: ", playerId));
		}

		PlaybackStatistics playbackStatistics = null;
		mainThread = null;

		// record the start time
		initTime = System.currentTimeMillis();

		VideoData videoData = Util.getVideoData(playerId);

		if(videoData != null) {
			// pause if this video doesn't autoplay
			if(videoData.isAutoPlay() == false) {
				try {
					// Pause failures are only logged; the thread still starts.
					UVPAPI.getInstance().pause(playerId, false);
				} catch (UVPAPIException ue) {
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(TAG, Util.concatenate("Exception: ", ue.getMessage()));
					}
				}
			}

			// finish a pending load event
			if(ObjectStore.getInstance().get(Util.concatenate("UVP.eventLoad_", this.playerId)) != null) {
				Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.eventLoad_", this.playerId));
				// record how long playback buffered prior to starting
				if(bufferingTime > -1) {
					// Elapsed milliseconds since buffering was reported, e.g. stamped at 10000 and
					// now 12500 gives 2500.
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingTime);
				}
				this.discontinuityFlag = false;
			}

			Object objStats = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackStatistics_", this.playerId)); 

			// Statistics are created once per player and reused, refreshed from VideoData on later
			// starts.
			if (objStats == null) {
				playbackStatistics = new PlaybackStatistics();
				ObjectStore.getInstance().put(Util.concatenate("UVP.playbackStatistics_", this.playerId), playbackStatistics);

			} else {
				playbackStatistics = (PlaybackStatistics)objStats;
				Util.updatePlaybackStatistics(videoData, playbackStatistics);
			}

			// set the initial mute and audio levels
			setVolumeLevels();

			// make sure player is not playing
			if(playerReleased == false) {
				// A released player must not be touched, so the pause is skipped.
				setPlayWhenReady(false, false);
			}

			// is there a saved position for the main content
			if(videoData.getAdFlag() == false && videoData.getMetadata(Integer.valueOf(602)) != null) {
				long resumePoint = (Long) videoData.getMetadata(Integer.valueOf(602));
				VideoPlayerControl controlLogic = null;
				Object objControlLogic = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.controlLogic_", this.playerId)); 

				// The control logic is created on first use and cached per player so later starts
				// reuse it.
				if (objControlLogic != null) {
					controlLogic = (VideoPlayerControl)objControlLogic;

				} else {
					controlLogic = new VideoPlayerControl(playerId);
					ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.controlLogic_", this.playerId), controlLogic);
				}

				controlLogic.resume((int) resumePoint);

				// set the new player control position
				Util.setPlayerPosition(playerId, resumePoint);
			}

			// load the configurations if not loaded yet
			if (!videoData.isConfigLoaded()){
				Util.loadConfigurations(playerId, videoData);
			}

			// stop a previous main thread
			if(Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", this.playerId))) {
				// set the thread to inactive
				Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", this.playerId), false);
				// give the previous thread time to stop
				Util.delay(1000);
			}

			// mark the custom threads as started
			ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.CustomThread_", this.playerId), System.currentTimeMillis());
		}

		// Final copy so the anonymous Runnable can capture it; it is null when no VideoData
		// existed at start.
		final PlaybackStatistics statistics = playbackStatistics;

		// start the main playback thread
		mainThread = PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
			@Override
			public void run() {
				int mediaPlayerState;
				VideoData videoData = null;
				long s = -1;
				boolean adShown = false;

				try {
					videoData = Util.getVideoData(playerId);

					if(videoData != null) {
						// return the progress count to the stored live position
						if (videoData.getLiveFlag() && videoData.getMetadata(Integer.valueOf(602)) != null) {
							s = ((Long)videoData.getMetadata(Integer.valueOf(602))) * 2 / 1000L;
						}

						// either set the content duration or the postroll duration
						setDuration(videoData);

						if(!videoData.getAdFlag()) {
							videoData.setMetadata(Util.getInternalMethodKeyTag(), 604, System.currentTimeMillis());
							// set the duration to unknown if not set
							if(videoData.getMetadata(Integer.valueOf(605)) == null) {
								videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, -1L);
							}
						}

						if(!videoData.getAdFlag()) {
							setVideoAd(null);
						}
						// remove from the store
						ObjectStore.getInstance().remove(Util.concatenate("UVP.", "playbackDone_", playerId));

						// are we starting at a non-zero position
						if(videoData.getMetadata(Integer.valueOf(602)) != null) {
							videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(Integer.valueOf(602)));
						}
					}

					// Marks this thread active before the loop; a previous thread was deactivated
					// and given a second to stop before this point.
					Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), true);

					// set Player Thread Flag to false
					Util.setPlayerThreadFlag(playerId, false);

					// set the initial progress event count
					setProgressEventCount(s);

					// run a network check
					networkState = Util.hasNetworkConnection(videoData);

					// The loop ends only by returning when the mainPlayback_ flag is cleared,
					// either by stopCustomThreads or by the Throwable handler below.
					while (true) {
						if(!Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", playerId))) {
							Util.setPlayerThreadFlag(playerId, true);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, Util.concatenate("Exited VideoPlayer Custom Thread for '", (videoData != null) ? videoData.getContentUri() : null, "'"));
							}
							return;
						}

						Exception warning = null;
						try {
							try {
								// A released player keeps the thread alive but idle, polling every
								// 500 ms until the thread is deactivated.
								if(playerReleased)  {
									Util.delay(500);
									continue;
								}

								if(UVPAPI.getInstance().isBackgrounded(playerId)) {
									// A false result from Util.delay is logged as an interrupt,
									// after which pending seek thumbnail messages are dropped.
									if(!Util.delay(500)) {
										if(seekThumbnailHandler != null) {
											seekThumbnailHandler.removeMessages(0);
										}
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
									continue;
								}

								// send the update check notification
								Util.sendEventNotification(tickerEvent);

								// ensure the player is paused if the delay hasn't completed
								Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.paused_", playerId));
								// A stored UVP.paused_ flag of true overrides playback, forcing
								// play-when-ready off on every pass until the flag changes.
								if(obj != null && 
										player != null && playerReleased == false && 
										((Boolean) obj).booleanValue() == true) {
									if(player.getPlayWhenReady() == true) {
										setPlayWhenReady(false, false);
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, "Delayed Pause");
										}
									}
								}

								// run the Garbage Collector
								Util.gc(playerId);

								// update the scaling mode
								setScalingMode();

								// if backgrounded, pause playback
								pauseIfBackgrounded();

								// apply any pending video buffers
								updateVideoBuffers();

								// When not playing, the position is still recorded and
								// processState runs with false, but statistics, quartiles, network
								// checks and impressions are skipped.
								if(isPlaying() == false) {
									if(seekThumbnailHandler != null) {
										seekThumbnailHandler.removeMessages(0);
									}

									// Re-read on every pass because the VideoData for this player
									// can be replaced between passes.
									videoData =  Util.getVideoData(playerId);
									if(videoData != null) {

										if((videoData.getContentType() == 2) && (videoData.getAdFlag() == false)) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), 401, null);
										}
										if (videoData.getLiveFlag()) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, (progressEventCount * 500L));
										}
										else {
											if(player != null) {
												videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, getCurrentPosition());
											}
										}
										videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(Integer.valueOf(602)));
									}

									if(Util.delay(500) == false) {
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
									mediaPlayerState = getPlaybackState();

									// check for various pause states
									processState(mediaPlayerState, false);

									continue;
								}
							} catch (Exception e) {
								warning = e;
							}

							// The playing pass only runs when the checks above raised nothing;
							// otherwise the exception is reported as a warning and the loop
							// continues.
							if(warning == null) {
								try {
									long currentTime = System.currentTimeMillis();

									if(videoData != null) {
										// on the first pass into playback, track the audio format
										if(!playerReleased && ObjectStore.getInstance().get(Util.concatenate("UVP.initialAudioSelection_", playerId)) == null) {
											ObjectStore.getInstance().put(Util.concatenate("UVP.initialAudioSelection_", playerId), player.getAudioFormat());
										}

										// compute dropped frames, bandwidth estimate and latency
										Util.updatePlaybackStatistics(statistics, videoData);
										computeMetrics();

										// either set the content duration or the postroll duration
										setDuration(videoData);

										// update the current position
										if(videoData.getLiveFlag()) {
											videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, (progressEventCount * 500L));
										}
										else {
											long currentPosition = getCurrentPosition();

											videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, currentPosition);

											// send quartiles
											sendQuartileTracking(videoData);
										}

										videoData.setPlayerPosition(Util.getInternalMethodKeyTag(), (Long) videoData.getMetadata(Integer.valueOf(602)));

										mediaPlayerState = getPlaybackState();

										// check the network connectivity
										networkState = Util.hasNetworkConnection(videoData);
										videoData.setMetadata(Util.getInternalMethodKeyTag(), 902, networkState);

										// no network for an online resource
										if((networkState == false) && (videoData.isOfflinePlayback() == false)) { 
											// Warns on every pass while an online resource has no
											// network.
											PlayListManager.getInstance().setWarning(playerId, "No Network Connection", "No Network Connection detected for Online Resource", new NetworkConnectivityException("No Network Connection", null), 59);
											boolean processNow;
											// 3 = ready, 4 = ended
											if (mediaPlayerState == 3) {
												setProgressEventCount(sendProgressEvent(videoData, mediaPlayerState));
												processNow = true;
											} else if (mediaPlayerState == 4) {
												processNow = false;
											} else {
												// report buffering once while the connection is lost
												if(!loading && !discontinuityFlag) {
													loading = true;
													Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
													// This timestamp is what the load completion step
													// subtracts to get the buffering duration stored as
													// metadata 423.
													bufferingTime = System.currentTimeMillis();
												}
												processNow = true;
											}

											// Sleeps only for what remains of the 500 ms cycle,
											// e.g. a pass that took 120 ms waits 380 ms.
											if(Util.delay(500 - (System.currentTimeMillis() - currentTime)) == false) {
												if(UVPAPI.getInstance().isDebugMode()) {
													LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
												}
											}
											// An ended state skips the early continue, so after
											// the delay it also goes through the regular pass
											// below.
											if(processNow) {
												processState(mediaPlayerState, true);
												continue;
											}
										}

										// log operation of the main playback thread
										if(UVPAPI.getInstance().isDebugMode()) {
											String licenseUrl = "";
											if(videoData.getDrm().getUri() != null) {
												licenseUrl = videoData.getDrm().getUri();
											}
											LogManager.getInstance().debug(TAG, Util.concatenate("In VideoPlayer (", playerId, ") Custom Thread for '", videoData.getContentUri(), " /DRM LA=", licenseUrl, "' -> ", videoData.getMetadata(Integer.valueOf(602)), "/", videoData.getMetadata(Integer.valueOf(605)), " State=", videoData.getMetadata(Integer.valueOf(405)), ", Buffer=", videoData.getMetadata(Integer.valueOf(1000)), ", Captions=", UVPAPI.getInstance().hasCaptions(playerId), ", Discontinuity=", discontinuityFlag, ", Playing=", (player.getPlayWhenReady()) ? "Y" : "N"));
										}

										// run post-process checks for stats
										sendStatsEvent(videoData);

										// adShown limits impressions to one firing per run of this
										// thread.
										if(adShown == false && videoData.getAdFlag() && videoData.getVideoAd() != null) {
											Util.fireImpressions(playerId, videoData);
											adShown = true;
										}
										videoData.setMetadata(Util.getInternalMethodKeyTag(), 405, mediaPlayerState);
										// check for various pause states
										processState(mediaPlayerState, true);
									}

									// delay the next pass to keep a 500 millisecond cycle
									if(Util.delay(500 - (System.currentTimeMillis() - currentTime)) == false) {
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(TAG, Util.concatenate("Main Thread Interrupted: ", playerId));
										}
									}
								} catch (Exception e) {
									try {
										// register the exception
										PlayListManager.getInstance().setException(playerId, "Playback Main Thread Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 60);
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().error(TAG, Util.concatenate("Custom Thread Exception: ", e.getMessage()));
										}
									} catch (Exception e2) {
										warning = e2;
									}
								}
							}
						} catch (Throwable t) {
							if(UVPUtil.doAnalyticsLogging() == true) {
								UVPUtil.analyticsLogging("event", Util.concatenate("Throwable:", t.getMessage(), "->", Util.getCallStack(t)));
							}
							// register the exception
							PlayListManager.getInstance().setException(playerId, "Playback Main Thread Error", t.getMessage(), new PlaybackException(t.getMessage(), null), 60);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(TAG, Util.concatenate("Custom Thread Exception: ", t.getMessage()));
							}

							// must release the player due to the exception
							release();
							Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);
						}

						// Warnings are reported but never stop the thread.
						if(warning != null) {
							PlayListManager.getInstance().setWarning(playerId, "Playback Main Thread Error", warning.getMessage(), new PlaybackException(warning.getMessage(), warning), 60);
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().warn(TAG, Util.concatenate("Custom Thread Exception: ", warning.getMessage()));
							}
						}
					}
				} finally {
					// remove from the active thread pool
					PlayListManager.getInstance().removeCustomThread(playerId, this);
				}
			}
		}, 10, false, Util.concatenate("UVP.", "mainPlayback_", this.playerId));
	}

	/**
	 * sets the max duration
	 * 
	 * @param videoData the current videoData
	 * 
	 * @return long the final value in milliseconds
	 */

	private long setDuration(VideoData videoData) {
		// Returns metadata 605 after updating it: 0 for live, -1 while the duration is unknown,
		// otherwise the player duration in milliseconds.
		long currentDuration = -1L;
		Object existingDuration = null;
		if(videoData != null) {
			currentDuration = getDuration();

			if(videoData.getLiveFlag()) {
				existingDuration = videoData.getMetadata(Integer.valueOf(605));
				// Live streams always report a duration of 0; the change event is sent only when
				// the stored value was not already 0.
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, 0L);

				// send duration changed notification
				if((existingDuration == null) || (((Long) existingDuration).longValue() != 0L)) {
					Util.sendEventNotification(new UVPEvent(playerId, 34, 8));
				}
			}
			else if(currentDuration == 0L) {
				// A zero player duration only fills an unset value with -1 and never overwrites a
				// known duration.
				if(videoData.getMetadata(Integer.valueOf(605)) == null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, -1L);
				}
			}
			else if(currentDuration > 0L) { 
				existingDuration = videoData.getMetadata(Integer.valueOf(605));
				// Only an unset or -1 value is overwritten, yet the change event compares against
				// whatever was stored before.
				if(videoData.getMetadata(Integer.valueOf(605)) == null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, currentDuration);
				}
				else if(((Long) videoData.getMetadata(Integer.valueOf(605))).longValue() == -1) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, currentDuration);
				}
				// send duration changed notification
				if((existingDuration == null) || (((Long) existingDuration).longValue() != currentDuration)) {
					Util.sendEventNotification(new UVPEvent(playerId, 34, 8));
				}
			}
			else if(videoData.getMetadata(Integer.valueOf(605)) == null) {
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, currentDuration);
			}

			// store the content duration
			if(videoData.getAdFlag() == false && currentDuration > 0L) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.contentDuration_", playerId), currentDuration);
			}
			currentDuration = (Long) videoData.getMetadata(Integer.valueOf(605));
		}
		return currentDuration;
	}

	/**
	 * stops custom threads where supported
	 */

	private void stopCustomThreads() {
		// The key check makes a second call a no-op until threads are started again.
		if(ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.CustomThread_", playerId)) != null) {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.CustomThread_", playerId));

			// set the main thread inactive
			Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);

			// stop the thread if it is blocking
			if(mainThread != null) {
				// Interrupting wakes the thread from Util.delay so it sees the cleared flag
				// without waiting out the sleep.
				mainThread.interrupt();
			}

			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Stopping Custom Threads for Player: ", playerId));
			}
		}
	}

}
