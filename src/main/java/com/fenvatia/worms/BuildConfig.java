package com.fenvatia.worms;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
