/*
 * Defines the native context that AIR talks to, and the table mapping the call names used on the
 * ActionScript side to the function objects that handle them. The constructor first builds the log
 * tag and then hands itself to AirUtils, so both happen before AIR can ask this object for its
 * functions. getFunctions builds a new HashMap with new function instances each time it runs.
 * dispose and the private logger only write to the Android log under the tag.
 */
package bridenia.aneutils.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import bridenia.aneutils.ane.functions.air.Init;
import bridenia.aneutils.ane.functions.air.SetLogEnabled;
import bridenia.aneutils.ane.functions.screen.GetNavigationBarHeight;
import bridenia.aneutils.ane.functions.screen.GetNavigationbarColor;
import bridenia.aneutils.ane.functions.screen.GetNavigationbarDividerColor;
import bridenia.aneutils.ane.functions.screen.GetStatusbarColor;
import bridenia.aneutils.ane.functions.screen.GetStatusbarHeight;
import bridenia.aneutils.ane.functions.screen.GetSystemUIVisibility;
import bridenia.aneutils.ane.functions.screen.GetWindowBrightness;
import bridenia.aneutils.ane.functions.screen.GetWindowFlags;
import bridenia.aneutils.ane.functions.screen.SetNavigationbarColor;
import bridenia.aneutils.ane.functions.screen.SetNavigationbarDividerColor;
import bridenia.aneutils.ane.functions.screen.SetStatusbarColor;
import bridenia.aneutils.ane.functions.screen.SetSystemUIVisibility;
import bridenia.aneutils.ane.functions.screen.SetTaskName;
import bridenia.aneutils.ane.functions.screen.SetWindowBrightness;
import bridenia.aneutils.ane.functions.screen.SetWindowFlags;
import bridenia.aneutils.ane.functions.screen.SetWindowSoftInputMode;
import bridenia.aneutils.ane.functions.system.DeviceUDID;
import bridenia.aneutils.ane.functions.system.SystemVersion;

public class ExtensionContext extends FREContext {
    private static final String CTX_NAME = "ExtensionContext";
    public String tag;

    public ExtensionContext(String parentID) {
        // With the parentID "Extension" passed by Extension.createContext, the tag becomes
        // "Extension.ExtensionContext". It must be set before _log runs, because Log.i uses it.
        tag = parentID + "." + CTX_NAME;
        _log("Creating context");
        // AirUtils receives this context during construction, before any function from the map can
        // be called.
        AirUtils.initContext(this);
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        _log("creating function map");
        // A HashMap keeps one value per key, so a repeated name would silently replace the earlier
        // entry.
        final Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        // like... common stuff.
        map.put("init", new Init());
        map.put("SetLogEnabled", new SetLogEnabled());
        // screen
        map.put("SetTaskName", new SetTaskName());

        map.put("GetStatusbarHeight", new GetStatusbarHeight());
        map.put("GetNavigationBarHeight", new GetNavigationBarHeight());
        map.put("SetWindowBrightness", new SetWindowBrightness());
        map.put("GetWindowBrightness", new GetWindowBrightness());

        map.put("GetSystemUIVisibility", new GetSystemUIVisibility());
        map.put("SetSystemUIVisibility", new SetSystemUIVisibility());
        map.put("SetWindowFlags", new SetWindowFlags());
        map.put("GetWindowFlags", new GetWindowFlags());
        map.put("SetWindowSoftInputMode", new SetWindowSoftInputMode());
        // These entries take their name from the class's KEY constant, which the class also passes
        // to setTag, so the call name and the log tag stay in step; the other entries use string
        // literals.
        map.put(SetStatusbarColor.KEY, new SetStatusbarColor());
        map.put(GetStatusbarColor.KEY, new GetStatusbarColor());
        map.put(SetNavigationbarColor.KEY, new SetNavigationbarColor());
        map.put(GetNavigationbarColor.KEY, new GetNavigationbarColor());
        map.put("SetNavigationbarDividerColor", new SetNavigationbarDividerColor());
        map.put(GetNavigationbarDividerColor.KEY, new GetNavigationbarDividerColor());
        // system
        map.put("SystemVersion", new SystemVersion());
        map.put("DeviceUDID", new DeviceUDID());
        return map;
    }

    /**
     * It only logs; it releases nothing and leaves Extension.ctx set.
     */
    public void dispose() {
        _log("Dispose context");
    }

    private void _log(final String msg) {
        Log.i(tag, msg);
    }

}
