package com.obreno.wawagame.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义的logo配置类 */
public class CustomerLogo {
	/** 显示的图标 */
	public Bitmap logo;
	/** 显示的名称 */
	public String label;
	/** 点击事件的监听器 */
	public View.OnClickListener listener;
}
