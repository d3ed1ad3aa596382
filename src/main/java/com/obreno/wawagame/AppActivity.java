/*
 * Exposes the game's activity to the pay SDK: onCreate makes it the static instance and
 * DKSingle_SDK's context, onPause reports the pause, and doWeixinPay passes the payment result on
 * by order id.
 */
package com.obreno.wawagame;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXPay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.sdk.DKSingleHelp;
import org.cocos2dx.sdk.DKSingle_SDK;

/** The game's launcher activity: the pay bridge that the Lua scripts call works through it. */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate and never cleared, so GetInstance returns null before the first onCreate.
	 */
	private static AppActivity instance;

	public static AppActivity GetInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		DKSingle_SDK.setContext(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DKSingleHelp.gamePause(this);
	}

	/** Pays through WeChat; the answer reaches Lua through DKSingle_SDK.weixinPay_resp. */
	public void doWeixinPay(String PropsId, String price, final String orderId) {
		WXPay.pay(this, orderId, new WXPay.Callback() {

			@Override
			public void onResp(int errCode) {
				// Any code other than ERR_OK, such as the stub's ERR_UNSUPPORT, is passed on as
				// "fail".
				DKSingle_SDK.weixinPay_resp(errCode == WXPay.ERR_OK ? "success" : "fail", orderId);
			}
		});
	}
}
