/*
 * Serves as the AIR native extension entry point: initialize and dispose only write to the Android
 * log, while createContext hands AIR the extension's single ExtensionContext.
 */
package bridenia.aneutils.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

    public static final String EXT_NAME = "Extension";
    public static ExtensionContext ctx;
    private String tag = "ExtensionClass";
    //-----------------------------------------
    //	FREExtension
    //-----------------------------------------

    public void initialize() {
        Log.i(tag, "initializing extension");
    }

    public FREContext createContext(final String ctxName) {
        Log.i(tag, "creating context");
        // The context is built on the first call and kept in the static ctx, so later calls return
        // that same instance while ctx stays set; ctxName is not used.
        if (ctx == null) ctx = new ExtensionContext(EXT_NAME);
        return ctx;
    }

    public void dispose() {
        Log.i(tag, "disposing extension");
    }

}
