/*
 * Device queries: battery percentage from the sticky battery broadcast, the secure Android ID, and
 * a depth-first search of the window's view tree that reports the height of the first TextView
 * found.
 */
package bridenia.aneutils.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bridenia.aneutils.ane.AirUtils;

public class SystemUtils {

	/**
	 * return 0-100 battery percentage.
	 */
	public static float getBatteryLevel(Context context) {
		// With a null receiver, registerReceiver only returns the last sticky battery intent and
		// subscribes nothing. If there is no intent, the defaults level -1 and scale 1 yield -100.
		// For example, level 45 with scale 100 gives 45.0.
		Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = -1;
		int scale = 1;
		int health = -1;

		if (batteryIntent != null) {
			level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, level);
			scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, scale);
			health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, health);
		}
		return ((float) level / (float) scale) * 100f;
	}

	public static final double getTextEditHeight() {
		// get the root view.
		ViewGroup parent = (ViewGroup) AirUtils.getWindow().getDecorView().getRootView();
		Log.e("SystemUtils", "View root group " + parent);
		return findObjects(parent);
	}

	public static final String getDeviceUDID() {
		return Settings.Secure.getString
				(AirUtils.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Children are visited in index order. A TextView at this level returns its current height at
	 * once, even if that height is 0. A nested group's result is used only if positive; otherwise
	 * later siblings are searched. The result is -1 when no TextView is found.
	 */
	private static double findObjects(ViewGroup root) {
		int len = root.getChildCount();
		for (int i = 0; i < len; i++) {
			View child = root.getChildAt(i);
			Log.e("KeyboardSize", "Object!: " + child);
			// if it's textview, return
			if (child instanceof TextView) {
				Log.d("KeyboardSize", "Found a textview: " + ((TextView) child).getText());
				child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				return child.getHeight();
			}

			if (child instanceof ViewGroup) {
				double h = findObjects((ViewGroup) child);
				if (h > 0) {
					return h;
				}
			}
		}
		return -1;
	}

}
