package com.xj.sdcr;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
