/*
 * Pairs a content mgid with its raw feed text; both fields are final and kept exactly as passed,
 * with no parsing or null checks.
 */
package com.quadafen.android.player.model;

/**
 * What is known of one piece of content before it plays: its mgid and its Media RSS feed as
 * fetched (XML text).
 */
public final class ContentMetadata {
    public final MGID contentMgid;
    public final String mrssXml;

    public ContentMetadata(final MGID contentMgid, final String mrssXml) {
        this.contentMgid = contentMgid;
        this.mrssXml = mrssXml;
    }
}
