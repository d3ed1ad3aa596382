package com.obreno.wawagame.BDDKjjlordDJZS;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
