// Stand-in for the WeChat pay SDK (a billing service, not rebuilt here). There is no WeChat on this
// machine, so every payment answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXPay {
	public static final int ERR_OK = 0;
	public static final int ERR_UNSUPPORT = -5;

	public interface Callback {
		void onResp(int errCode);
	}

	public static void pay(Context context, String orderId, Callback callback) {
		Log.d("WXPay", "pay " + orderId + ": WeChat is not installed");
		callback.onResp(ERR_UNSUPPORT);
	}
}
