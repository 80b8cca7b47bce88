/*
 * Walks the Mediagen document once with a pull parser. It keeps the attributes of the latest
 * rendition, and fixes them together with the first non-empty src. After the walk it checks that
 * src, reports it to the verifier, and only then fills the stream builder with URI, MIME type and
 * duration. An error element anywhere stops the walk at once with its mapped code; a bad duration
 * ends it with an XmlPullParserException.
 */
package com.quadafen.android.player.content;

import android.util.Xml;

import com.quadafen.android.player.content.model.VMNStream;
import com.quadafen.functional.Consumer2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Reads a Mediagen document into a stream builder. The document lists renditions, each with a
 * media type and a duration in seconds, and the media URL in its &lt;src&gt;:
 * <pre>
 * &lt;package&gt;&lt;video&gt;&lt;item&gt;
 *   &lt;rendition type="application/x-mpegURL" duration="1320"&gt;&lt;src&gt;https://...&lt;/src&gt;&lt;/rendition&gt;
 * &lt;/item&gt;&lt;/video&gt;&lt;/package&gt;
 * </pre>
 * The first rendition with a URL is used. A service failure comes as
 * &lt;error code="geo_block|auth|concurrency|..."&gt;message&lt;/error&gt; and is thrown as a
 * {@link MediagenException}; so is a document without any media URL (NO_URI).
 */
public class MediagenXmlParser {

    /**
     * @param parsedContentVerifier hears the media URL that was read, with null when it is a
     *                              usable URI or with the exception that makes it unusable
     */
    public void parseXml(final VMNStream.Builder streamBuilder,
                         final String mediagenXml,
                         final Consumer2<String, Exception> parsedContentVerifier)
            throws MediagenException, IOException, XmlPullParserException {
        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(mediagenXml));

        String src = null;
        String type = null;
        float duration = 0;
        String renditionType = null;
        // The rendition variables track the latest rendition seen; src, type and duration hold the
        // values that were chosen.
        float renditionDuration = 0;

        // Trace of the documented sample: the rendition sets type "application/x-mpegURL" and
        // duration 1320f, then src fixes all three values; later renditions still update the
        // rendition variables but no longer change the choice.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "error":
                    final String code = parser.getAttributeValue(null, "code");
                    // A missing code attribute maps to UNKNOWN. An error element still throws even
                    // after a usable src has been read.
                    throw new MediagenException(codeFor(code), parser.nextText().trim());
                case "rendition":
                    renditionType = parser.getAttributeValue(null, "type");
                    // A rendition without a duration gives 0, and a src read before any rendition
                    // takes a null type and 0 duration.
                    renditionDuration = parseDuration(parser.getAttributeValue(null, "duration"));
                    break;
                case "src":
                    final String text = parser.nextText().trim();
                    // A blank src is skipped, so whitespace in the first rendition's src and a URL
                    // in the second picks the second rendition's type and duration.
                    if (src == null && !text.isEmpty()) {
                        src = text;
                        type = renditionType;
                        duration = renditionDuration;
                    }
                    break;
                default:
                    break;
            }
        }

        if (src == null) {
            throw new MediagenException(MediagenException.Code.NO_URI, "The document names no media");
        }
        final URI uri;
        try {
            uri = new URI(src);
        } catch (URISyntaxException e) {
            // The verifier hears the unparsable text, for example one containing a space, together
            // with its syntax exception before NO_URI is thrown.
            parsedContentVerifier.accept(src, e);
            throw new MediagenException(MediagenException.Code.NO_URI, "Unusable media URL: " + src);
        }
        // A null exception tells the verifier the URL parsed.
        parsedContentVerifier.accept(src, null);
        // Reached only after every check, so the builder is left untouched whenever parseXml
        // throws.
        streamBuilder.uri(uri).mimeType(type).durationInSeconds(duration);
    }

    private static float parseDuration(String duration) throws XmlPullParserException {
        if (duration == null || duration.isEmpty()) {
            return 0;
        }
        try {
            return Float.parseFloat(duration);
        } catch (NumberFormatException e) {
            // For example, "1:30" fails here and the failure propagates out of parseXml.
            throw new XmlPullParserException("Bad rendition duration: " + duration);
        }
    }

    private static MediagenException.Code codeFor(String code) {
        // The match is exact and case-sensitive, so "GEO_BLOCK" or any unlisted code yields
        // UNKNOWN.
        if ("geo_block".equals(code)) {
            return MediagenException.Code.GEO_BLOCK;
        } else if ("auth".equals(code)) {
            return MediagenException.Code.AUTH_ERROR;
        } else if ("concurrency".equals(code)) {
            return MediagenException.Code.CONCURRENCY_ERROR;
        }
        return MediagenException.Code.UNKNOWN;
    }
}
