/*
 * Connects the game to the DKPlatform payment SDK. initSDK stores the activity and starts the SDK,
 * and an init response with function code 5001 triggers the follow-up game init. doBilling saves
 * the price, order id and Lua callback id in static fields, then opens the pay center on a channel
 * chosen from paymethod. RechargeCallback maps the SDK result to a status code through ErrorCheck
 * and passes it, with the saved price and order id, to Lua on the GL thread. The static fields
 * hold one payment at a time, so a second doBilling before the result arrives overwrites the first
 * one's values.
 */
package org.cocos2dx.sdk;

import android.util.Log;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMdoData;
import com.duoku.platform.single.item.GamePropsInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class DKSingleHelp implements ErrCode {
	private static final String TAG = "DKSingleHelp";
	/**
	 * Activity shared by init, billing and the recharge callback; initSDK and doBilling set it,
	 * and callbackLua posts to it.
	 */
	private static Cocos2dxActivity mContext;
	/**
	 * Lua function id from the latest doBilling; callbackLua releases it after one call, so each
	 * id is used only once.
	 */
	static int payCallback = 0;
	/**
	 * Last result code from ErrorCheck, from 1000 to 1006, sent to Lua as the first field of the
	 * result string.
	 */
	private static int payStatusCode = 0;
	private static String orderPrice = null;
	private static String tips = null;
	/**
	 * Order id of the current payment, given to the SDK as the props user data and sent back to
	 * Lua.
	 */
	private static String mUserdata = null;

	public static void initSDK(Cocos2dxActivity activity) {
		mContext = activity;
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

			@Override
			public void onResponse(String response) {
				Log.d(TAG, "onResponse");
				try {
					JSONObject jsonObject = new JSONObject(response);
					int statusCode = jsonObject.getInt("function_code");
					// Only this function code starts the game init; other codes are ignored, and a
					// response that is not valid JSON is only printed.
					if (statusCode == 5001) {
						initAds();
					}

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		};
		// The init result arrives later on initcompletelistener, and initAds reads mContext, so
		// mContext is assigned before this call.
		DKPlatform.getInstance().init(mContext, true, DKPlatformSettings.SdkMode.SDK_PAY,
				initcompletelistener);
	}

	private static void initAds() {
		Log.d(TAG, "DKSingleHelp_initAds");
		DKPlatform.getInstance().bdgameInit(mContext, new IDKSDKCallBack() {

			@Override
			public void onResponse(String response) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
	}

	public static void doBilling(Cocos2dxActivity activity, String price,
			String orderId, String description,
			String chargeID, String gdBillingIndex, int luaFunctionId,
			String paymethod) {
		mContext = activity;
		orderPrice = price;
		Log.d(TAG, "DKSingleHelp_doBilling");
		if (gdBillingIndex != null && !"".equals(gdBillingIndex)) {
			Log.d(TAG, gdBillingIndex);
		} else {
			Log.d(TAG, "Empty gbBillingIndex");
		}
		mUserdata = orderId;
		payCallback = luaFunctionId;

		// build props
		GamePropsInfo propsFirst = new GamePropsInfo(chargeID, price, description,
				mUserdata);
		DKCMMdoData.setCardgameFlag(true);
		DKCMMdoData mdoData = null;

		// paymethod must be a numeric string; Integer.parseInt throws NumberFormatException
		// otherwise, before any pay center opens.
		if (Integer.parseInt(paymethod) == 0) {
			// Method 0 tags the props with a third-pay value and then reaches the last branch,
			// which uses the overload without a named channel.
			propsFirst.setThirdPay("qpfangshua");
		}

		// Methods 4, 3, 2 and 1 each open the pay center on a named channel, and 2 and 1 both use
		// phone_sms; for example paymethod "3" picks tencentmm.
		if (Integer.parseInt(paymethod) == 4) { // alipay
			DKPlatform.getInstance().invokePayCenterActivity(activity,
					propsFirst, RechargeCallback, "alipay");
		} else if (Integer.parseInt(paymethod) == 3) { // tencentmm
			DKPlatform.getInstance().invokePayCenterActivity(activity,
					propsFirst, RechargeCallback, "tencentmm");
		} else if (Integer.parseInt(paymethod) == 2) {
			DKPlatform.getInstance().invokePayCenterActivity(activity,
					propsFirst, RechargeCallback, "phone_sms");
		} else if (Integer.parseInt(paymethod) == 1) {
			DKPlatform.getInstance().invokePayCenterActivity(activity,
					propsFirst, RechargeCallback, "phone_sms");
		} else {
			// Any other value, 0 included, uses the overload that takes mdoData, which is null
			// here.
			DKPlatform.getInstance().invokePayCenterActivity(activity,
					propsFirst, mdoData, null, RechargeCallback);

		}
	}

	/**
	 * One callback serves every doBilling call; it reads the static fields, so a result is
	 * reported with whichever payment set them last.
	 */
	static IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {

		@Override
		public void onResponse(String response) {
			Log.d(TAG, "RechargeCallback onResponse " + response);
			try {
				JSONObject jsonObject = new JSONObject(response);
				// function_status_code picks the tip string below, and ErrorCheck turns that tip
				// into the code sent to Lua; for example 3012 gives RECHARGE_CANCEL and then 1005.
				int statusCode = jsonObject.getInt("function_status_code");

				if (statusCode == 3010) {
					int bd_order_price;
					String bdOrderId = null;
					String bdOrderStatus = null;
					String bd_order_productId = null;
					String bd_order_pay_channel = null;
					String bd_order_price_s = null;
					String bd_order_price_original_s = null;
					// Each bd_order_* field is read only when its key is present, so a missing key
					// leaves that variable null.
					if (jsonObject.has("bd_order_id")) {
						bdOrderId = jsonObject
								.getString("bd_order_id");
					}

					if (jsonObject.has("bd_order_status")) {
						bdOrderStatus = jsonObject
								.getString("bd_order_status");
					}

					if (jsonObject.has("bd_order_product_id")) {
						bd_order_productId = jsonObject
								.getString("bd_order_product_id");
					}

					if (jsonObject.has("bd_order_pay_channel")) {
						bd_order_pay_channel = jsonObject
								.getString("bd_order_pay_channel");
					}

					if (jsonObject.has("bd_order_price")) {
						bd_order_price_s = jsonObject.getString("bd_order_price");
					}

					if (jsonObject.has("bd_order_price_original")) {
						bd_order_price_original_s = jsonObject.getString("bd_order_price_original");
					}
					
					// The original price is used when it is present and non-empty, otherwise
					// bd_order_price; either one is multiplied by 10, so "6" gives 60. A
					// non-numeric price throws, and the outer catch then skips the Lua callback.
					if(!"".equals(bd_order_price_original_s) && bd_order_price_original_s != null ) {
						bd_order_price = Integer.valueOf(bd_order_price_original_s)*10;
						
					} else {
						bd_order_price = Integer.valueOf(bd_order_price_s)*10;
					}

					
					tips = "RECHARGE_SUCCESS";
					payStatusCode = ErrorCheck(tips);
				}

				else if (statusCode == 3015) {
					tips = "RECHARGE_USRERDATA_ERROR";
					payStatusCode = ErrorCheck(tips);
				} else if (statusCode == 3014) {
					tips = "RECHARGE_ACTIVITY_CLOSED";
					payStatusCode = ErrorCheck(tips);
				} else if (3011 == statusCode) {
					tips = "RECHARGE_FAIL";
					payStatusCode = ErrorCheck(tips);
				} else if (3013 == statusCode) {
					tips = "RECHARGE_EXCEPTION";
					payStatusCode = ErrorCheck(tips);
				} else if (3012 == statusCode) {
					tips = "RECHARGE_CANCEL";
					payStatusCode = ErrorCheck(tips);
				} else {
					tips = "RECHARGE_OTHER";
					payStatusCode = ErrorCheck(tips);
				}

				// Sets DKSingle_SDK.checkXLPay back to true after every result, so the next
				// DKsingle_doBilling call starts from true unless its own checks clear it.
				DKSingle_SDK.checkXLPay = true;
				callbackLua(mContext, payCallback);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * The Lua call is posted to the GL thread with runOnGLThread. The message joins status, price
	 * and order id with commas, for example "1000,6,A1", and the fields are read when the runnable
	 * runs, not when it is posted.
	 */
	public static void callbackLua(final Cocos2dxActivity activity, final int index) {
		try {
			activity.runOnGLThread( new Runnable() {

				@Override
				public void run() {
				    	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(index, payStatusCode + "," + orderPrice + "," + mUserdata); 
					Cocos2dxLuaJavaBridge.releaseLuaFunction(index);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Waits for the SDK exit response, then shows a toast, finishes the activity and kills the
	 * process.
	 */
	public static void exitGame(final Cocos2dxActivity activity) {

		System.out.println("--------duoku exitGame ------------");
		DKPlatform.getInstance().bdgameExit(activity,
				new IDKSDKCallBack() {

					@Override
					public void onResponse(String response) {
						System.out.println("DKSingle-->duoku single exitGame:");
						Toast.makeText(activity, "退出游戏", Toast.LENGTH_LONG)
								.show();
						activity.finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				});
	}

	public static void gamePause(Cocos2dxActivity activity) {

		DKPlatform.getInstance().bdgamePause(activity, new IDKSDKCallBack() {

			@Override
			public void onResponse(String response) {
				Log.d("GameMainActivity", "bdgamePause success");
			}
		});
	}

	/**
	 * Matches by prefix in this order: tips map to 1000 for success through 1005 for cancel, and
	 * 1006 covers anything else; a null tip throws NullPointerException.
	 */
	public static int ErrorCheck(String tip) {

		if (tip.startsWith("RECHARGE_SUCCESS")) {
			return 1000;
		} else if (tip.startsWith("RECHARGE_FAIL")) {
			return 1001;
		} else if (tip.startsWith("RECHARGE_USRERDATA_ERROR")) {
			return 1002;
		} else if (tip.startsWith("RECHARGE_ACTIVITY_CLOSED")) {
			return 1003;
		} else if (tip.startsWith("RECHARGE_EXCEPTION")) {
			return 1004;
		} else if (tip.startsWith("RECHARGE_CANCEL")) {
			return 1005;
		} else {
			return 1006;
		}
	}

}
