/*
 * Feeds the share grid: each position is one cell object, drawn as an icon above a label, and its
 * click goes back to the owning page with that object. lineSize is only stored here; the page
 * reads it as the grid's column count.
 */
package com.obreno.wawagame.onekeyshare.themes.classic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obreno.wawagame.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** 平台列表的适配器：每个格子显示图标和名称 */
public class PlatformPageAdapter extends BaseAdapter {
	private final PlatformPage page;
	/**
	 * This is the page's own list, not a copy, so positions follow its order.
	 */
	private final ArrayList<Object> cells;
	private final int lineSize;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int lineSize) {
		this.page = page;
		this.cells = cells;
		this.lineSize = lineSize;
	}

	/** 每行的格子数 */
	public int getLineSize() {
		return lineSize;
	}

	public int getCount() {
		return cells.size();
	}

	public Object getItem(int position) {
		return cells.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so that the listener below reports the cell this view was built for.
		final Object cell = cells.get(position);
		Context context = parent.getContext();
		ImageView icon = new ImageView(context);
		TextView label = new TextView(context);
		// Anything that is not a CustomerLogo is cast to Platform, so any other type in the list
		// throws ClassCastException.
		if (cell instanceof CustomerLogo) {
			icon.setImageBitmap(((CustomerLogo) cell).logo);
			label.setText(((CustomerLogo) cell).label);
		} else {
			// 平台图标的占位：纯色方块
			icon.setImageDrawable(new ColorDrawable(Color.GRAY));
			label.setText(((Platform) cell).getName());
		}
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The icon is 96 by 96 pixels, whatever the screen density.
		layout.addView(icon, new LinearLayout.LayoutParams(96, 96));
		layout.addView(label);
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				page.onCellClick(v, cell);
			}
		});
		return layout;
	}
}
