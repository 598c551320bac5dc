package com.xj.scdr;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
