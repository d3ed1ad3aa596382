/*
 * Collects the share text, extra logos and an optional customizing callback, then hands itself to
 * a platform page picked by screen orientation. The page calls share back when a platform is
 * tapped, so the setters must run before show.
 */
package com.obreno.wawagame.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPage;
import com.obreno.wawagame.onekeyshare.themes.classic.land.PlatformPageLand;
import com.obreno.wawagame.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** 一键分享的界面实现：保存分享内容，按屏幕方向打开平台列表界面，并向选中的平台分享 */
public class OnekeyShareThemeImpl {
	private String text;
	/**
	 * Starts empty, so without setCustomerLogos the page lists only platforms; the setter keeps
	 * the given list itself, not a copy.
	 */
	private ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();
	private ShareContentCustomizeCallback customizeCallback;

	public void setText(String text) {
		this.text = text;
	}

	public void setCustomerLogos(ArrayList<CustomerLogo> customerLogos) {
		this.customerLogos = customerLogos;
	}

	public ArrayList<CustomerLogo> getCustomerLogos() {
		return customerLogos;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	/** 横屏时打开横屏界面，否则打开竖屏界面 */
	public void show(Context context) {
		PlatformPage page;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.show((Activity) context);
	}

	/** 构建平台的分享参数，交给回调编辑后，通过该平台分享 */
	public void share(Platform platform) {
		// Params are built anew per tap, so the callback's edits never pile up: with the test's
		// callback, "hello" shared to QQ becomes "hello via QQ".
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, params);
		}
		platform.share(params);
	}
}
