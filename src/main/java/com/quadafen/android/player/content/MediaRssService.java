package com.quadafen.android.player.content;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Media RSS feeds of the player's content.
 */
public class MediaRssService {

    /**
     * Parses a Media RSS feed. The parse is not namespace aware, so elements keep their prefixed
     * names ("media:content") as {@link MediaRSSXMLUtil} expects. Text that is not XML throws
     * IllegalArgumentException.
     */
    public static Document parseDocument(final String xml) {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new IllegalArgumentException("Media RSS document is not readable", e);
        }
    }
}
