/*
 * Fixes six cells per row, which PlatformPage sets as the grid's column count, so the test's four
 * cells fill part of one row.
 */
package com.obreno.wawagame.onekeyshare.themes.classic.land;

import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPage;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏的平台列表适配器：每行6个格子 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> platforms) {
		super(page, platforms, 6);
	}
}
