/*
 * Drives every entry of the extension's function map with FREObject arguments and checks each
 * against the Activity that the stub runtime hands out. Before each test the Activity is set up,
 * registered with FREContext and a context created; the call helper wraps plain Java values as
 * ActionScript values. Setters are verified by their matching getters or by reading the Activity's
 * window and task state directly. Logging is a static switch, so it is restored after each test.
 */
package bridenia.aneutils.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * Each job of the function map, called as the AIR runtime calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    /**
     * Built with setup(), so it has gone through create, start, resume and visible before any
     * function touches its window.
     */
    private Activity activity;
    private FREContext context;
    private Map<String, FREFunction> functions;

    /**
     * The Activity must be registered before createContext, since FREContext.getActivity returns
     * the static activity set here, which every context then sees.
     */
    @Before
    public void startRuntime() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREContext.setRuntimeActivity(activity);
        context = new Extension().createContext("");
        functions = context.getFunctions();
    }

    /**
     * AirUtils.logEnabled is static, so a test that turns logging off would leave it off for every
     * test that runs after it.
     */
    @After
    public void restoreLogging() {
        AirUtils.logEnabled = true;
    }

    /**
     * Wraps each Java argument by its runtime type: an FREObject passes through, Boolean, Integer
     * and Double are wrapped, and anything else is cast to String, so a Long or Float throws
     * ClassCastException and null becomes an ActionScript null.
     */
    private FREObject call(String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            objects[i] = arg instanceof FREObject ? (FREObject) arg
                    : arg instanceof Boolean ? FREObject.newObject((Boolean) arg)
                    : arg instanceof Integer ? FREObject.newObject((Integer) arg)
                    : arg instanceof Double ? FREObject.newObject((Double) arg)
                    : FREObject.newObject((String) arg);
        }
        // An unknown name makes get return null, and the call then throws NullPointerException.
        return functions.get(name).call(context, objects);
    }

    /**
     * One context is shared, the map holds exactly the listed functions, and a function reaches
     * the runtime's Activity without init having been called.
     */
    @Test
    public void createContextSharesOneContextWhoseFunctionsReachTheActivity() {
        // A second Extension asking for another context type still receives the very same context
        // object.
        assertSame(context, new Extension().createContext("other"));
        // The set must match exactly, 20 names with their exact casing, so adding, removing or
        // renaming a function means changing this list.
        assertEquals(new HashSet<>(Arrays.asList("init", "SetLogEnabled", "SetTaskName",
                "GetStatusbarHeight", "GetNavigationBarHeight", "SetWindowBrightness", "GetWindowBrightness",
                "GetSystemUIVisibility", "SetSystemUIVisibility", "SetWindowFlags", "GetWindowFlags",
                "SetWindowSoftInputMode", "SetStatusbarColor", "GetStatusbarColor", "SetNavigationbarColor",
                "GetNavigationbarColor", "SetNavigationbarDividerColor", "GetNavigationbarDividerColor",
                "SystemVersion", "DeviceUDID")), functions.keySet());
        // The flags come from the same window the test's Activity owns, showing the context alone
        // is enough to reach it.
        assertEquals(activity.getWindow().getAttributes().flags, call("GetWindowFlags").getAsInt());
    }

    @Test
    public void initMakesTheCallingContextTheOneAirUtilsUses() {
        // Clearing the static context first means the next assertion can only pass if init sets it
        // again.
        AirUtils.ctx = null;
        // init hands ActionScript a null result.
        assertNull(call("init"));
        assertSame(activity, AirUtils.getActivity());
    }

    @Test
    public void setLogEnabledSilencesAndRestoresFunctionLogs() {
        // Log lines carry "Extension.ExtensionContext." followed by the function's key.
        String tag = "Extension.ExtensionContext.GetWindowFlags";
        call("SetLogEnabled", false);
        // Cleared after the switch is turned off, so only what the GetWindowFlags call writes is
        // counted.
        ShadowLog.clear();
        call("GetWindowFlags");
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());
        call("SetLogEnabled", true);
        call("GetWindowFlags");
        // With logging on, a single call writes exactly one line under its tag; a second line per
        // call would fail this.
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
    }

    @Test
    public void setTaskNameSetsTitleColourAndIcon() {
        // Arguments in order: title, colour text and an opaque blue 6 by 4 BitmapData.
        call("SetTaskName", "Atlas", "#ff336699", FREBitmapData.newBitmapData(6, 4, 0xff0000ff));
        // The label, colour and icon are read from the Activity's private mTaskDescription field
        // through reflection.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("Atlas", description.getLabel());
        // The text "#ff336699" arrives as the int 0xff336699.
        assertEquals(0xff336699, description.getPrimaryColor());
        // The Activity keeps a scaled copy of the icon it is given; that one is the BitmapData's size.
        Bitmap icon = description.getIcon();
        while (shadowOf(icon).getCreatedFromBitmap() != null) icon = shadowOf(icon).getCreatedFromBitmap();
        assertEquals(6, icon.getWidth());
        assertEquals(4, icon.getHeight());
    }

    @Test
    public void barHeightsAreThePlatformDimensions() {
        // Each height is compared with the platform dimension of that name, in pixels.
        assertEquals(dimension("status_bar_height"), call("GetStatusbarHeight").getAsInt());
        assertEquals(dimension("navigation_bar_height"), call("GetNavigationBarHeight").getAsInt());
    }

    /**
     * Looks up android:dimen/<name>; an unknown name gives identifier 0, and getDimensionPixelSize
     * then throws Resources.NotFoundException.
     */
    private int dimension(String name) {
        return activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier(name, "dimen", "android"));
    }

    /**
     * Each setter is checked through its getter, or through the window attributes where the map
     * has no getter.
     */
    @Test
    public void windowSettersAreReadBack() {
        // 0.25 survives the float cast exactly, so the read-back can be compared with a delta of
        // 0.
        call("SetWindowBrightness", 0.25);
        assertEquals(0.25, call("GetWindowBrightness").getAsDouble(), 0);

        call("SetSystemUIVisibility", View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, call("GetSystemUIVisibility").getAsInt());

        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        call("SetWindowFlags", keepOn, true);
        // Masking with the flag ignores the other flags the window already carries; only that one
        // bit must be set after adding and clear after clearing.
        assertEquals(keepOn, call("GetWindowFlags").getAsInt() & keepOn);
        call("SetWindowFlags", keepOn, false);
        assertEquals(0, call("GetWindowFlags").getAsInt() & keepOn);

        int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        call("SetWindowSoftInputMode", mode);
        // No soft input getter is in the map, so the mode is read from the window attributes.
        assertEquals(mode, activity.getWindow().getAttributes().softInputMode);
    }

    /**
     * Each setter reports true and its getter returns the colour as eight-digit lowercase
     * "#aarrggbb" text, alpha included; the bar name serves as the assertion message.
     */
    @Test
    public void barColoursAreReadBack() {
        for (String bar : new String[]{"Statusbar", "Navigationbar", "NavigationbarDivider"}) {
            assertTrue(call("Set" + bar + "Color", "#0a336699").getAsBool());
            assertEquals(bar, "#0a336699", call("Get" + bar + "Color").getAsString());
        }
        for (String bar : new String[]{"Statusbar", "Navigationbar"}) {
            // Only the status and navigation bars are given "transparent"; it reads back as
            // "#00000000", zero alpha and zero colour.
            assertTrue(call("Set" + bar + "Color", "transparent").getAsBool());
            assertEquals("#00000000", call("Get" + bar + "Color").getAsString());
        }
    }

    /**
     * Unreadable colour text reaches the caller as IllegalArgumentException rather than as a false
     * result.
     */
    @Test
    public void unreadableColoursThrow() {
        for (String bar : new String[]{"Statusbar", "Navigationbar", "NavigationbarDivider"}) {
            assertThrows(IllegalArgumentException.class, () -> call("Set" + bar + "Color", "#nothex"));
        }
    }

    /**
     * SystemVersion matches the SDK level Robolectric runs under.
     */
    @Test
    public void systemVersionAndDeviceUdid() {
        assertEquals(Build.VERSION.SDK_INT, call("SystemVersion").getAsInt());
        // Writing ANDROID_ID gives DeviceUDID a known value to return.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", call("DeviceUDID").getAsString());
    }
}
