package com.example.ad_appxssp;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
