/*
 * Tests the share page on a Robolectric activity. show builds a fully set-up share for a screen
 * qualifier and fetches the dialog's grid. Each test then reads or clicks cells from the grid's
 * adapter and checks the labels, the adapter type, the requested orientation, the Platform stub's
 * log and whether the dialog closed.
 */
package com.obreno.wawagame.onekeyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obreno.wawagame.AppActivity;
import com.obreno.wawagame.onekeyshare.themes.classic.land.PlatformPageAdapterLand;
import com.obreno.wawagame.onekeyshare.themes.classic.port.PlatformPageAdapterPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnekeyShareThemeImplTest {
	/**
	 * Filled by the logo's listener, so it records each logo tap.
	 */
	private final List<String> clicked = new ArrayList<String>();
	private Activity activity;
	private Dialog dialog;
	private GridView grid;

	private void show(String orientation) {
		// Set before the activity is built, so show reads this orientation from its configuration.
		RuntimeEnvironment.setQualifiers(orientation);
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		CustomerLogo logo = new CustomerLogo();
		logo.logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		logo.label = "Copy";
		logo.listener = v -> clicked.add("Copy");
		OnekeyShareThemeImpl impl = new OnekeyShareThemeImpl();
		impl.setText("hello");
		impl.setCustomerLogos(new ArrayList<CustomerLogo>(Arrays.asList(logo)));
		impl.setShareContentCustomizeCallback((platform, paramsToShare) ->
				paramsToShare.setText(paramsToShare.getText() + " via " + platform.getName()));
		impl.show(activity);
		dialog = ShadowDialog.getLatestDialog();
		grid = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View cell(int position) {
		// Builds a fresh view for the position straight from the adapter, so its click reaches
		// onCellClick without a layout pass.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void portraitPageListsPlatformsAndLogosAndSharesToATappedPlatform() {
		show("port");
		ListAdapter adapter = grid.getAdapter();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Child 1 is the label, since the adapter adds the icon first.
			labels.add(((TextView) ((ViewGroup) cell(i)).getChildAt(1)).getText().toString());
		}
		// The ShareSDK stub's three platforms, then the one logo.
		assertEquals(Arrays.asList("Wechat", "QQ", "SinaWeibo", "Copy"), labels);
		assertTrue(adapter instanceof PlatformPageAdapterPort);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		cell(1).performClick();
		// Position 1 is QQ: the callback turns "hello" into "hello via QQ", which the Platform
		// stub logs.
		assertEquals("share to QQ: hello via QQ", ShadowLog.getLogsForTag("ShareSDK").get(0).msg);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void landscapeScreenOpensTheLandscapePage() {
		show("land");
		assertTrue(grid.getAdapter() instanceof PlatformPageAdapterLand);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void customerLogoTapRunsItsListenerInsteadOfSharing() {
		show("port");
		cell(3).performClick();
		assertEquals(Arrays.asList("Copy"), clicked);
		// No ShareSDK line shows that nothing was shared, and the closed dialog shows that
		// onCellClick also dismisses after a logo tap.
		assertTrue(ShadowLog.getLogsForTag("ShareSDK").isEmpty());
		assertFalse(dialog.isShowing());
	}
}
