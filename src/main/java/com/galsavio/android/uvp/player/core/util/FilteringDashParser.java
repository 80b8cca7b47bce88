/*
 * Parses a DASH manifest for one player by handing the bytes to ExoPlayer's DashManifestParser and
 * publishing side results into the shared ObjectStore under keys suffixed with the player id.
 * Before parsing, the raw bytes may be buffered so they can be kept as text and read a second
 * time. After parsing, a background task reads those bytes again as a DOM to build thumbnail tile
 * entries for VoD content. Meanwhile the calling thread may narrow the manifest to a list of
 * stream keys and records the base directory and bitrate of each video rendition. Any failure is
 * reported to PlayListManager as an error or a warning and rethrown as an IOException.
 */
package com.galsavio.android.uvp.player.core.util;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Serves as the ParsingLoadable parser for DASH loads of a single player id. Per-call results go
 * to ObjectStore rather than to fields, so each parse overwrites most entries that an earlier call
 * stored for the same player.
 */
public class FilteringDashParser extends DefaultHandler implements  ParsingLoadable.Parser<DashManifest> {
    private final static String TAG = FilteringDashParser.class.getName();
    /**
     * Supplies the expected live flag. It is compared with the parsed manifest's dynamic flag and
     * decides whether a parse failure counts as an error or only as a warning.
     */
    private final VideoPlayer.VideoData videoData;
    /**
     * Delegate that does the actual DASH parsing; it is created once per instance and called from
     * parse.
     */
    private final DashManifestParser dashManifestParser;
    /**
     * Suffix of every per-player ObjectStore key, and the id passed to PlayListManager for
     * threads, errors and warnings.
     */
    private final String playerId;
    public FilteringDashParser(String id, VideoPlayer.VideoData videoData) {
        playerId = id;
        this.videoData = videoData;
        dashManifestParser = new DashManifestParser();
    }

    /**
     * Returns the delegate's manifest, or a filtered copy of it. The input stream is read once:
     * either by the delegate directly, or first fully into memory when thumbnails are enabled or
     * analytics logging is on.
     */
    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {

            final long startTimeStamp = System.currentTimeMillis();
            // These keys are written before parsing, so they are set even when parsing later
            // throws. The timeout value 2000 is written on every manifest load.
            ObjectStore.getInstance().put(Util.concatenate("UVP.topLevelManifest_", playerId), uri.toString());
            ObjectStore.getInstance().put(Util.concatenate("UVP.segmentLoadTimeout_", playerId), (long)2000);
            Object object = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));
            // A missing key means no thumbnails; a stored non-Boolean value would throw and end up
            // in the catch below as a manifest error.
            final boolean createTiles = object != null && (boolean) object;
            final byte[] bytesXML;
            if(createTiles || UVPUtil.doAnalyticsLogging()) {
                // The stream can be read only once, so it is copied into memory and replaced with
                // a ByteArrayInputStream over the same bytes. The delegate then parses the copy
                // while bytesXML stays available to the tile task.
                inputStream = new ByteArrayInputStream(bytesXML = Util.getStreamContent(inputStream));
                // Kept as UTF-8 text under a per-player key, overwriting the previous load's
                // content.
                ObjectStore.getInstance().put(Util.concatenate("UVP.lastManifestContent_", playerId), new String(bytesXML, "UTF-8"));
            } else {
                // Stays null when neither feature needs the bytes, which also rules out tile
                // creation below.
                bytesXML = null;
            }
            DashManifest dashManifest = dashManifestParser.parse(uri, inputStream);
            ObjectStore.getInstance().put(Util.concatenate("UVP.live_", playerId), dashManifest.dynamic);
            // A mismatch is reported, but parsing continues and the manifest is still returned.
            if(videoData.getLiveFlag() != dashManifest.dynamic) {
                PlayListManager.getInstance().setException(playerId, "Mismatch in Content Live/VoD Indicator", null, new PlaybackException("Mismatch in Content Live/VoD Indicator", null), 48);
            }
            // Tiles are built only for VoD (non-dynamic) manifests, and on a separate registered
            // task rather than on this thread.
            if(createTiles && !dashManifest.dynamic && bytesXML != null) {
                // Effectively-final copy for the anonymous Runnable. dashManifest may be
                // reassigned later when stream keys are applied, so the tile task always works on
                // the unfiltered manifest.
                final DashManifest manifest = dashManifest;
                final Runnable tiles = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<ThumbnailEntry> tileEntries = new ArrayList<ThumbnailEntry>();
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            // manifests need no external entities
                            try {
                                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            } catch (ParserConfigurationException ignored) {
                                // parser does not support these features
                            }
                            DocumentBuilder builder = factory.newDocumentBuilder();
                            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytesXML);
                            Document doc = builder.parse(byteStream);
                            // Raw Period elements are matched to ExoPlayer periods by id, because
                            // the duration, SegmentTemplate and EssentialProperty attributes used
                            // for tiles are read from the XML itself.
                            NodeList periods = doc.getElementsByTagName("Period");
                            // Whole seconds, truncated: durationMs 600500 gives 600, which
                            // selectThumbnailRepresentation later scales by 1000 to 600000 when a
                            // period has no duration of its own.
                            long totalDuration = manifest.durationMs / 1000;
                            boolean hasTiles = false;

                            // Holds the period count; one ThumbnailEntry is prepared per period.
                            int numberOfTiles = manifest.getPeriodCount();
                            for (int i = 0; i < numberOfTiles; i++) {
                                boolean found = false;

                                ThumbnailEntry entry = new ThumbnailEntry(1);
                                Period period = manifest.getPeriod(i);
                                for (AdaptationSet adaptationSet : period.adaptationSets) {
                                    // Only adaptation sets with unknown track type are searched
                                    // for image representations.
                                    if (adaptationSet.type == -1 /*C.TRACK_TYPE_UNKNOWN*/) {
                                        for(Representation rep : adaptationSet.representations) {
                                            if (rep.format != null && Util.isImageMimeType(rep.format.containerMimeType)) {
                                                // A period without id is matched to raw Period
                                                // elements that also lack one, both counting as the
                                                // empty string.
                                                entry.setPeriodId(period.id != null ? period.id : "");
                                                entry.setAdaptationId(String.valueOf(adaptationSet.id));
                                                // pick the tile representation
                                                selectThumbnailRepresentation(entry, tileEntries, periods, adaptationSet.representations, totalDuration);
                                                // The break ends this set's representation scan
                                                // after the first image representation, since the
                                                // selection call already weighs every representation
                                                // of the set.
                                                found = true;
                                                hasTiles = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Periods without image tiles still get an entry with an empty
                                // adaptation id and a null representation. That entry is not added
                                // to tileEntries, so setting its duration is its only effect.
                                if (!found) {
                                    entry.setPeriodId(period.id != null ? period.id : "");
                                    entry.setAdaptationId("");
                                    entry.setRepresentation(null);
                                    setPeriodDuration(entry, periods, manifest.durationMs);
                                }
                            }

                            // hasTiles reports whether any period had an image representation,
                            // even if selection later failed and cleared the list.
                            UVPEvent event = new UVPEvent(playerId, 42, 8);
                            event.setValue(Util.getInternalMethodKeyTag(), hasTiles);
                            Util.sendEventNotification(event);

                            // Stored only when non-empty, so a manifest without usable tiles does
                            // not overwrite this key.
                            if(tileEntries.size() > 0) {
                                ObjectStore.getInstance().put(Util.concatenate("UVP.thumbnailsEntries_", playerId), tileEntries);
                                Util.preloadThumbnailsToFiles(playerId);
                            }
                        } catch (Exception e) {
                            // Failures in this task never reach the loader; they are reported as a
                            // warning and the returned manifest is unaffected.
                            PlayListManager.getInstance().setWarning(playerId, "Manifest Error", e.getMessage(), e, true, 48);
                        } finally {
                            // Unregisters the task on every exit path, pairing with the
                            // registration below.
                            PlayListManager.getInstance().removeCustomThread(playerId, this);
                        }
                    }
                };
                PlayListManager.getInstance().newCustomThread(playerId, tiles, 1, false, Util.concatenate("UVP.", "dashThumbnailPreload"));
            }

            // Stays null unless one of the two filters below runs; a null or empty list leaves the
            // manifest unfiltered.
            List<StreamKey> streamKeys = null;
            final Object object1 = ObjectStore.getInstance().get("UVP.disablePremiumAudio");
            // Global switch, not per player: premium audio MIME types are dropped from every
            // period.
            if (object1 != null && (boolean) object1){
                streamKeys = new ArrayList();
                // get the preferred track
                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    // k is the adaptation set's index within the period (the StreamKey group
                    // index) and j is the representation index, so each key is (period, group,
                    // track). k must advance once per set, including sets that contribute no key.
                    int k = 0;
                    for(AdaptationSet adaptationSet :dashManifest.getPeriod(i).adaptationSets){
                        for(int j = 0; j < adaptationSet.representations.size(); j++) {
                            String mimeType = adaptationSet.representations.get(j).format.sampleMimeType;
                            // Audio and video tracks also need a decoder on this device. Caption
                            // and image tracks are kept without that check, and any other MIME
                            // type is left out of the copy.
                            if (Util.isAudioMimeType(mimeType) && Util.isDecoderAvailable(mimeType)) {
                                // filter out the premium ones
                                boolean valid = true;
                                for (String premMimeType : Constants.PREMIUM_AUDIO_MIMETYPES) {
                                    if (premMimeType.equals(mimeType)) {
                                        valid = false;
                                        break;
                                    }
                                }
                                if (valid) {
                                    streamKeys.add(new StreamKey(i, k, j));
                                }
                            } else if (Util.isVideoMimeType(mimeType) && Util.isDecoderAvailable(mimeType)) {
                                streamKeys.add(new StreamKey(i, k, j));
                            } else if(Util.isCaptionMimeType(mimeType) || Util.isImageMimeType(mimeType)){
                                streamKeys.add(new StreamKey(i,k,j));
                            }
                        }
                        k++;

                    }
                }
            } else if (Quirks.disableAdPremiumAudio(playerId)) {
                // Per-player quirk: premium audio is filtered only in periods whose id marks them
                // as ads. Other periods keep every decodable audio track.
                streamKeys = new ArrayList();
                // get the preferred track
                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    Period period = dashManifest.getPeriod(i);
                    // Case-insensitive substring test: ids such as "ad-break-2" or "preroll_AD"
                    // match, but so does any id containing those two letters, such as "header".
                    boolean adPeriod = period.id != null && period.id.toUpperCase().contains("AD");
                    int k = 0;
                    for(AdaptationSet adaptationSet :period.adaptationSets){
                        for(int j = 0; j < adaptationSet.representations.size(); j++) {
                            String mimeType = adaptationSet.representations.get(j).format.sampleMimeType;
                            if (Util.isAudioMimeType(mimeType) && Util.isDecoderAvailable(mimeType)) {
                                // filter out the premium ones
                                boolean valid = true;
                                StreamKey streamKey = new StreamKey(i, k, j);
                                if (adPeriod) {
                                    for (String premMimeType : Constants.PREMIUM_AUDIO_MIMETYPES) {
                                        if (premMimeType.equals(mimeType)) {
                                            valid = false;
                                            break;
                                        }
                                    }
                                    if (valid) {
                                        streamKeys.add(streamKey);
                                    } else {
                                        streamKeys.remove(streamKey);
                                    }
                                } else {
                                    streamKeys.add(streamKey);
                                }
                            } else if (Util.isVideoMimeType(mimeType) && Util.isDecoderAvailable(mimeType)) {
                                streamKeys.add(new StreamKey(i, k, j));
                            } else if(Util.isCaptionMimeType(mimeType) || Util.isImageMimeType(mimeType)){
                                streamKeys.add(new StreamKey(i,k,j));
                            }
                        }
                        k++;
                    }
                }
            }

            // The logged time covers buffering, delegate parsing, tile task launch and key
            // selection, but not the copy below.
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG,  Util.concatenate("DASH Parsing Time: ", System.currentTimeMillis() - startTimeStamp, " mSecs, Uri=", uri.toString()));
            // An empty list leaves the manifest as parsed rather than copying it with no tracks.
            if (streamKeys != null && streamKeys.size() > 0) {
                dashManifest = dashManifest.copy(streamKeys);
            }

            // flag multi-period manifests
            if (dashManifest.getPeriodCount() > 1){
                // This key is only ever set to true here; a later single-period load does not
                // clear a value stored by an earlier one.
                ObjectStore.getInstance().put(Util.concatenate("UVP.multuPeriodDash_",playerId),true);
            }

            // Collects one Playlist per video representation that uses multiple segments, across
            // all periods of the possibly filtered manifest.
            List<VideoPlayer.Playlist> retains = new ArrayList<VideoPlayer.Playlist>();
            int periodCount = dashManifest.getPeriodCount();
            for(int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
                Period period = dashManifest.getPeriod(periodIndex);
                for(AdaptationSet adaptationSet : period.adaptationSets) {
                    for(Representation representation : adaptationSet.representations) {
                        if (representation.format!= null && Util.isVideoMimeType(representation.format.sampleMimeType) && representation instanceof Representation.MultiSegmentRepresentation) {
                            Representation.MultiSegmentRepresentation segmentRep = (Representation.MultiSegmentRepresentation) representation;
                            // Only the first segment's URL is resolved, and its directory stands
                            // for the whole rendition.
                            final long segmentNum = segmentRep.getFirstSegmentNum();
                            final RangedUri rangedUri = segmentRep.getSegmentUrl(segmentNum);
                            String segUrl = rangedUri.resolveUriString(representation.baseUrl);
                            // remove the segment name
                            int idx = segUrl.lastIndexOf("/");
                            // Trims from the last slash: a resolved URL ending in
                            // "video/720/seg1.m4s" becomes one ending in "video/720". Without any
                            // slash the full string is kept.
                            if (idx > -1)
                                segUrl = segUrl.substring(0, idx);
                            VideoPlayer.Playlist p = new VideoPlayer.Playlist(Util.concatenate(segUrl));
                            p.setBitrate(representation.format.bitrate);
                            retains.add(p);
                        }
                    }
                }
            }
            // Written on every successful parse, as an empty list when the manifest has no such
            // representations.
            ObjectStore.getInstance().put(Util.concatenate("UVP.renditionManifest_", playerId), retains);
            return dashManifest;
        } catch (Exception e) {
            // An interrupted read found anywhere in the cause chain, or any failure on live
            // content, counts only as a warning. A VoD failure becomes a
            // PlaybackManifestException.
            boolean hardError = !Util.isNestedException(e, InterruptedIOException.class) && !videoData.getLiveFlag();
            if (hardError)
                PlayListManager.getInstance().setException(playerId, "Manifest Error", e.getMessage(), new PlaybackManifestException("Manifest Error", e), true, 48);
            else
                PlayListManager.getInstance().setWarning(playerId, "Manifest Error", e.getMessage(), e, true, 48);
            // Rethrown in both cases so the loader sees the failure, with the original exception
            // kept as the cause.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Sets the entry's duration from the raw Period element whose id equals the entry's period id,
     * with a missing id counting as the empty string. A parsed duration value is multiplied by
     * 1000, while the fallback manifestDuration (passed in as manifest.durationMs) is stored
     * unchanged. The loop does not stop at a match, so with duplicate ids the last one wins; with
     * no match the duration is left untouched.
     */
    private void setPeriodDuration(ThumbnailEntry entry, NodeList periods, long manifestDuration) {
        for(int i = 0; i < periods.getLength(); i++) {
            Node n = periods.item(i);
            Node a = n.getAttributes().getNamedItem("id");
            String id = a != null ? a.getNodeValue() : "";
            if (entry.getPeriodId().equals(id)) {
                Node d = n.getAttributes().getNamedItem("duration");
                String duration = d != null ? Util.getPeriodDurationValue(d.getNodeValue()) : "";
                if (duration.length() > 0) {
                    entry.setDuration(Long.parseLong(duration) * 1000L);
                } else {
                    entry.setDuration(manifestDuration);
                }
            }
        }
    }

    /**
     * Fills entry with the tile layout and image representation chosen from the raw AdaptationSet
     * whose id matches the entry's, inside the Period with the entry's id, and then appends it to
     * tiles. Any exception, such as a missing or non-numeric attribute, clears tiles entirely,
     * discarding entries from earlier periods too. When no matching AdaptationSet exists, nothing
     * is added.
     */
    private void selectThumbnailRepresentation(ThumbnailEntry entry, List<ThumbnailEntry> tiles, NodeList periods, List<Representation> representations, long manifestDuration) {
        try {
            Object isMobile = ObjectStore.getInstance().get("UVP.mobile");
            // An absent setting counts as mobile, which prefers the smallest tiles.
            boolean mobile = isMobile == null || (Boolean) isMobile;

            final String key = Util.concatenate("UVP.maxThumbnailSize_", playerId);
            Object size = ObjectStore.getInstance().get(key);
            int maxWidth = -1, maxHeight = -1;
            if (size != null) {
                // Expected as width x height: "320x180" gives 320 and 180. A value with no "x", or
                // one starting with it, leaves both at -1, meaning no limit.
                String s = (String) size;
                int pos = s.indexOf("x");
                if (pos > 0) {
                    maxWidth = Integer.parseInt(s.substring(0, pos));
                    maxHeight = Integer.parseInt(s.substring(pos+1));
                }
            }


            for(int i = 0; i < periods.getLength(); i++) {
                Node n = periods.item(i);
                Node a = n.getAttributes().getNamedItem("id");
                String id = a != null ? a.getNodeValue() : "";
                if (entry.getPeriodId().equals(id)) {
                    Node d = n.getAttributes().getNamedItem("duration");
                    // Falls back to manifestDuration, which here is in whole seconds. If neither
                    // value exists, the empty string makes parseLong throw and the catch clears
                    // tiles.
                    String duration = d != null ? Util.getPeriodDurationValue(d.getNodeValue()) : manifestDuration > 0 ? String.valueOf(manifestDuration) : "";
                    entry.setDuration(Long.parseLong(duration) * 1000);

                    // check the AdaptationSet
                    NodeList child = n.getChildNodes();
                    for(int j = 0; j < child.getLength(); j++) {
                        Node m = child.item(j);
                        if (m.getNodeName().equals("AdaptationSet")) {
                            a = m.getAttributes().getNamedItem("id");
                            String adaptationSetId = a != null ? a.getNodeValue() : "";
                            // Only the first AdaptationSet with this id is used; the method
                            // returns right after it.
                            if (entry.getAdaptationId().equals(adaptationSetId)) {
                                Representation bestRepresentation = null;
                                // deltaX and deltaY hold the best tile width and height seen so
                                // far, with -1 meaning none yet. bestWidth and bestHeight keep the
                                // full image size of the chosen representation.
                                int bestWidth = -1, bestHeight = -1, deltaX = -1, deltaY = -1;
                                String bestTileFormat = null;
                                // Reassigns child to this set's children; the return after this
                                // loop keeps the outer loop from continuing over the new list.
                                child = m.getChildNodes();
                                for(int k = 0; k < child.getLength(); k++) {
                                    Node q = child.item(k);
                                    if (q.getNodeName().equals("SegmentTemplate")) {
                                        d = q.getAttributes().getNamedItem("duration");
                                        duration = d != null ? Util.getPeriodDurationValue(d.getNodeValue()) : "";
                                        // Both attributes must be present: an absent one yields an
                                        // empty string, parseLong throws and all tiles are
                                        // cleared.
                                        entry.setDurationOfRepresentation(Long.parseLong(duration) * 1000);
                                        d = q.getAttributes().getNamedItem("startNumber");
                                        duration = d != null ? Util.getNumericValue(d.getNodeValue(), false) : "";
                                        entry.setStartIndex(Long.parseLong(duration));
                                    }
                                    if (q.getNodeName().equals("Representation")) {
                                        a = q.getAttributes().getNamedItem("id");
                                        String representationId = a != null ? a.getNodeValue() : "";
                                        // get representation
                                        Representation rep = null;
                                        // Matches the raw Representation id against the parsed
                                        // Format id; representations without a format never match.
                                        for(Representation r : representations) {
                                            // format id may be null
                                            String innerId = r.format != null && r.format.id != null ? r.format.id : "";

                                            if (r.format != null && representationId.equals(innerId)) {
                                                rep = r;
                                                break;
                                            }
                                        }

                                        if (rep != null) {
                                            // width and height are required on a matched
                                            // representation; a missing one throws a
                                            // NullPointerException, which the catch handles.
                                            String width = q.getAttributes().getNamedItem("width").getNodeValue();
                                            String height = q.getAttributes().getNamedItem("height").getNodeValue();
                                            NodeList d1 = q.getChildNodes();
                                            // get properties for EssentialProperty
                                            for (int l = 0; l < d1.getLength(); l++) {
                                                Node prop = d1.item(l);
                                                if (prop.getNodeName().equals("EssentialProperty")) {
                                                    String vs = prop.getAttributes().getNamedItem("value").getNodeValue();
                                                    // The value is read as tile counts across the width
                                                    // and down the height, split at the first "x".
                                                    if (vs.contains("x")) {
                                                        int pos = vs.indexOf("x");
                                                        if (pos > 0) {
                                                            // dx and dy are the size of one tile, using integer
                                                            // division: width 1600, height 900 and value "5x4"
                                                            // give dx 320 and dy 225.
                                                            int dx = Integer.parseInt(width) / Integer.parseInt(vs.substring(0, pos));
                                                            int dy = Integer.parseInt(height) / Integer.parseInt(vs.substring(pos + 1));
                                                            // mobile gets the lowest, TV gets the highest.
                                                            if (mobile) {
                                                                // && binds tighter than ||, so a candidate passes
                                                                // when no limit is set, or when either its tile
                                                                // width or its tile height is within the limit, not
                                                                // necessarily both.
                                                                if (maxWidth == -1 && maxHeight == -1 || dx <= maxWidth || dy <= maxHeight) {
                                                                    boolean changed = false;
                                                                    // mobile uses the lowest resolution
                                                                    if (deltaX == -1 || dx < deltaX) {
                                                                        deltaX = dx;
                                                                        changed = true;
                                                                    }
                                                                    if (deltaY == -1 || dy < deltaY) {
                                                                        deltaY = dy;
                                                                        changed = true;
                                                                    }
                                                                    if (changed) {
                                                                        bestRepresentation = rep;
                                                                        bestWidth = Integer.parseInt(width);
                                                                        bestHeight = Integer.parseInt(height);
                                                                        bestTileFormat = vs;
                                                                    }
                                                                }
                                                            } else {
                                                                // Same filter as the mobile branch, but here larger
                                                                // tiles win.
                                                                if (maxWidth == -1 && maxHeight == -1 || dx <= maxWidth || dy <= maxHeight) {
                                                                    boolean changed = false;
                                                                    // TV uses the highest resolution
                                                                    if (deltaX == -1 || dx > deltaX) {
                                                                        deltaX = dx;
                                                                        changed = true;
                                                                    }
                                                                    if (deltaY == -1 || dy > deltaY) {
                                                                        deltaY = dy;
                                                                        changed = true;
                                                                    }
                                                                    if (changed) {
                                                                        bestRepresentation = rep;
                                                                        bestWidth = Integer.parseInt(width);
                                                                        bestHeight = Integer.parseInt(height);
                                                                        bestTileFormat = vs;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The entry is added even when no representation qualified, with a
                                // null representation and tile format and a width and height of
                                // -1.
                                entry.setTileFormat(bestTileFormat);
                                entry.setRepresentation(bestRepresentation);
                                entry.setWidth(bestWidth);
                                entry.setHeight(bestHeight);
                                tiles.add(entry);
                                return;
                            }
                        }
                    }
                    // Stops after the first Period with a matching id, even when its AdaptationSet
                    // was not found.
                    break;
                }
            }

        } catch(Exception e) {
            // One bad period discards every entry gathered so far; entries from later periods may
            // still be added after this.
            tiles.clear();
        }
    }

}
