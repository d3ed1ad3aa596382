// Stand-in for the pay SDK (a billing service, not rebuilt here).
package com.duoku.platform.single.item;

public class DKCMMdoData {

	/** The stand-in bills no card game differently, so the flag changes nothing here. */
	public static void setCardgameFlag(boolean flag) {
	}
}
