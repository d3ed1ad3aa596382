/*
 * Fixes four cells per row for portrait, used as the grid's column count, so three platforms plus
 * one logo fill exactly one row.
 */
package com.obreno.wawagame.onekeyshare.themes.classic.port;

import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPage;
import com.obreno.wawagame.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏的平台列表适配器：每行4个格子 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> platforms) {
		super(page, platforms, 4);
	}
}
