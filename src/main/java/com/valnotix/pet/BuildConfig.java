package com.valnotix.pet;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.valnotix.pet";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "anzhuoapk";
    public static final int VERSION_CODE = 13;
    public static final String VERSION_NAME = "1.0.12";
}
