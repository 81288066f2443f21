package com.prisario.sadshyari.valentine.loveshayari;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
