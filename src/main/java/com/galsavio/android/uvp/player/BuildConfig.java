package com.galsavio.android.uvp.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.galsavio.android.uvp.player";
    public static final String BUILD_TYPE = "release";

    public static final String BUILD_GIT_HASH = "847e80c1";

    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String BUILD_VERSION_NAME = "3.4.7-beta8";
}
