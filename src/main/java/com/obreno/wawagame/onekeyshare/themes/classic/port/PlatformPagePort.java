/*
 * Portrait form of the platform page: it requests portrait orientation before the shared page
 * setup runs, and builds its platform list through a portrait adapter.
 */
package com.obreno.wawagame.onekeyshare.themes.classic.port;

import com.obreno.wawagame.onekeyshare.OnekeyShareThemeImpl;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPage;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 主界面各个平台的竖屏样式界面的UI类 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	public void onCreate() {
		// Orientation is set before super.onCreate runs the shared setup.
		requestPortraitOrientation();
		super.onCreate();
	}
	
	protected PlatformPageAdapter newAdapter(ArrayList<Object> platforms) {
		return new PlatformPageAdapterPort(this, platforms);
	}

}
