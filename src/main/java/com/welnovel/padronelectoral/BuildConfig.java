package com.welnovel.padronelectoral;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
