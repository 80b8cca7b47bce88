/*
 * Wraps a media id string, rejecting only null, and derives its fields by splitting on ':' each
 * time they are asked for. Equality, hashing and toString all use the raw string.
 */
package com.quadafen.android.player.model;

import java.io.Serializable;

/**
 * A media id of the form "mgid:&lt;namespace&gt;:&lt;content type&gt;:&lt;host&gt;:&lt;identifier&gt;",
 * for example "mgid:arc:episode:kids.example:1234". The content type is the third field and the
 * identifier the last one.
 */
public final class MGID implements Serializable {

    private final String value;

    private MGID(String value) {
        this.value = value;
    }

    public static MGID from(String value) {
        // No format check follows, so any non-null string becomes an MGID.
        if (value == null) {
            throw new IllegalArgumentException("mgid must not be null");
        }
        return new MGID(value);
    }

    public String asString() {
        return value;
    }

    /** The third field, such as "episode" or "video"; empty when there is none. */
    public String getContentType() {
        final String[] fields = value.split(":");
        // "mgid:arc:episode:kids.example:1234" splits into five fields and index 2 is "episode";
        // "mgid:arc" splits into two fields and gives the empty result.
        return fields.length > 2 ? fields[2] : "";
    }

    /** Everything after the last ':'. */
    public String getContentIdentifier() {
        // With no ':' lastIndexOf gives -1, so the whole string comes back.
        return value.substring(value.lastIndexOf(':') + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MGID && value.equals(((MGID) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
