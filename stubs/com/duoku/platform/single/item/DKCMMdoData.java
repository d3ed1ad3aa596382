// Stand-in for the pay SDK (a billing service, not rebuilt here).
package com.duoku.platform.single.item;

public class DKCMMdoData {
	private static boolean cardgameFlag;

	public static void setCardgameFlag(boolean flag) {
		cardgameFlag = flag;
	}
}
