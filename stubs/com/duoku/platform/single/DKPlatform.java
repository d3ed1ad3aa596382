// Stand-in for the pay SDK (a billing service, not rebuilt here). Each call answers at once: init
// is done, ads are set up, the player confirms the exit, and every payment answers unpaid (3011).
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMdoData;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static final String UNPAID = "{\"function_status_code\":3011}";
	private static final DKPlatform instance = new DKPlatform();

	public static DKPlatform getInstance() {
		return instance;
	}

	public void init(Context context, boolean landscape, DKPlatformSettings.SdkMode mode,
			IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Context context, IDKSDKCallBack callback) {
		Log.d(TAG, "bdgameInit");
		callback.onResponse("{}");
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		Log.d(TAG, "bdgamePause");
		callback.onResponse("{}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void invokePayCenterActivity(Context context, GamePropsInfo props,
			IDKSDKCallBack callback, String channel) {
		Log.d(TAG, "pay center " + channel + ": " + props);
		callback.onResponse(UNPAID);
	}

	public void invokePayCenterActivity(Context context, GamePropsInfo props,
			DKCMMdoData mdoData, Object unused, IDKSDKCallBack callback) {
		Log.d(TAG, "pay center without channel: " + props);
		callback.onResponse(UNPAID);
	}
}
