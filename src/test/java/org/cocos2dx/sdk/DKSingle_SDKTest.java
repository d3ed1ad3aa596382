/*
 * Drives DKSingle_SDK as the Lua scripts would and checks, through the stubs' log lines, what
 * reaches the pay SDK and what reaches Lua. The DKPlatform stub answers every payment at once with
 * 3011, so each billing case shows up as a pay center line and a result code.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obreno.wawagame.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DKSingle_SDKTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// The flag is static and outlives a test, so it is set again before each one; while it is
		// set, the bills below with props id 5 and pay method 1 or 2 are held back.
		DKSingle_SDK.checkXLPay = true;
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void bill(String orderId, String propsId, String paymethod, int luaFunctionId) {
		// For order A1 the props print as "c1 gold 6 A1", which GamePropsInfo.toString lays out as
		// props id c1, title gold, price 6 and the order id as userdata.
		DKSingle_SDK.DKsingle_doBilling("6", orderId, "gold", propsId, "c1", "ch1", paymethod, "", luaFunctionId);
	}

	@Test
	public void launcherStartsAppActivityAsInstanceAndContext() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.obreno.wawagame.BDDKjjlordDJZS");
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(activity, AppActivity.GetInstance());
		assertSame(activity, DKSingle_SDK.getContext());
	}

	@Test
	public void initAppSetsUpAds() {
		DKSingle_SDK.DKsingle_initApp();
		assertEquals(Arrays.asList("bdgameInit"), logs("DKPlatform"));
	}

	@Test
	public void billingIsHeldBackUntilReplayedAndLuaGetsTheUnpaidResult() {
		bill("A1", "5", "1", 7);
		assertEquals(Arrays.asList(), logs("DKPlatform"));

		// The no-argument call replays the held bill, here through phone_sms.
		DKSingle_SDK.DKsingle_doBilling();
		assertEquals(Arrays.asList("pay center phone_sms: c1 gold 6 A1 third pay null"), logs("DKPlatform"));
		// The unpaid 3011 reaches Lua as 1001, ErrorCheck's code for RECHARGE_FAIL, followed by
		// the price and the order id, and the function is released after its call.
		assertEquals(Arrays.asList("call Lua function 7 with 1001,6,A1", "release Lua function 7"),
				logs("Cocos2dxLuaJavaBridge"));
		assertTrue(DKSingle_SDK.checkXLPay);
	}

	@Test
	public void propsIdZeroOrPaymethodThreeOrFourBillsThroughItsChannel() {
		// By case: method 4 goes to alipay, method 3 to tencentmm, props id 0 with method 2 to
		// phone_sms, and props id 0 with method 0 to the call without a channel, with third pay
		// qpfangshua. A5 is held back and logs nothing.
		bill("A1", "5", "4", 1);
		bill("A2", "5", "3", 2);
		bill("A3", "0", "2", 3);
		bill("A4", "0", "0", 4);
		bill("A5", "5", "2", 5);
		assertEquals(Arrays.asList("pay center alipay: c1 gold 6 A1 third pay null",
				"pay center tencentmm: c1 gold 6 A2 third pay null",
				"pay center phone_sms: c1 gold 6 A3 third pay null",
				"pay center without channel: c1 gold 6 A4 third pay qpfangshua"), logs("DKPlatform"));
	}

	@Test
	public void paidAnswerReachesLuaOnlyWithAPrice() {
		bill("A1", "0", "4", 7);
		ShadowLog.clear();
		DKSingleHelp.RechargeCallback.onResponse(
				"{\"function_status_code\":3010,\"bd_order_price\":\"x\",\"bd_order_price_original\":\"8\"}");
		DKSingleHelp.RechargeCallback.onResponse(
				"{\"function_status_code\":3010,\"bd_order_price\":\"6\",\"bd_order_price_original\":\"\"}");
		DKSingleHelp.RechargeCallback.onResponse("{\"function_status_code\":3010}");
		// Status 3010 reaches Lua as 1000, the RECHARGE_SUCCESS code, with the bill's price 6
		// rather than the answer's. Answers carrying bd_order_price pass, even when it is "x",
		// while an answer with no price fields does not.
		assertEquals(Arrays.asList("call Lua function 7 with 1000,6,A1", "release Lua function 7",
				"call Lua function 7 with 1000,6,A1", "release Lua function 7"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void errorCheckMapsEachTip() {
		assertEquals(1000, DKSingleHelp.ErrorCheck("RECHARGE_SUCCESS"));
		assertEquals(1001, DKSingleHelp.ErrorCheck("RECHARGE_FAIL"));
		assertEquals(1002, DKSingleHelp.ErrorCheck("RECHARGE_USRERDATA_ERROR"));
		assertEquals(1003, DKSingleHelp.ErrorCheck("RECHARGE_ACTIVITY_CLOSED"));
		assertEquals(1004, DKSingleHelp.ErrorCheck("RECHARGE_EXCEPTION"));
		assertEquals(1005, DKSingleHelp.ErrorCheck("RECHARGE_CANCEL"));
		assertEquals(1006, DKSingleHelp.ErrorCheck("RECHARGE_OTHER"));
	}

	@Test
	public void pausingTheActivityPausesTheGame() {
		controller.pause();
		assertEquals(Arrays.asList("bdgamePause"), logs("DKPlatform"));
	}

	@Test
	public void exitToastsFinishesAndEndsTheProcess() {
		DKSingle_SDK.DKsingle_exit();
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// Robolectric records the kill instead of ending the test run.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void weixinPayAnswersLuaUnpaid() {
		DKSingle_SDK.registerWeixinPayCallback(9);
		DKSingle_SDK.WeixinPay("6", "A1", "gold", "5", "c1", "ch1", "5", "", 0);
		assertEquals(Arrays.asList("call Lua function 9 with -1", "release Lua function 9"),
				logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void weixinPayRespGivesOrderOnSuccessOnce() {
		DKSingle_SDK.registerWeixinPayCallback(9);
		DKSingle_SDK.weixinPay_resp("success", "T1");
		DKSingle_SDK.weixinPay_resp("success", "T2");
		// Only the first success reaches Lua, with T1; after the release, T2 reaches nothing.
		assertEquals(Arrays.asList("call Lua function 9 with T1", "release Lua function 9"),
				logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void callbackLuaSendsSuccess() {
		DKSingle_SDK.callbackLua("done", 11);
		assertEquals(Arrays.asList("call Lua function 11 with success", "release Lua function 11"),
				logs("Cocos2dxLuaJavaBridge"));
	}
}
