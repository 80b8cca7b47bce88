/*
 * Declares the callback-style exchange through which the player asks the app about auth.
 * getCurrentProvider answers at once, while requestAuthInfo answers later through RequestResults,
 * with either a provider and token or a failure with its error code.
 */
package com.quadafen.android.player.auth;

import com.quadafen.util.ErrorCode;

/**
 * The app's side of authorization, as the player sees it: who the provider is, and a media token
 * on request. {@link #NO_BRIDGE} is for apps without auth: no provider, no token.
 */
public interface AuthBridge {

    /**
     * One shared instance, so apps without auth can all use the same object.
     */
    AuthBridge NO_BRIDGE = new AuthBridgeNoBridge();

    AuthProvider getCurrentProvider();

    /** Asks for a media token; the answer comes through exactly one call on requestResults. */
    void requestAuthInfo(RequestResults requestResults);

    interface RequestResults {

        void authInfoProvided(AuthProvider authProvider, AuthToken authToken);

        void authInfoFailed(Exception cause, ErrorCode errorCode);
    }
}
