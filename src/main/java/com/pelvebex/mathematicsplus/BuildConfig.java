package com.pelvebex.mathematicsplus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
