// Stand-in for the share service's SDK (not served, not rebuilt here): a platform to share to.
// Nothing is sent from here; share logs what it would send.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void share(ShareParams params) {
		Log.i("ShareSDK", "share to " + name + ": " + params.getText());
	}

	public static class ShareParams {
		private String text;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
