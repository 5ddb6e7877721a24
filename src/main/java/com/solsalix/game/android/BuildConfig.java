package com.solsalix.game.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
