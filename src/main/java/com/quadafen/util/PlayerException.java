/*
 * Unchecked player error created only through the make factories, which pass the ErrorCode through
 * Utils.requireArgument. The message starts as the ErrorCode's code and internal message;
 * getMessage appends the lines added by addMessage after it. Level and properties can change after
 * creation through chaining setters, so one exception can gather detail on its way to an
 * ErrorHandler.
 */
package com.quadafen.util;

import java.net.URI;

/**
 * A player error: its {@link ErrorCode}, how severe it is ({@link Level}) and the properties
 * (such as the URI that failed) attached while it travels to the error handler.
 */
public class PlayerException extends RuntimeException {

    /** How much an error affects playback, from a note for debugging to the end of the session. */
    public enum Level {
        DEBUG,
        NONFATAL,
        NONFATAL_AD,
        CRITICAL,
        FATAL
    }

    /** The address of the request that failed. */
    public static final PropertyProvider.Key<URI> ErrorUriKey =
            new PropertyProvider.Key<>(PlayerException.class, "ErrorUriKey");

    private final ErrorCode errorCode;
    /**
     * A Properties object created for this exception from the given provider; addProperty writes
     * into it, and getProperties returns it.
     */
    private final Properties properties;
    /**
     * Starts empty; each addMessage appends a newline followed by the text.
     */
    private final StringBuilder messages = new StringBuilder();
    /** Critical unless set lower: callers mark non-fatal, ad and debug errors; a failed fetch stays critical. */
    private Level level = Level.CRITICAL;

    /**
     * The constructor is protected, so outside code uses make, while subclasses can still call it.
     */
    protected PlayerException(ErrorCode errorCode, Throwable cause, PropertyProvider properties) {
        // The base message is fixed here: code 101 with internal message "x" gives "101: x".
        super(errorCode.code + ": " + errorCode.internalMessage, cause);
        this.errorCode = errorCode;
        this.properties = new Properties(properties);
    }

    public static PlayerException make(ErrorCode errorCode, PropertyProvider properties) {
        return new PlayerException(Utils.requireArgument("errorCode", errorCode), null, properties);
    }

    public static PlayerException make(ErrorCode errorCode, Throwable cause, PropertyProvider properties) {
        return new PlayerException(Utils.requireArgument("errorCode", errorCode), cause, properties);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public Level getLevel() {
        return level;
    }

    /** Sets the level and returns this exception for chaining. */
    public PlayerException setLevel(Level level) {
        // The level also goes through Utils.requireArgument before it is stored.
        this.level = Utils.requireArgument("level", level);
        return this;
    }

    /** Attaches a property and returns this exception for chaining. */
    public <T> PlayerException addProperty(PropertyProvider.Key<T> key, T value) {
        // Writes into the same object that getProperties returns, so callers holding it see later
        // additions.
        properties.put(key, value);
        return this;
    }

    /** Adds a line of detail to the message and returns this exception for chaining. */
    public PlayerException addMessage(String message) {
        // After addMessage("a") and then addMessage("b"), getMessage returns the base message
        // followed by "\na\nb".
        messages.append('\n').append(message);
        return this;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + messages;
    }

    public PropertyProvider getProperties() {
        return properties;
    }
}
