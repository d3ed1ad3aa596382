// Stand-in for the pay SDK (a billing service, not rebuilt here): its answer as a JSON string.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String response);
}
