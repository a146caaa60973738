package com.lornetec.pocketquest;

/**
 * The build's constants (the Android Gradle plugin would generate this class; the Maven build
 * does not). This is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
