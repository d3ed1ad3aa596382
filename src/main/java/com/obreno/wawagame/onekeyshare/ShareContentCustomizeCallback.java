package com.obreno.wawagame.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 每个平台的分享内容编辑回调，每个平台分享时都会回调这接口<br>
 * 开发者可以在此接口回调方法中对不同平台的分享内容进行编辑
 */
public interface ShareContentCustomizeCallback {
	/**
	 * 自定义平台的分享内容回调, 任意开发者想要每个平台显式不同的内容，都可以通过该回调实现，比如:构建不同平台的图片
	 * @param platform 平台对象
	 * @param paramsToShare 代表平台的分享内容参数
	 */
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
