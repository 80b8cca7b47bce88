/*
 * Clock abstraction, so the time can come from any implementation, such as a fixed clock.
 */
package com.quadafen.util;

/**
 * A clock giving the current time in milliseconds since the epoch.
 */
public interface JavaTimeSource {
    long getJavaTime();
}
