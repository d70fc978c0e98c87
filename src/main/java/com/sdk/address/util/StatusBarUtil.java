/*
 * Sets up an activity window's status bar, either transparent with content drawn underneath or
 * white, and picks light or dark icons through the LIGHT_STATUS_BAR system UI flag. Both paths end
 * in setStatusBarFlags, which reads the decor view's current flags and changes only the bits it
 * handles. The status bar height is looked up once and cached in a shared static.
 */
package com.sdk.address.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

	/**
	 * Zero means not yet found; if the platform resource is missing it stays 0 and every call
	 * looks it up again.
	 */
	public static int statusBarHeight = 0;

	public static void setStatusBarTransparentDefault(final Activity mActivity) {
		setStatusBarTransparent(mActivity, false);
	}

	public static void setStatusBarTransparent(final Activity mActivity, boolean isLight) {
		if (mActivity == null) return;
		applyTransparentStatusBar(mActivity,isLight);
	}

	public static void setWhiteStatusBar(Activity mActivity){
		if(mActivity == null){
			return ;
		}
		Window window = mActivity.getWindow();
		if(window != null){
			window.setStatusBarColor(Color.WHITE);
			// light false sets LIGHT_STATUS_BAR, giving dark icons on the white bar; immersionMode
			// false leaves any existing layout-fullscreen flag as it is.
			setStatusBarFlags(window.getDecorView(), false, false);
		}
	}

	public static int getStatusBarHeight(Context context) {
		// 如果statusBarHeight大于0
		//就不重新获取了  减少了重复获取的时间
		if(statusBarHeight > 0){
			return statusBarHeight;
		}

		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}
	
	/**
	 *状态栏设置沉浸，状态栏透明，然后拉伸内容栏从顶部开始
	 */
	@TargetApi(19)
	public static void applyTransparentStatusBar(Activity activity, boolean light) {
		Window window = activity.getWindow();
		if(window != null){
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Replaces all existing system UI flags; this must come before setStatusBarFlags,
			// which reads these flags back and ORs its own onto them.
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.setStatusBarColor(Color.TRANSPARENT);
			setStatusBarFlags(window.getDecorView(), light, true);
		}
	}

	/***
	 * light为true，设置为白色图标；反之，为黑色图标
	 * @param root
	 * @param light
	 * @param immersionMode 为true时内容延伸到状态栏下
	 */
	public static void setStatusBarFlags(View root, boolean light, boolean immersionMode) {
		if(root == null){
			return ;
		}
		int mask = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

		int option = root.getSystemUiVisibility();
		if (immersionMode) {
			// 用| 叠加，不覆盖已有状态
			option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		}

		if (light) {// light true 需要将图标取反
			option &= ~mask;
		} else {// light false
			// 设置LIGHT_STATUS_BAR
			option |= mask;
		}

		root.setSystemUiVisibility(option);
	}
}
