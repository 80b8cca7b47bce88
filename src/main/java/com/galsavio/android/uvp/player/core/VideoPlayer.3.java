package com.galsavio.android.uvp.player.core;
import android.net.Uri;
import android.os.Handler;
import com.galsavio.android.uvp.player.core.util.FilteringDashParser;
import com.galsavio.android.uvp.player.core.util.FilteringHlsParser;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Core class enabling the playback of video assets.
 * This is the core component to UVP.  It provides an interface and
 * abstraction layer to ExoPlayer for the processing and playback of digital media.
 * 
 * It provides all of the common required elements of a video player,
 * like the ability to start/stop, play/pause, etc.
 * 
 * It also contains advanced features such as track management and selection,
 * playback controls, and settings.  Also, it provides a layer of extensibility
 * via call-backs for event tracking.
 */

@SuppressWarnings({"deprecation", "rawtypes"})
public final class VideoPlayer {
	private static final String TAG = VideoPlayer.class.getName();

	private final String playerId;
	private final Handler mainHandler;
	private final DefaultTrackSelector trackSelector;
	private final EventListener eventListener;
	private SimpleExoPlayer player;

	private DataSource.Factory dataSourceFactory;

	private MediaSource mediaSource;
	private MergingMediaSource mergingMediaSource;
	private String currentClosedCaptionLanguage;
	private Object surface;
	private boolean loadingCaptions;

	private MediaSource buildMediaSource(VideoData videoData){
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,	Util.concatenate("Reloading Media Sources: ", videoData.getContentUri()));
		}
		MediaSource retva=null;
		// One policy shared by every DASH, HLS and progressive source built here: a fixed 10 s
		// (10*1000 ms) wait before each retry, at least 2 retries per loadable, and a 60 s
		// (60*1000 ms) blacklist for a failing track.
		LoadErrorHandlingPolicy loadErrorHandlingPolicy=new LoadErrorHandlingPolicy() {
			public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
				// The delay ignores errorCount, so the third failure waits the same 10000 ms as
				// the first.
				return 10*1000;
			}
			public int getMinimumLoadableRetryCount(int dataType) {
				return 2;
			}
			public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
				return 60*1000;
			}
		};
		// Types 0, 1 and 2 build DASH, HLS and progressive sources. For -1, for any other value,
		// and for refused offline playback, null is returned, so callers must handle a null
		// source.
		switch (videoData.getContentType()) {
			case 0:
				// Local assets and online streams are built the same way. Offline playback is
				// refused only when no external downloader is registered for this player, and
				// retva then stays null.
				if(videoData.isLocalAssetFlag()) {
					DashMediaSource.Factory dashTmp=new DashMediaSource.Factory(dataSourceFactory);
					dashTmp.setManifestParser(new FilteringDashParser(playerId, videoData));
					retva=dashTmp.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					DashMediaSource.Factory dashTmp=new DashMediaSource.Factory(dataSourceFactory);
					dashTmp.setManifestParser(new FilteringDashParser(playerId, videoData));
					retva=dashTmp.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				// The caption language is reset on every rebuild of types 0 to 2, even when the
				// source was refused, because any merged text track belonged to the old source.
				this.currentClosedCaptionLanguage = null;
				break;
			case 1:
				if(videoData.isLocalAssetFlag()) {
					HlsMediaSource.Factory hlsTmp=new HlsMediaSource.Factory(dataSourceFactory);
					hlsTmp.setPlaylistParserFactory(new FilteringHlsParser(playerId, videoData));
					// Chunkless preparation is allowed only when the live flag is false.
					retva=hlsTmp.setAllowChunklessPreparation(!videoData.getLiveFlag()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					HlsMediaSource.Factory hlsTmp=new HlsMediaSource.Factory(dataSourceFactory);
					hlsTmp.setPlaylistParserFactory(new FilteringHlsParser(playerId, videoData));
					retva=hlsTmp.setAllowChunklessPreparation(!videoData.getLiveFlag()).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				this.currentClosedCaptionLanguage = null;
				break;
			case 2:
				if(videoData.isLocalAssetFlag()) {
					retva=new ProgressiveMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				} else if(videoData.isOfflinePlayback() && !Util.isExternalDownloader(playerId)){
					PlayListManager.getInstance().setException(playerId, "Not Supported", null, new PlaybackAssetAccessException("Not Supported", null), 52);
				} else {
					retva=new ProgressiveMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
					retva.addEventListener(mainHandler, eventListener);
				}
				this.currentClosedCaptionLanguage = null;
				break;
			case -1:
				// Media type could not be determined
				PlayListManager.getInstance().setWarning(playerId, "Media Type cannot be Inferred from URL", Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()), new PlaybackAssetAccessException("Media Type cannot be Inferred from URL", null), 52);
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(TAG,Util.concatenate("Media Type NOT Determined: ",videoData.getContentUri()));
				}
				break;
			default:
				// Other content types get no media source
				break;
			}
		return retva;
	}
	private void setCaptionSource(String language){
		// Overlapping calls are dropped while a load is in progress. Every exit path below must
		// clear loadingCaptions, or captions can never be loaded again for this player.
		if(!loadingCaptions) {
			VideoData videoData=Util.getVideoData(playerId);
			if(videoData!=null) {
				loadingCaptions = true;
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(TAG, Util.concatenate("Loading Captions for '", language, "'"));
				}
				boolean success = true;
				Exception sourceError = null;
				// A side-loaded caption URI takes priority. Without one, a matching text track is
				// looked up in the stream itself.
				if (videoData.getClosedCaptionUri(language) != null) {
					// Add a text source to the existing MediaSource
					String ccURL = videoData.getClosedCaptionUri(language);
					// Test to make sure we don't have a bad url
					if (!videoData.isOfflinePlayback()) {
						String content = null;
						try {
							// The file is fetched first to test the URL. On failure the stored
							// language for this player is removed and no source is built.
							content = Util.loadContentFromUrl(playerId, videoData.getContext(), ccURL, null, 100L);
						} catch (Exception e) {
							PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", e.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", e), 54);
							loadingCaptions = false;
							ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
							return;
						}
						// Empty or whitespace-only content builds no source and only resets the
						// flag.
						if (content != null && content.trim().length() > 0) {
							try {
								// First try the captions as 'vtt'; the header check
								// throws if the data is not vtt (e.g. 'ttml')
								WebvttParserUtil.validateWebvttHeaderLine(new ParsableByteArray(content.getBytes()));
								Format textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, -1, language);
								SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(ccURL), textFormat, C.TIME_UNSET);
								// This replaces any earlier merge, so at most one side-loaded
								// caption track is attached to the current mediaSource.
								mergingMediaSource = new MergingMediaSource(mediaSource, textMediaSource);
							} catch (Exception e) {
								// Fall back to 'ttml'
								try {
									// TTML content is not validated. Only a failure to build the
									// source reaches the catch below.
									Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML, -1, language);
									SingleSampleMediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(ccURL), textFormat, C.TIME_UNSET);
									mergingMediaSource = new MergingMediaSource(mediaSource, textMediaSource);
								} catch (Exception ttmlException) {
									sourceError=ttmlException;

									// Unsupported Caption URL
									videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), language, null);
									
									PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", sourceError.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", sourceError), 54);
									success=false;
								}
							}
							
							if (success) {
								try {
									// The player is re-prepared with the merged source and keeps
									// its play-when-ready state. The language and event are
									// recorded only if this succeeds. On an exception the previous
									// language stays current.
									preparePlayer(false, player.getPlayWhenReady());
									loadingCaptions = false;
									currentClosedCaptionLanguage = language;
									UVPEvent e = new UVPEvent(playerId, 8, 8);
									Util.sendEventNotification(e);
									return;
								} catch (Exception e) {
									PlayListManager.getInstance().setWarning(playerId,"Closed Caption Error", e.getMessage(), e, 54);
								}
							}
						}
					}
				} else {
					// Handle Closed Captions from the stream's own text tracks
					int trackCount = getTrackCount(C.TRACK_TYPE_TEXT);
					if (trackCount > 0) {
						for (int c = 0; c < trackCount; c++) {
							Format fmt = getTrackFormat(C.TRACK_TYPE_TEXT, c);
							// Matching ignores case and uses a prefix, so "en" matches "en-US" or
							// "eng". A null language on either side never matches. The first match
							// in track order wins.
							if (fmt.language != null && language != null && fmt.language.toLowerCase().startsWith(language.toLowerCase())) {
								UVPEvent e = new UVPEvent(playerId, 8, 8);
								Util.sendEventNotification(e);
								setSelectedTrack(C.TRACK_TYPE_TEXT, c);
								ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", playerId), language);
								loadingCaptions = false;
								currentClosedCaptionLanguage = language;
								return;
							}
						}
						// If no track matched and "en" was requested, the first text track is
						// selected anyway and "en" is stored.
						if (language.toLowerCase().equals("en")) {
							UVPEvent e = new UVPEvent(playerId, 8, 8);
							Util.sendEventNotification(e);
							setSelectedTrack(C.TRACK_TYPE_TEXT, 0);
							ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", playerId), "en");
							loadingCaptions = false;
							currentClosedCaptionLanguage = language;
							return;
						}
					}
				}
				loadingCaptions = false;
			}
		}
	}
	/**
	 * Returns the id of the player.
	 * @return The id of the player.
	 */
	public String getPlayerId() {
		return playerId;
	}
	/**
	 * This removes the surface associated with the player and then pushes
	 * the cleared surface to the player.
	 */
	public void blockingClearSurface() {
		// A spherical view is paused before its reference is dropped. pushSurface(true) runs even
		// when no surface was set.
		if (surface != null) {
			if (surface instanceof SphericalSurfaceView) {
				((SphericalSurfaceView)surface).onPause();
			}
			surface = null;
		}
		pushSurface(true);
	}
	
	/** 
	 * Identifies if the provided TrackType is available.
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 *
	 * @return True if the trackType exists and false otherwise.
	 */
	public boolean hasTrack(int trackType) {
		// Video and audio count only when a decoder is available for the MIME type. Text needs
		// only a caption MIME type. Any other trackType always returns false.
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
						Format format = group.getFormat(i);
						switch (trackType) {
							case C.TRACK_TYPE_VIDEO:
								if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
									return true;
								}
								break;
							case C.TRACK_TYPE_AUDIO:
								if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
									return true;
								}
								break;
							case C.TRACK_TYPE_TEXT:
								if (Util.isCaptionMimeType(format.sampleMimeType)) {
									return true;
								}
								break;
						}
					}
				}
			}
		}
		return false;
	}
	
	/** 
	 * Returns the number of tracks supported for the TrackType provided
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 *
	 * @return The number of tracks supported for the TrackType provided.
	 */
	public int getTrackCount(int trackType) {
		// The filters match hasTrack and getTrackFormat, so a count of n means indices 0 to n-1
		// are valid for getTrackFormat.
		int count = 0;
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
							Format format = group.getFormat(i);
							switch (trackType) {
								case C.TRACK_TYPE_VIDEO:
									if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
										count++;
									}
									break;
								case C.TRACK_TYPE_AUDIO:
									if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
										count++;
									}
									break;
								case C.TRACK_TYPE_TEXT:
									if (Util.isCaptionMimeType(format.sampleMimeType)) {
										count++;
									}
									break;
							}
					}
				}
			}
		}
		return count;
	}
	
	/** 
	 * Returns Format object that maps the selected Track Index and Track Type.
	 * @param trackType Tracktype uses the C.TRACK_TYPE_... Options are [Audio, Video, or Text].
	 * @param trackIndex Trackindex refers to the index relative the available tracks of the provided track type.
	 *
	 * @return The format of the specified track.
	 */
	public Format getTrackFormat(int trackType, int trackIndex) {
		if (player != null) {
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
			if (mappedTrackInfo != null) {
				// The index counts only matching tracks, in renderer, group and track order. For
				// example, text tracks A and B in renderer 0 and C in renderer 2 give C at index
				// 2. Null is returned when the index is out of range or there is no player or
				// mapping.
				int index = -1;
				for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
					TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
					for (int g = 0; g < trackGroups.length; g++) {
						TrackGroup group = trackGroups.get(g);
						for (int i = 0; i < group.length; i++) {
							try {
								Format format = group.getFormat(i);
								if (format != null) {
									switch (trackType) {
										case C.TRACK_TYPE_VIDEO:
											if (Util.isVideoMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
										case C.TRACK_TYPE_AUDIO:
											if (Util.isAudioMimeType(format.sampleMimeType) && Util.isDecoderAvailable(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
										case C.TRACK_TYPE_TEXT:
											if (Util.isCaptionMimeType(format.sampleMimeType)) {
												index++;
												if (index == trackIndex) {
													return format;
												}
											}
											break;
									}
								}
							} catch (Exception ex) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(TAG, Util.concatenate("Exception (18): ", ex.getMessage()));
								}
							}
						}
					}
				}
			}
			return null;
		}
		return null;
	}
	
	/** 
	 * Returns the index of the audio track that matches the provided format.
	 * @param format The format of the audio track the caller wants the index for.
	 *
	 * @return The index of the track that matches the provided format.
	 */
	public int getAudioTrackIndex(Format format) {
		// The returned value is the track's position inside its own group, not a count across
		// renderers. A track matches on MIME type, bitrate and channel count, with no decoder
		// check. The first match wins, and -1 means none matched.
		MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
		if (mappedTrackInfo != null) {
			for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
				TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
				for (int g = 0; g < trackGroups.length; g++) {
					TrackGroup group = trackGroups.get(g);
					for (int i = 0; i < group.length; i++) {
						try {
							Format ci = group.getFormat(i);
							if (ci != null) {
								if (Util.isAudioMimeType(ci.sampleMimeType)) {
									if (format.sampleMimeType != null && ci.sampleMimeType != null && format.sampleMimeType.equals(ci.sampleMimeType) && format.bitrate == ci.bitrate && format.channelCount == ci.channelCount) {
										return i;
									}
								}
							}
						} catch (Exception ex) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(TAG, Util.concatenate("Exception (17): ", ex.getMessage()));
							}
						}
					}
				}
			}
		}
		return -1;
	}
	
	// With a format, an override is set for the first track in the group equal to it. If none is
	// equal, existing overrides stay as they are. A null format clears this renderer's overrides
	// and returns it to default selection.
	private void applyTrackSelection(int rendererIndex, int group, Format format, TrackGroupArray trackgroupsArray) {
		DefaultTrackSelector.ParametersBuilder parameters=null;
		parameters=trackSelector.buildUponParameters();
		
		if(format!=null) {
			TrackGroup tgroup = trackgroupsArray.get(group);
			for (int i = 0; i < tgroup.length; i++) {
				Format f=tgroup.getFormat(i);
				if(format.equals(f)) {
					parameters.setSelectionOverride(rendererIndex, trackgroupsArray, new DefaultTrackSelector.SelectionOverride(group, i));
					break;
				}
			}
		} else {
			parameters.clearSelectionOverrides(rendererIndex);
		}
		trackSelector.setParameters(parameters);
	}
}
