/*
 * An immutable pair of an AuthProvider and an AuthToken, standing for one successful auth answer;
 * both are stored as given, null included.
 */
package com.quadafen.android.player.auth;

/**
 * What an {@link AuthBridge} answered: the provider and the media token.
 */
public final class AuthInfo {

    private final AuthProvider authProvider;
    private final AuthToken authToken;

    public AuthInfo(AuthProvider authProvider, AuthToken authToken) {
        this.authProvider = authProvider;
        this.authToken = authToken;
    }

    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }
}
