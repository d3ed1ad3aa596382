/*
 * Each step is a call followed by print, which writes the step's label and then only the log lines
 * that step produced. The share page is opened twice, and exit comes last because it finishes the
 * activity.
 */
package com.obreno.wawagame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obreno.wawagame.onekeyshare.CustomerLogo;
import com.obreno.wawagame.onekeyshare.OnekeyShareThemeImpl;

import org.cocos2dx.sdk.DKSingle_SDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The README's start: launches AppActivity, plays the Lua scripts' part and prints what reaches Lua. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static void print(String call) {
		System.out.println(call);
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only these tags are echoed, so the WXPay stub's own line stays hidden, and the
			// StartExample tag carries the logo's tap.
			if (Arrays.asList("Cocos2dxLuaJavaBridge", "DKPlatform", "ShareSDK", "StartExample").contains(item.tag)) {
				System.out.println("    " + item.msg);
			}
		}
		// Clearing limits each print to the lines logged since the print before it.
		ShadowLog.clear();
	}

	private static void tapShareCell(AppActivity activity, OnekeyShareThemeImpl share, int position) {
		// Every call opens a new dialog, so getLatestDialog gets the one just shown.
		share.show(activity);
		Dialog page = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// A fresh cell view from the adapter carries its click listener, so performClick acts as a
		// tap without laying out the grid.
		grid.getAdapter().getView(position, null, grid).performClick();
	}

	@Test
	public void start() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		DKSingle_SDK.DKsingle_initApp();
		print("DKsingle_initApp()");
		DKSingle_SDK.DKsingle_doBilling("6", "A1", "gold", "5", "c1", "ch1", "1", "", 1);
		print("DKsingle_doBilling(PropsId 5, paymethod 1): held back while checkXLPay is set");
		DKSingle_SDK.DKsingle_doBilling("6", "A2", "gold", "0", "c1", "ch1", "4", "", 2);
		print("DKsingle_doBilling(PropsId 0, paymethod 4): alipay answers unpaid");
		DKSingle_SDK.registerWeixinPayCallback(3);
		DKSingle_SDK.WeixinPay("6", "A3", "gold", "5", "c1", "ch1", "5", "", 0);
		print("WeixinPay(A3): no WeChat here");
		DKSingle_SDK.callbackLua("done", 4);
		print("callbackLua(\"done\", 4)");

		OnekeyShareThemeImpl share = new OnekeyShareThemeImpl();
		share.setText("Come and play");
		CustomerLogo logo = new CustomerLogo();
		logo.logo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		logo.label = "Copy link";
		logo.listener = v -> Log.i("StartExample", "Copy link tapped");
		share.setCustomerLogos(new ArrayList<CustomerLogo>(Arrays.asList(logo)));
		share.setShareContentCustomizeCallback((platform, paramsToShare) ->
				paramsToShare.setText(paramsToShare.getText() + " (" + platform.getName() + ")"));
		// Position 0 is Wechat, so the Platform stub logs "share to Wechat: Come and play
		// (Wechat)".
		tapShareCell(activity, share, 0);
		print("share screen: tap the first platform");
		// Position 3 is the logo after the three platforms: its listener logs under StartExample
		// and nothing is shared.
		tapShareCell(activity, share, 3);
		print("share screen: tap the customer logo");

		DKSingle_SDK.DKsingle_exit();
		print("DKsingle_exit(): " + ShadowToast.getTextOfLatestToast() + ", finishing " + activity.isFinishing());
	}
}
