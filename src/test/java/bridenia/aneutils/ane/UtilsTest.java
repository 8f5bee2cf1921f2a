/*
 * Calls AirUtils and SystemUtils directly, without going through the function map, to pin down how
 * the converters handle arrays, bitmaps and values of the wrong kind. It also covers the Activity
 * override in AirUtils and the battery and text field readings in SystemUtils. Each test starts
 * from a freshly created themed Activity registered with FREContext, and a context is created so
 * that AirUtils can reach it.
 */
package bridenia.aneutils.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import bridenia.aneutils.utils.SystemUtils;

/**
 * The public calls that the extension's Java code makes: AirUtils' converters and Activity, and
 * SystemUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private Activity activity;

    /**
     * The theme is set between get() and setup(), so it is in place before onCreate builds the
     * window.
     */
    @Before
    public void startRuntime() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        activity = controller.get();
        activity.setTheme(android.R.style.Theme_Material_NoActionBar);
        controller.setup();
        FREContext.setRuntimeActivity(activity);
        // The context is thrown away; creating it is enough for AirUtils.getActivity to return
        // this Activity later in the tests.
        new Extension().createContext("");
    }

    /**
     * Builds an FREArray of Strings in the given order.
     */
    private static FREArray strings(String... values) {
        FREObject[] objects = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) objects[i] = FREObject.newObject(values[i]);
        return FREArray.newArray(objects);
    }

    @Test
    public void arraysConvertToListsAndBundles() {
        // Lists keep the array's order, e.g. ["a", "b"] stays ["a", "b"].
        assertEquals(Arrays.asList("a", "b"), AirUtils.getListOfStringFromFREArray(strings("a", "b")));

        // Sizes 3 by 2 and 1 by 5 differ on both axes, so a swap of width and height, or of the
        // two elements, would fail.
        List<Bitmap> bitmaps = AirUtils.getListOfBitmapFromFREArray(FREArray.newArray(
                FREBitmapData.newBitmapData(3, 2, 0xff00ff00), FREBitmapData.newBitmapData(1, 5, 0x80ff0000)));
        assertEquals(2, bitmaps.size());
        assertEquals(3, bitmaps.get(0).getWidth());
        assertEquals(2, bitmaps.get(0).getHeight());
        assertEquals(1, bitmaps.get(1).getWidth());
        assertEquals(5, bitmaps.get(1).getHeight());

        // Keys and values pair by index: k1 to v1, k2 to v2.
        Bundle bundle = AirUtils.getBundleOfStringFromFREArrays(strings("k1", "k2"), strings("v1", "v2"));
        assertEquals(2, bundle.size());
        assertEquals("v1", bundle.getString("k1"));
        assertEquals("v2", bundle.getString("k2"));
    }

    @Test
    public void convertersFallBackOnTheWrongKind() {
        // Converters do not parse text: "7" gives 0 as an int or double and false as a boolean,
        // the int 7 gives a null String, and a String gives a null Bitmap.
        FREObject text = FREObject.newObject("7");
        assertEquals(0, AirUtils.getIntFromFREObject(text));
        assertEquals(0, AirUtils.getDoubleFromFREObject(text), 0);
        assertFalse(AirUtils.getBooleanFromFREObject(text));
        assertNull(AirUtils.getStringFromFREObject(FREObject.newObject(7)));
        assertNull(AirUtils.getBitmapFromFREBitmapData(text));

        FREArray mixed = FREArray.newArray(FREObject.newObject("a"), FREObject.newObject(1), text);
        // Elements of the wrong kind become null in place, so the list keeps all three positions.
        assertEquals(Arrays.asList("a", null, "7"), AirUtils.getListOfStringFromFREArray(mixed));
        List<Bitmap> bitmaps = AirUtils.getListOfBitmapFromFREArray(
                FREArray.newArray(text, FREBitmapData.newBitmapData(2, 2, 0xffffffff)));
        assertNull(bitmaps.get(0));
        assertEquals(2, bitmaps.get(1).getWidth());

        // With three keys and two values only two pairs are made; k3 is dropped without an
        // exception.
        Bundle bundle = AirUtils.getBundleOfStringFromFREArrays(strings("k1", "k2", "k3"), strings("v1", "v2"));
        assertEquals(2, bundle.size());
        assertFalse(bundle.containsKey("k3"));
    }

    /**
     * The override is static, so finally clears it even when an assertion fails, keeping the tests
     * that follow unaffected.
     */
    @Test
    public void setActivityWinsOverTheContextsUntilCleared() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AirUtils.setActivity(other);
        try {
            assertSame(other, AirUtils.getActivity());
            assertSame(other.getWindow(), AirUtils.getWindow());
        } finally {
            AirUtils.setActivity(null);
        }
        // Once the override is cleared, AirUtils falls back to the Activity of the registered
        // context.
        assertSame(activity, AirUtils.getActivity());
    }

    /**
     * -100 is the result when no battery broadcast exists; after a sticky one with level 45 and
     * scale 50 the result is 45 / 50 * 100 = 90.
     */
    @Test
    public void batteryLevelIsAPercentageOfTheStickyBroadcast() {
        assertEquals(-100, SystemUtils.getBatteryLevel(activity), 0);
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        assertEquals(90, SystemUtils.getBatteryLevel(activity), 0);
    }

    /**
     * -1 is the result while the content holds no TextView; afterwards the 40-pixel first TextView
     * wins over the 30-pixel FrameLayout before it and the 50-pixel TextView after it.
     */
    @Test
    public void textEditHeightIsThatOfTheFirstTextView() {
        assertEquals(-1, SystemUtils.getTextEditHeight(), 0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new FrameLayout(activity), new LinearLayout.LayoutParams(100, 30));
        layout.addView(new TextView(activity), new LinearLayout.LayoutParams(100, 40));
        layout.addView(new TextView(activity), new LinearLayout.LayoutParams(100, 50));
        activity.setContentView(layout);
        // Running the main looper lets layout happen, since views have no height before it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, SystemUtils.getTextEditHeight(), 0);
    }
}
