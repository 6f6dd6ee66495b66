package com.Talbevia.Island.gameSuper.chaskdndf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
