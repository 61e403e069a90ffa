package com.landetor.ringtones;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.bestringtonesapps.airingtoneapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
