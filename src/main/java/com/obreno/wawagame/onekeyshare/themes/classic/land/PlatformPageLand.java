/*
 * Landscape form of the platform page: it requests landscape orientation before the shared page
 * setup runs, and builds its platform list through a landscape adapter.
 */
package com.obreno.wawagame.onekeyshare.themes.classic.land;

import com.obreno.wawagame.onekeyshare.OnekeyShareThemeImpl;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPage;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 主界面各个平台的横屏样式界面的UI类 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Orientation is set before super.onCreate runs the shared setup.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platforms) {
		return new PlatformPageAdapterLand(this, platforms);
	}

}
