// Stand-in for the share service's SDK (not served, not rebuilt here): the platforms set up for
// sharing are this short list.
package cn.sharesdk.framework;

public class ShareSDK {

	public static Platform[] getPlatformList() {
		return new Platform[] { new Platform("Wechat"), new Platform("QQ"), new Platform("SinaWeibo") };
	}
}
