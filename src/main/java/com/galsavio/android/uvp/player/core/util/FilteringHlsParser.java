/*
 * Parses HLS playlists for one player by handing the bytes to ExoPlayer's HlsPlaylistParser, then
 * post-processes the result and records per-player state in ObjectStore under keys suffixed with
 * playerId. The class is its own factory: a createPlaylistParser overload must run before parse,
 * because it installs the delegate that parse calls. Media playlists set the live flag and load
 * timeout, and for some live streams have an oversized target duration lowered. Master playlists
 * record their renditions and are trimmed to playable variants, audio and subtitles. Either kind
 * may start a background task that builds seek-thumbnail entries from a VTT file.
 */
package com.galsavio.android.uvp.player.core.util;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FilteringHlsParser implements HlsPlaylistParserFactory, ParsingLoadable.Parser<HlsPlaylist> {

    /**
     * Plain holder for one image tile's resolution, tile layout, position, URI and durations; it
     * has only accessors and no logic.
     */
    static class ImageEntry {
        private String    resolution;
        private String    tileLayout;
        private long      position;
        private String    uri;
        private long      totalDuration;
        private long      tileDuration;

        public ImageEntry() {
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(long position) {
            this.position = position;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }

        public long getTileDuration() {
            return tileDuration;
        }

        public void setTileDuration(long tileDuration) {
            this.tileDuration = tileDuration;
        }

        public String getTileLayout() {
            return tileLayout;
        }

        public void setTileLayout(String tileLayout) {
            this.tileLayout = tileLayout;
        }
    }

    private static final String     TAG = FilteringHlsParser.class.getName();

    private final ResourceConfiguration resourceConfiguration;
    private final String            playerId;
    private final VideoPlayer.VideoData videoData;
    /**
     * Null until a createPlaylistParser overload runs; parse dereferences it. Each factory call
     * replaces it, so parse always uses the most recently created delegate.
     */
    private HlsPlaylistParser       hlsPlaylistParser;

    public FilteringHlsParser(String playerId, VideoPlayer.VideoData videoData) {
        this.playerId = playerId;
        this.videoData = videoData;
        this.hlsPlaylistParser = null;
        // Looked up once per instance and may be null; parse checks for null before reading the
        // provider.
        this.resourceConfiguration = PlayListManager.getInstance().getPlayListResource(playerId);
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        // Returns this rather than a new object, so every parser handed out shares the single
        // delegate field.
        hlsPlaylistParser = new HlsPlaylistParser();
        return this;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        // Passes the master playlist and previous media playlist through to the delegate, which
        // needs them to parse a media playlist in context.
        hlsPlaylistParser = new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
        return this;
    }

    /**
     * Turns VTT cues whose value is "<image url>#xywh=x,y,w,h" into ThumbnailEntry objects
     * appended to thumbnailEntries. The start index rises by one each time the image URL differs
     * from the previous kept cue. For example, cues on a.jpg, a.jpg, b.jpg, a.jpg get indexes 1,
     * 1, 2, 3. A null list adds nothing. A non-numeric coordinate makes Integer.parseInt throw,
     * which ends the loop for all later cues.
     */
    private void createThumbnailEntries(List<VTTParser.VTTEntry> items, List<ThumbnailEntry> thumbnailEntries) {
        if(items != null) {
            String  currentUrl = null;
            long    currentIndex = 0;
            for(VTTParser.VTTEntry entry: items) {
                String value = entry.getValue();
                if(value.indexOf("#xywh=") < 0) {
                    continue;
                }
                // 6 is the length of "#xywh=", so tail holds only the comma-separated coordinates
                // and url holds everything before the marker.
                String tail = value.substring(value.indexOf("#xywh=")+6);
                String url = value.substring(0, (value.indexOf("#xywh=")));
                String[] parts = tail.split(",");
                // Cues that do not have exactly four coordinates are skipped without moving
                // currentIndex.
                if(parts.length == 4) {
                    if(!url.equals(currentUrl)) {
                        currentUrl = url;
                        currentIndex++;
                    }
                    ThumbnailEntry                thumbnailEntry = new ThumbnailEntry(2);
                    thumbnailEntry.setStartIndex(currentIndex);
                    thumbnailEntry.setPosition(entry.getStartTime());
                    // Duration is end minus start in the VTT entry's own time units, so it is zero
                    // or negative if the cue times are equal or reversed.
                    thumbnailEntry.setDuration(entry.getEndTime() - entry.getStartTime());
                    thumbnailEntry.setX(Integer.parseInt(parts[0]));
                    thumbnailEntry.setY(Integer.parseInt(parts[1]));
                    thumbnailEntry.setWidth(Integer.parseInt(parts[2]));
                    thumbnailEntry.setHeight(Integer.parseInt(parts[3]));
                    thumbnailEntry.setUrl(url);
                    thumbnailEntries.add(thumbnailEntry);
                }
            }


        }
    }

    /**
     * When loadThumbnails is true, starts a task on a PlayListManager custom thread that loads the
     * seek-thumbnail VTT, parses it and stores the resulting entries. The task does nothing if
     * entries are already stored for this player. It also does nothing for live content or when no
     * thumbnail URI is set. Any exception becomes a "Manifest Error" warning rather than reaching
     * the parser, and the finally block always unregisters the thread.
     */
    private void loadThumbnailInfo(final boolean loadThumbnails, final byte[] content, final boolean masterPlaylist, final String manifestURI) {
        if(loadThumbnails) {
            Runnable thumbnailPreloadTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if(ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", playerId)) == null) {
                            List<ThumbnailEntry>                thumbnailEntries = new ArrayList<>();
                            // Reads the player's current VideoData instead of the field, so it
                            // sees the live flag that parse may already have updated.
                            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                            if(!videoData.getLiveFlag() && (videoData.getSeekThumbnailUri() != null)) {
                                String                          text = Util.loadContentFromUrl(playerId, videoData.getContext(), videoData.getSeekThumbnailUri());
                                if(text != null) {
                                    String                          uri = videoData.getSeekThumbnailUri();
                                    // Strips the last path segment to get the base that relative
                                    // image URLs in the VTT resolve against. For example,
                                    // "/a/b/thumbs.vtt" becomes "/a/b". A URI with no slash is
                                    // used whole.
                                    int idx = uri.lastIndexOf("/");
                                    if(idx > -1) {
                                        uri = uri.substring(0, idx);
                                    }
                                    if (VTTParser.getInstance().isVTT(text)) {
                                        List<VTTParser.VTTEntry> parsed = VTTParser.getInstance().parse(text, uri);
                                        createThumbnailEntries(parsed, thumbnailEntries);
                                    }
                                }
                                // Entries are stored only when at least one was built. An empty or
                                // failed load leaves the key unset, so a later parse with
                                // thumbnails enabled tries again.
                                if(thumbnailEntries.size() > 0) {
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.thumbnailsEntries_", playerId), thumbnailEntries);
                                    Util.preloadThumbnailsToFiles(playerId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        PlayListManager.getInstance().setWarning(playerId, "Manifest Error", e.getMessage(), e, true, 48);
                    } finally {
                        PlayListManager.getInstance().removeCustomThread(playerId, this);
                    }
                }
            };
            PlayListManager.getInstance().newCustomThread(playerId, thumbnailPreloadTask, 1, false, Util.concatenate("UVP.", "hlsThumbnailPreload"));
        }
    }

    /**
     * Returns the delegate's playlist, possibly replaced by a copy with a lowered target duration
     * or with filtered renditions. Buffering happens before parsing, so the timing logged at the
     * end includes the read.
     */
    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        long startTime = System.currentTimeMillis();

        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));
        // An absent key means thumbnails are off.
        boolean generateThumbnails = (obj != null) && (Boolean)obj;
        byte[] manifestContent = null;
        InputStream stream = inputStream;
        if(generateThumbnails || UVPUtil.doAnalyticsLogging()) {
            // The whole manifest is read into memory so its text can be stored for later
            // inspection. The delegate then reads from a ByteArrayInputStream, because the
            // original stream has been consumed by this point.
            manifestContent = Util.getStreamContent(inputStream);
            ObjectStore.getInstance().put(Util.concatenate("UVP.lastManifestContent_", playerId), new String(manifestContent, "UTF-8"));
            stream = new ByteArrayInputStream(manifestContent);
        }

        HlsPlaylist playlist = null;
        try {
            playlist = hlsPlaylistParser.parse(uri, stream);
            if(playlist instanceof HlsMediaPlaylist) {
                // Runs before the live flag is updated below, but the task itself runs on another
                // thread and reads VideoData when it starts.
                loadThumbnailInfo(generateThumbnails, manifestContent, false, null);

                HlsMediaPlaylist  	mediaPlaylist = (HlsMediaPlaylist) playlist;
                // Stored in milliseconds; for example, a target of 6,000,000 µs is stored as 6000.
                ObjectStore.getInstance().put(Util.concatenate("UVP.segmentLoadTimeout_", playerId), mediaPlaylist.targetDurationUs / 1000);
                // A playlist without an end tag is treated as live.
                ObjectStore.getInstance().put(Util.concatenate("UVP.live_", playerId), !mediaPlaylist.hasEndTag);

                // A mismatch is reported as an exception but parsing continues, and the next line
                // overwrites the live flag with the manifest's value.
                if(videoData.getLiveFlag() != !mediaPlaylist.hasEndTag) {
                    PlayListManager.getInstance().setException(playerId, "Mismatch in Content Live/VoD Indicator", null, new PlaybackException("Mismatch in Content Live/VoD Indicator", null), 48);
                }
                videoData.setLive(Util.getInternalMethodKeyTag(), !mediaPlaylist.hasEndTag);

                // For live streams (other than provider 5), lower an inflated target duration to the longest segment duration
                if(!mediaPlaylist.hasEndTag && (resourceConfiguration != null) && videoData.getLiveFlag() && (resourceConfiguration.getProvider() != 5)) {
                    long maxDurationUs = 1000000;               // 1 second is the minimum for targetDuration
                    for(HlsMediaPlaylist.Segment segment: mediaPlaylist.segments) {
                        if(segment.durationUs > maxDurationUs) {
                            maxDurationUs = segment.durationUs;
                        }
                    }
                    // Adjusts only when the target is at least 1.5 times the longest segment. For
                    // example, with a longest segment of 4 s (4,000,000 µs) and a 10 s target,
                    // 6,000,000 ≤ 10,000,000, so the target becomes 4 s. A 5 s target is left as
                    // is. Because the floor is 1 s, segments of 0.5 s with a 1.5 s target give a
                    // target of 1 s.
                    if((maxDurationUs * 1.5f) <= mediaPlaylist.targetDurationUs) {
                        String text = Util.concatenate("Playlist TargetDuration Adjusted: ", mediaPlaylist.targetDurationUs / 1000, " -> ", maxDurationUs / 1000, " ms");
                        if(UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(TAG, text);
                        }
                        PlayListManager.getInstance().setWarning(playerId, "Manifest Error", text, new PlaybackException("Manifest Error", null), 48);

                        // A new playlist is built because its fields are final. Every field is
                        // copied except targetDurationUs, which is replaced by maxDurationUs.
                        HlsMediaPlaylist revisedPlaylist = new HlsMediaPlaylist(mediaPlaylist.playlistType, mediaPlaylist.baseUri, mediaPlaylist.tags, mediaPlaylist.startOffsetUs, mediaPlaylist.preciseStart, mediaPlaylist.startTimeUs, mediaPlaylist.hasDiscontinuitySequence, mediaPlaylist.discontinuitySequence, mediaPlaylist.mediaSequence, mediaPlaylist.version, maxDurationUs, mediaPlaylist.partTargetDurationUs, mediaPlaylist.hasIndependentSegments, mediaPlaylist.hasEndTag, mediaPlaylist.hasProgramDateTime, mediaPlaylist.protectionSchemes, mediaPlaylist.segments, mediaPlaylist.trailingParts, mediaPlaylist.serverControl, mediaPlaylist.renditionReports);
                        playlist = revisedPlaylist;
                    }
                }
            } else if(playlist instanceof HlsMasterPlaylist) {
                // Master playlists are trimmed with StreamKeys, each pairing a group constant with
                // the rendition's index in the original list; copy keeps only the listed entries.
                HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist)playlist;
                // build Rendition Playlist List if Manifest is a Master Playlist
                List<VideoPlayer.Playlist> renditionPlaylists = new ArrayList<VideoPlayer.Playlist>();

                // Records each variant that has both a URL and a format, with its bitrate, under
                // the player's renditionManifest key. Variants lacking either are left out of this
                // list only.
                for (int i = 0; i < masterPlaylist.variants.size(); i++) {
                    HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                    if (variant.url != null) {
                        String url = variant.url.toString();

                        if ((variant.format != null)) {
                            VideoPlayer.Playlist renditionPlaylist = new VideoPlayer.Playlist(url);
                            renditionPlaylist.setBitrate(variant.format.bitrate);
                            renditionPlaylists.add(renditionPlaylist);
                        }
                    }
                }
                ObjectStore.getInstance().put(Util.concatenate("UVP.renditionManifest_", playerId), renditionPlaylists);
                // The URI is stored so later code can find the top-level manifest for this player.
                loadThumbnailInfo(generateThumbnails, manifestContent, true, uri.toString());
                ObjectStore.getInstance().put(Util.concatenate("UVP.topLevelManifest_", playerId), uri.toString());

                // This flag is read from a global key, not one suffixed with playerId, so it
                // applies to every player.
                obj = ObjectStore.getInstance().get("UVP.disablePremiumAudio");
                boolean disableAudioTracks = (obj != null) && ((Boolean)obj);
                // With the flag set, video and audio entries are kept only if a decoder for their
                // MIME type is available, unless the type is an application type. The subtitle
                // check probes the rendition URL as given, without resolving it against the
                // manifest URI.
                if(disableAudioTracks) {
                    List<StreamKey> streamKeys = new ArrayList<>();
                    for (int i = 0; i < masterPlaylist.variants.size(); i++) {
                        HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                        if (variant.url != null) {
                            // Falls back to the container MIME type when the sample MIME type is
                            // absent.
                            String format = variant.format.sampleMimeType;
                            if (format == null) {
                                format = variant.format.containerMimeType;
                            }
                            if ((Util.isVideoMimeType(format) &&  Util.isDecoderAvailable(format)) || Util.isApplicationMimeType(format)) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_VARIANT, i));
                            }
                        }
                    }
                    for(int i=0; i<masterPlaylist.audios.size(); i++) {
                        HlsMasterPlaylist.Rendition rendition = masterPlaylist.audios.get(i);
                        if (rendition.url != null) {
                            String format = rendition.format.sampleMimeType;
                            if (format == null) {
                                format = rendition.format.containerMimeType;
                            }
                            if((Util.isAudioMimeType(format) && Util.isDecoderAvailable(format)) || Util.isApplicationMimeType(format)) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_AUDIO, i));
                            }
                        }
                    }
                    for(int i=0; i<masterPlaylist.subtitles.size(); i++) {
                        HlsMasterPlaylist.Rendition rendition = masterPlaylist.subtitles.get(i);
                        if (rendition.url != null) {
                            String format = rendition.format.sampleMimeType;
                            if (format == null) {
                                format = rendition.format.containerMimeType;
                            }
                            if((Util.isCaptionMimeType(format) || Util.isApplicationMimeType(format)) && Util.isAvailable(playerId, rendition.url.toString())) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_SUBTITLE, i));
                            } else {
                                // A subtitle that fails the type or availability check gets no
                                // key, so it is dropped if a copy is made. Each such subtitle
                                // raises its own warning.
                                PlayListManager.getInstance().setWarning(playerId, "Manifest Error", Util.concatenate("Invalid Subtitle URL: ", rendition.url.toString()), new PlaybackAssetAccessException("Manifest Error", null), 48);
                            }
                        }
                    }
                    // If no key was collected, the unfiltered master playlist is returned, so
                    // playback is not left with an empty playlist.
                    if(streamKeys.size() > 0) {
                        playlist = masterPlaylist.copy(streamKeys);
                    }
                } else {
                    // Without the flag, entries are kept on MIME type alone with no decoder check.
                    // Subtitle availability is probed on the URL resolved against the manifest
                    // URI.
                    List<StreamKey> streamKeys = new ArrayList<>();
                    for (int i = 0; i < masterPlaylist.variants.size(); i++) {
                        HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                        if (variant.url != null) {
                            String format = variant.format.sampleMimeType;
                            if (format == null) {
                                format = variant.format.containerMimeType;
                            }
                            if (Util.isVideoMimeType(format) || Util.isApplicationMimeType(format)) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_VARIANT, i));
                            }
                        }
                    }
                    for(int i=0; i<masterPlaylist.audios.size(); i++) {
                        HlsMasterPlaylist.Rendition rendition = masterPlaylist.audios.get(i);
                        if (rendition.url != null) {
                            String format = rendition.format.sampleMimeType;
                            if (format == null) {
                                format = rendition.format.containerMimeType;
                            }
                            if(Util.isAudioMimeType(format) || Util.isApplicationMimeType(format)) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_AUDIO, i));
                            }
                        }
                    }
                    for(int i=0; i<masterPlaylist.subtitles.size(); i++) {
                        HlsMasterPlaylist.Rendition rendition = masterPlaylist.subtitles.get(i);
                        if (rendition.url != null) {
                            String format = rendition.format.sampleMimeType;
                            if (format == null) {
                                format = rendition.format.containerMimeType;
                            }
                            if((Util.isCaptionMimeType(format) || Util.isApplicationMimeType(format)) && Util.isAvailable(playerId, Util.getFullUrl(uri.toString(), rendition.url.toString()))) {
                                streamKeys.add(new StreamKey(HlsMasterPlaylist.GROUP_INDEX_SUBTITLE, i));
                            } else {
                                PlayListManager.getInstance().setWarning(playerId, "Manifest Error", Util.concatenate("Invalid Subtitle URL: ", rendition.url.toString()), new PlaybackAssetAccessException("Manifest Error", null), 48);
                            }
                        }
                    }
                    if(streamKeys.size() > 0) {
                        playlist = masterPlaylist.copy(streamKeys);
                    }
                }
            }

            // Elapsed time covers buffering, parsing and post-processing, and is logged only in
            // debug mode.
            long    endTime = System.currentTimeMillis();
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("HLS Parsing Time: ", endTime - startTime, " mSecs, Uri=", uri.toString()));
            }
        } catch (Exception e) {
            // Any failure, from the delegate or from the post-processing above, is recorded as a
            // manifest exception for this player. It is then rethrown so the loader still sees the
            // error.
            PlayListManager.getInstance().setException(playerId, "Manifest Error", Util.concatenate("Invalid Manifest: ", uri.toString()), new PlaybackManifestException("Manifest Error", null), 48);
            throw e;
        }

        return playlist;
    }

}
