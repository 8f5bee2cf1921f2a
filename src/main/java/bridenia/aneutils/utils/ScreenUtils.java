/*
 * Static helpers that read and change the window and activity returned by AirUtils: brightness,
 * system bar colors, window flags, system UI visibility, soft input mode, the recents task entry
 * and bar heights. No state is kept; each call fetches the window again. The color setters return
 * false when the API level is too low, and the color getters return -1 in that case. Bar heights
 * come from framework dimension resources looked up by name.
 */
package bridenia.aneutils.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import bridenia.aneutils.ane.AirUtils;

public class ScreenUtils {

	public static final void setScreenBrightness(float value) {
		Window window = AirUtils.getWindow();

		// screenBrightness ranges from 0 to 1, and a negative value follows the user's setting.
		// The change only applies once setAttributes is called with the edited params.
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.screenBrightness = value;
		window.setAttributes(layoutParams);
	}

	public static final float getScreenBrightness() {
		return AirUtils.getWindow().getAttributes().screenBrightness;
	}

	/**
	 * Below Lollipop this returns -1. As a color int, -1 is 0xFFFFFFFF (opaque white), so that
	 * result reads the same as a white bar.
	 */
	public static final int getStatusbarColor() {
		return isSystemBarsColorSupported() ? AirUtils.getWindow().getStatusBarColor() : -1;
	}

	public static final int getNavigationbarColor() {
		return isSystemBarsColorSupported() ? AirUtils.getWindow().getNavigationBarColor() : -1;
	}

	/**
	 * Devices must be on Android P or later; returns -1 otherwise.
	 */
	public static final int getNavigationBarDividerColor() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AirUtils.getWindow().getNavigationBarDividerColor() :
				-1;
	}


	public static final boolean setStatusbarColor(int color) {
		if (isSystemBarsColorSupported()) {
			Window w = AirUtils.getWindow();
			// The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
			// added. Without both, the window does not paint the bar background and the color set
			// next would not show.
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(color);
			return true;
		}
		return false;
	}

	public static final boolean setStatusbarColorTransparent() {
		return setStatusbarColor(Color.TRANSPARENT);
	}

	/**
	 * No window flags are changed here, unlike setStatusbarColor, so the color only shows if the
	 * window already draws system bar backgrounds.
	 */
	public static final boolean setNavigationbarColor(int color) {
		if (isSystemBarsColorSupported()) {
			AirUtils.getWindow().setNavigationBarColor(color);
			return true;
		}
		return false;
	}

	public static final boolean setNavigationbarColorTransparent() {
		return setNavigationbarColor(Color.TRANSPARENT);
	}

	/**
	 * Needs API 28 (P). The result tells whether the call was made.
	 */
	public static final boolean setNavigationBarDividerColor(int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			AirUtils.getWindow().setNavigationBarDividerColor(color);
			return true;
		}
		return false;
	}

	public static final int getWindowFlags() {
		return AirUtils.getWindow().getAttributes().flags;
	}

	/**
	 * value is a mask of WindowManager.LayoutParams flag bits that is ORed into the current flags;
	 * clearWindowFlags removes the same bits.
	 */
	public static final void addWindowFlags(int value) {
		AirUtils.getWindow().addFlags(value);
	}

	public static final void clearWindowFlags(int value) {
		AirUtils.getWindow().clearFlags(value);
	}

	public static boolean isSystemBarsColorSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * TaskDescription sets the label, icon and primary color shown for this task in recents. Below
	 * Lollipop the call does nothing.
	 */
	public static final void setActivityTaskTitle(String title, int color, Bitmap icon) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(title, icon, color);
			AirUtils.getActivity().setTaskDescription(td);
		}
	}

	public static final int getStatusbarHeight() {
		Activity activity = AirUtils.getActivity();
		int result = -1;
		// getIdentifier returns 0 when the framework has no such dimen, so -1 means no resource
		// was found. Otherwise the pixel size is scaled for the device density.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static final int getSystemUIVisibility() {
		return AirUtils.getWindow().getDecorView().getSystemUiVisibility();
	}

	/**
	 * This replaces the whole SYSTEM_UI_FLAG mask. To change a single flag, combine the new bit
	 * with getSystemUIVisibility().
	 */
	public static final void setSystemUIVisibility(int visibility) {
		AirUtils.getWindow().getDecorView().setSystemUiVisibility(visibility);
	}

	/**
	 * Setting manually which must be the keyboard behavior.
	 * @param mode soft input mode flags for the window
	 */
	public static final void windowSoftInputMode(int mode) {
		AirUtils.getWindow().setSoftInputMode(mode);
	}

	/**
	 * The checks run in order. KitKat or older gives false and an emulator fingerprint gives true.
	 * Otherwise the result is true if any one of three tests passes: the framework
	 * config_showNavigationBar is set, the device lacks both a menu key and a back key, or
	 * navigation_bar_height is nonzero.
	 */
	public static boolean hasNavBar() {
		Context context = AirUtils.getActivity().getBaseContext();
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			return false;
		}
		if (Build.FINGERPRINT.startsWith("generic")) //emulator
		{
			return true;
		}

		boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

		// hardware keys
		boolean haveNoSystemKeys = !hasMenuKey && !hasBackKey;

		Resources res = context.getResources();
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasOnScreenNavBar = (id > 0 && res.getBoolean(id));

		// Passing true keeps getNavigationBarHeight from calling hasNavBar again, which would
		// recurse.
		return hasOnScreenNavBar || haveNoSystemKeys || getNavigationBarHeight(true) > 0;
	}

	/**
	 * @param skipNavCheck when true, returns the resource height without checking hasNavBar()
	 */
	public static int getNavigationBarHeight(boolean skipNavCheck) {
		// With skipNavCheck false, the height is returned only when hasNavBar() agrees. A result
		// of 0 means there is no resource or no bar.
		Context context = AirUtils.getActivity().getBaseContext();
		int result = 0;
		int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			if (skipNavCheck) {
				result = context.getResources().getDimensionPixelSize(resourceId);
			} else {
				if (hasNavBar()) {
					result = context.getResources().getDimensionPixelSize(resourceId);
				}
			}
		}
		return result;
	}

}
