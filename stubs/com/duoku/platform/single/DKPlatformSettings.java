// Stand-in for the pay SDK (a billing service, not rebuilt here).
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}
}
