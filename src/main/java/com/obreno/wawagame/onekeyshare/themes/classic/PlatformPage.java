/*
 * Base for the share dialog. show keeps the activity and builds a grid of the SDK's platforms
 * followed by the customer logos, and the subclass's adapter fixes the column count. Each tap
 * comes back through onCellClick, which shares or runs the logo's listener and then closes the
 * dialog.
 */
package com.obreno.wawagame.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.GridView;

import com.obreno.wawagame.onekeyshare.CustomerLogo;
import com.obreno.wawagame.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** 主界面各个平台的界面的基类：列出可分享的平台和自定义logo */
public abstract class PlatformPage {
	private final OnekeyShareThemeImpl impl;
	/**
	 * Null until show runs, so the orientation helpers work only after show.
	 */
	private Activity activity;
	private Dialog dialog;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	/** 在activity之上显示本界面 */
	public void show(Activity activity) {
		this.activity = activity;
		onCreate();
	}

	protected void requestLandscapeOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	protected void requestPortraitOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void onCreate() {
		// Platforms come first and logos after: with three platforms and one logo, the logo is
		// position 3.
		ArrayList<Object> cells = new ArrayList<Object>(Arrays.asList(ShareSDK.getPlatformList()));
		cells.addAll(impl.getCustomerLogos());
		PlatformPageAdapter adapter = newAdapter(cells);
		GridView grid = new GridView(activity);
		grid.setNumColumns(adapter.getLineSize());
		grid.setAdapter(adapter);
		dialog = new Dialog(activity);
		dialog.setContentView(grid);
		dialog.show();
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platforms);

	/** 点击平台则分享，点击自定义logo则执行其监听器，然后关闭界面 */
	public void onCellClick(View view, Object cell) {
		if (cell instanceof Platform) {
			impl.share((Platform) cell);
		} else {
			((CustomerLogo) cell).listener.onClick(view);
		}
		// Reached only if share or the listener returns normally; if either throws, the dialog
		// stays open.
		dialog.dismiss();
	}
}
