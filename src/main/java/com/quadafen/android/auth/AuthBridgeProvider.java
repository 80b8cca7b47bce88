/*
 * Turns the bridge's callback-style requestAuthInfo into two entry points: fetchAuthInfo wraps
 * each answer as AuthInfo or PlayerException, and getAuthInfo waits on fetchAuthInfo with a latch
 * so it can return or throw on the calling thread. Both paths share lastAuthInfo, which only
 * successful answers update.
 */
package com.quadafen.android.auth;

import com.quadafen.android.player.auth.AuthBridge;
import com.quadafen.android.player.auth.AuthInfo;
import com.quadafen.android.player.auth.AuthProvider;
import com.quadafen.android.player.auth.AuthToken;
import com.quadafen.functional.Consumer;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Gives the player's services access to the app's {@link AuthBridge}: asynchronously
 * ({@link #fetchAuthInfo}) or blocking ({@link #getAuthInfo}). A failed request becomes a
 * {@link PlayerException} with the bridge's error code. The last answer is kept for offline
 * playback, which must not depend on reaching the auth service.
 */
public class AuthBridgeProvider {

    private final AuthBridge authBridge;
    /**
     * Written on whatever thread the bridge answers on and read by getAuthInfo callers; volatile
     * makes the latest success visible to them.
     */
    private volatile AuthInfo lastAuthInfo;

    public AuthBridgeProvider(AuthBridge authBridge) {
        this.authBridge = authBridge;
    }

    public AuthBridge getAuthBridge() {
        return authBridge;
    }

    public AuthProvider getCurrentProvider() {
        return authBridge.getCurrentProvider();
    }

    /** Asks the bridge; exactly one of the consumers hears the answer. */
    public void fetchAuthInfo(final Consumer<AuthInfo> onAuthInfo, final Consumer<PlayerException> onFailure) {
        authBridge.requestAuthInfo(new AuthBridge.RequestResults() {
            @Override
            public void authInfoProvided(AuthProvider authProvider, AuthToken authToken) {
                final AuthInfo authInfo = new AuthInfo(authProvider, authToken);
                // Stored before the consumer runs, so anything the consumer triggers already sees
                // this answer as the last one.
                lastAuthInfo = authInfo;
                onAuthInfo.accept(authInfo);
            }

            @Override
            public void authInfoFailed(Exception cause, ErrorCode errorCode) {
                // Failures leave lastAuthInfo as it was, so offline playback keeps the previous
                // success.
                onFailure.accept(PlayerException.make(errorCode, cause, PropertyProvider.EMPTY));
            }
        });
    }

    /**
     * Blocks until the bridge answers and throws its failure. For offline content the last answer
     * is used when there is one, without asking the bridge.
     */
    public AuthInfo getAuthInfo(final boolean playOfflineContent) {
        final AuthInfo known = lastAuthInfo;
        if (playOfflineContent && known != null) {
            return known;
        }
        // One count, released by whichever consumer the bridge calls; the two references carry
        // that outcome back to the waiting thread.
        final CountDownLatch answered = new CountDownLatch(1);
        final AtomicReference<AuthInfo> authInfo = new AtomicReference<>();
        final AtomicReference<PlayerException> failure = new AtomicReference<>();
        fetchAuthInfo(info -> {
            authInfo.set(info);
            answered.countDown();
        }, e -> {
            failure.set(e);
            answered.countDown();
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag the wait cleared, then reports the interruption as an
            // auth error.
            Thread.currentThread().interrupt();
            throw PlayerException.make(ErrorCode.AUTH_ERROR, e, PropertyProvider.EMPTY);
        }
        // A failure wins; otherwise the result is the AuthInfo the success consumer set.
        if (failure.get() != null) {
            throw failure.get();
        }
        return authInfo.get();
    }
}
