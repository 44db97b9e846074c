package com.dalnonia.dreamai.dream_ai;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wmaiapp.dreamai";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "2.0.3";
  public static final String YoumengAppId = "YOUR_UMENG_APP_ID";
}
