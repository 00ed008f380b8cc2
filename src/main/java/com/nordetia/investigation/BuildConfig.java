package com.nordetia.investigation;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nordetia.investigation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Prod";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final int APP_ENV = 1;
}
