package com.example.galleryapp;

/**
 * Build-time constants of the application.
 */
public final class BuildConfig {

    /**
     * Whether the app runs in debug mode.
     */
    public static final boolean DEBUG = false;

    /**
     * Application identifier (package name).
     */
    public static final String APPLICATION_ID = "com.example.galleryapp";

    /**
     * Build variant/type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * App version code.
     */
    public static final int VERSION_CODE = 111;

    /**
     * App version name.
     */
    public static final String VERSION_NAME = "1.0";

}
