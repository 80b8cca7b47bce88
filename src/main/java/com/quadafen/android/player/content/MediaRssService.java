/*
 * Turns a feed address into a DOM Document in two steps: fetch reads the response body as text
 * through the HttpService, then parseDocument builds the tree. Each step wraps its failure in a
 * GENERAL_ERROR PlayerException with its own message, and only a request failure also carries the
 * feed URI. parseDocument is static, so feed text obtained elsewhere is parsed the same way.
 */
package com.quadafen.android.player.content;

import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.net.URI;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches and parses Media RSS feeds (the metadata document of a video: its items, media groups
 * and categories).
 */
public class MediaRssService {

    private final HttpService httpService;

    public MediaRssService(HttpService httpService) {
        this.httpService = httpService;
    }

    /** The feed at the address, parsed; a failed request or a broken document throws. */
    public Document fetch(URI feedUri) {
        final String xml;
        try {
            // Only RuntimeExceptions from the request or from reading the body are wrapped here.
            xml = httpService.get(feedUri).asString();
        } catch (RuntimeException e) {
            throw PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
                    .addProperty(PlayerException.ErrorUriKey, feedUri)
                    .addMessage("Media RSS request failed");
        }
        return parseDocument(xml);
    }

    /**
     * The feed text as a DOM document. The parse is not namespace aware, so elements keep their
     * prefixed names ("media:content") as {@link MediaRSSXMLUtil} expects.
     */
    public static Document parseDocument(String xml) {
        try {
            // A new factory and builder for each call, so separate parses share no parser state.
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            // Every external entity, including a DTD, resolves to empty text, so a DOCTYPE naming
            // a remote DTD parses without any request to its system id.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
                    .addMessage("Media RSS document could not be parsed");
        }
    }
}
