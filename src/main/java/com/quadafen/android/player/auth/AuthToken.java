/*
 * A value type for a media token that compares by its string, with make() as the only way to
 * create one from outside. Null and empty input both map to the shared NO_TOKEN, so a token's
 * string is never null.
 */
package com.quadafen.android.player.auth;

import java.util.Objects;

/**
 * A media token that authorizes playback of protected content. {@link #NO_TOKEN} means there is
 * none; its string is empty.
 */
public final class AuthToken {

    public static final AuthToken NO_TOKEN = new AuthToken("");

    private final String token;

    private AuthToken(String token) {
        this.token = token;
    }

    /** A null or empty token gives {@link #NO_TOKEN}. */
    public static AuthToken make(String token) {
        // For example, make(null) and make("") both return the same NO_TOKEN instance, so identity
        // checks against it hold.
        return token == null || token.isEmpty() ? NO_TOKEN : new AuthToken(token);
    }

    public String asString() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        // The stored string is never null, so equals can dereference it directly.
        return o instanceof AuthToken && token.equals(((AuthToken) o).token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    /** The token itself is kept out of logs. */
    @Override
    public String toString() {
        // Every instance other than NO_TOKEN holds a non-empty string, so "none" appears exactly
        // when there is no token.
        return this == NO_TOKEN ? "AuthToken{none}" : "AuthToken{...}";
    }
}
