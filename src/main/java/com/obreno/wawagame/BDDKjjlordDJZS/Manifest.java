/*
 * Holds the custom permission name strings declared for this app package as constants, so other
 * code can refer to them instead of repeating the literals.
 */
package com.obreno.wawagame.BDDKjjlordDJZS;

public final class Manifest {
  public static final class permission {
    public static final String BDDKjjlordDJZS = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.mas.wawagame.BDDKjjlordDJZS";
    public static final String JPUSH_MESSAGE = "com.obreno.wawagame.BDDKjjlordDJZS.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.obreno.wawagame.BDDKjjlordDJZS.permission.RECEIVE_MSG";
  }
}
