/*
 * Static entry points for payment and exit. DKsingle_doBilling saves every argument in static
 * fields so the no-argument form can replay the last request, then uses PropsId, paymethod and
 * checkXLPay to decide whether to call DKSingleHelp.doBilling on the UI thread or only log.
 * setContext must run first, because billing and exit post to context. WeixinPay hands off to the
 * activity, and weixinPay_resp answers the registered Lua callback once.
 */
package org.cocos2dx.sdk;

import android.util.Log;

import com.obreno.wawagame.AppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class  DKSingle_SDK {

	private static final String TAG = "DKSingle_SDK";
	private static String mPrice;
	private static String mOrderId;
	private static String mDescripiton;
	private static String mPropsId;
	private static String mChargeCode;
	private static String mChargeID;
	private static String mMDOData;
	private static int mLuaFunctionId;
	
	private static String mpaymethod;
	
	/**
	 * When true at decision time, billing only logs. It is cleared by the no-argument replay, by
	 * PropsId 0, or by paymethod 3 or 4, and DKSingleHelp's recharge callback sets it back to
	 * true.
	 */
	public static boolean checkXLPay = true;
	
	private static Cocos2dxActivity context = null;

	public static void setContext(Cocos2dxActivity activity) {
		context = activity;
	}

	public static Cocos2dxActivity getContext() {
		return context;
	}
	
	public static void DKsingle_initApp() {
		DKSingleHelp.initSDK(context);
	}
	
	public static void DKsingle_doBilling(){
		// Clearing the flag first means the replay always reaches DKSingleHelp.doBilling.
		checkXLPay = false;
		DKsingle_doBilling(mPrice, mOrderId, mDescripiton, mPropsId, mChargeCode,
				mChargeID, mpaymethod, mMDOData, mLuaFunctionId);
	}

	public static void DKsingle_doBilling(final String price,
			final String orderId, final String description,  String PropsId, 
			final String chargeCode, final String chargeID, final String paymethod, String MDOData, final int luaFunctionId) {

		 mPrice = price;
		 mOrderId = orderId;
		 mDescripiton = description;
		 mChargeCode = chargeCode;
		 mChargeID = chargeID;
		 mLuaFunctionId = luaFunctionId;
	
		 mPropsId = PropsId;
		
		mpaymethod = paymethod;
		 mMDOData = MDOData;

		Log.d(TAG, "set PropsId : " + PropsId);
		// PropsId and mpaymethod must parse as integers, or this throws before any billing starts.
		if ( Integer.parseInt(PropsId) == 0 ){
			checkXLPay = false;
			Log.d(TAG, "set - checkXLPay :" + checkXLPay);
		}

		if ( Integer.parseInt(mpaymethod) == 4	|| Integer.parseInt(mpaymethod) == 3) {
			checkXLPay = false;
			Log.d(TAG, "set - for mpaymethod (for mm or alipay) is " + mpaymethod + ",  checkXLPay :" + checkXLPay);
		} 
		
		Log.d(TAG, " checkXLPay :" + checkXLPay);
		// Example: PropsId "5" with paymethod "1" and the flag still true only logs, while
		// paymethod "4" clears the flag and opens billing.
		if (checkXLPay  ) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG, " doBilling :" + paymethod);
				}
			});
		} else {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DKSingleHelp.doBilling(context, price, orderId,
							description,
							chargeCode, chargeID, luaFunctionId, mpaymethod);
				}
			});
		}
	}

	public static void DKsingle_exit() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DKSingleHelp.exitGame(context);
			}
		});
	}
	
	/**
	 * Sends the fixed string "success" whatever message holds, then releases luaFunc.
	 */
	public static void callbackLua(String message, int luaFunc) {
	    	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "success");
	    	Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
	    }
	
	/**
	 * The one pending Lua callback for WeixinPay results; 0 means none is registered.
	 */
	private static int weixinPayCb = 0;
	public static void registerWeixinPayCallback(int luaFunc) {
		weixinPayCb = luaFunc;
	}
	public static void WeixinPay(String price, String orderId, String description,String PropsId, 
			String chargeCode, String chargeID, String paymethod, String MDOData, int luaFunctionId) {
		Log.i("FUCK","LUA CALL OK:"+PropsId+ "-" + price +"-"+orderId);
		
		// Passes PropsId, price and orderId to the activity's doWeixinPay; the result comes back
		// through weixinPay_resp.
		AppActivity.GetInstance().doWeixinPay(PropsId,price, orderId);
	}
	
	public static void weixinPay_resp(String result,String out_trade_no) {
		
		// A response with no registered callback is dropped. After one call the callback is
		// released and reset to 0, so later responses are ignored until registerWeixinPayCallback
		// runs again.
		if (weixinPayCb != 0 ) {
			String msg = out_trade_no;
			
			// Lua receives the trade number on "success" and "-1" for any other result.
			if (!result.equals("success")) {
				msg = "-1";
			}
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(weixinPayCb, msg);
					    	
			Cocos2dxLuaJavaBridge.releaseLuaFunction(weixinPayCb);
			weixinPayCb = 0;
		}
	}
}
