package com.lanvitor.android.androiddemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.yichengpai.carManagement";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 512121221;
  public static final String VERSION_NAME = "1.0.1";
  // Fields from build type: release
  public static final String APP_CODE = "carManagement";
  public static final String APP_NAME = "橙意好车";
  public static final String loginModuleName = "carManagementLogin";
  public static final String mainModuleName = "carManagementMain";
}
