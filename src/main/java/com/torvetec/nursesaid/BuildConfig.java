package com.torvetec.nursesaid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
