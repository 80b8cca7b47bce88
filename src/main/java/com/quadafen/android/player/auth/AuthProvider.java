/*
 * A value type for the signed-in provider that compares by id. Its private constructor leaves
 * make() as the only way to create one from outside.
 */
package com.quadafen.android.player.auth;

import java.util.Objects;

/**
 * The TV provider (or other access method) the user is signed in with, by its id.
 * {@link #NO_NAME} stands for no provider and has a null id.
 */
public final class AuthProvider {

    public static final AuthProvider NO_NAME = new AuthProvider(null);

    private final String id;

    private AuthProvider(String id) {
        this.id = id;
    }

    /** A null id gives {@link #NO_NAME}. */
    public static AuthProvider make(String id) {
        // Only null maps to the shared NO_NAME; any other id, even "", gets a new instance, so
        // make("") is not NO_NAME.
        return id == null ? NO_NAME : new AuthProvider(id);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets null ids compare equal, and NO_NAME is the only instance that can
        // have one.
        return o instanceof AuthProvider && Objects.equals(id, ((AuthProvider) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "AuthProvider{" + id + "}";
    }
}
