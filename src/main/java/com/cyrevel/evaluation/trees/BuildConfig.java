package com.cyrevel.evaluation.trees;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrevel.evaluation.trees";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normalRelease";
  public static final int VERSION_CODE = 133;
  public static final String VERSION_NAME = "1.3.3";
}
