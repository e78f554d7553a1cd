package com.soltaro.couplescreen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
