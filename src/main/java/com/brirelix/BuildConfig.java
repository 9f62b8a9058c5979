package com.brirelix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
