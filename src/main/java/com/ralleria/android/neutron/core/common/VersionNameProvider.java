/*
 * One-method contract for reading the running app's version string.
 */
package com.ralleria.android.neutron.core.common;

/**
 * The version name of the running app, as sent to the config feed.
 */
public interface VersionNameProvider {
    String getVersionName();
}
