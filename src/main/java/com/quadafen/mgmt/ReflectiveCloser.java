/*
 * Walks the owner's declared fields by reflection and closes each @Owned value, collecting
 * failures so that one bad field cannot keep the rest open.
 */
package com.quadafen.mgmt;

import java.lang.reflect.Field;

/**
 * Closes what an object owns: every field of its class marked {@link Owned} whose value can be
 * closed (itself excluded). A value that fails to close does not stop the others; the first
 * failure is rethrown at the end.
 */
public class ReflectiveCloser implements SafeCloseable {

    private final Object owner;

    public ReflectiveCloser(Object owner) {
        this.owner = owner;
    }

    @Override
    public void close() {
        RuntimeException first = null;
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Owned.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                final Object value = field.get(owner);
                // Skips the closer itself when the owner keeps it in an @Owned field, since
                // closing it again would recurse forever.
                if (value instanceof AutoCloseable && value != this) {
                    ((AutoCloseable) value).close();
                }
            } catch (Exception e) {
                if (first == null) {
                    // Checked exceptions are wrapped so close() can rethrow without a throws
                    // clause; failures after the first are dropped.
                    first = e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }
        if (first != null) {
            throw first;
        }
    }
}
