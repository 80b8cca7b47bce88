/*
 * Static helpers that read one Media RSS item from a DOM parsed without namespaces. The category
 * and attribute lookups first move to the item's media group through getMediaGroupElement. Every
 * lookup then scans only direct children, so a match nested deeper is never found. A missing
 * element gives null, while a missing attribute on an element that was found gives the empty
 * string that DOM getAttribute returns.
 */
package com.quadafen.android.player.content;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads fields of one Media RSS item element (parsed without namespaces, so names carry their
 * "media:" prefix). Media fields sit in the item's media:group when it has one, else in the item.
 */
public final class MediaRSSXMLUtil {
    private static final String MEDIA_GROUP = "media:group";
    private static final String MEDIA_CATEGORY = "media:category";
    private static final String SCHEME = "scheme";

    private MediaRSSXMLUtil() {
    }

    /** The item's media:group child, or the item itself when it has none. */
    public static Element getMediaGroupElement(final Element item) {
        // Without a group, the same lookups run on the item's own children.
        final Element group = getNamedChild(item, MEDIA_GROUP);
        return group != null ? group : item;
    }

    /** Trimmed text of the first direct child with that name; null when there is none. */
    public static String getTextFromNamedChild(final Element element, final String name) {
        final Element child = getNamedChild(element, name);
        // getTextContent joins the text of all descendants, so any nested markup's text is
        // included before trimming.
        return child != null ? child.getTextContent().trim() : null;
    }

    /**
     * Trimmed text of the first media:category of the item's media group whose scheme attribute is
     * the given scheme; null when there is none.
     */
    public static String getMediaGroupCategoryByScheme(final Element item, final String scheme) {
        // For example, a group holding media:category with scheme "a" and text " x " returns "x"
        // for scheme "a" and null for any other scheme.
        final NodeList children = getMediaGroupElement(item).getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            final Node node = children.item(i);
            // Only the first matching category counts; later ones with the same scheme are
            // ignored.
            if (node instanceof Element
                    && MEDIA_CATEGORY.equals(node.getNodeName())
                    && scheme.equals(((Element) node).getAttribute(SCHEME))) {
                return node.getTextContent().trim();
            }
        }
        return null;
    }

    /**
     * The named attribute of the first child with the given name in the item's media group; null
     * when the child is missing, empty when the attribute is.
     */
    public static String getMediaGroupNodeAttrText(final Element item, final String nodeName, final String attribute) {
        final Element node = getNamedChild(getMediaGroupElement(item), nodeName);
        return node != null ? node.getAttribute(attribute) : null;
    }

    /**
     * Returns the first match in document order; text and comment nodes fail the Element check and
     * are skipped.
     */
    private static Element getNamedChild(final Element element, final String name) {
        final NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            final Node node = children.item(i);
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }
}
