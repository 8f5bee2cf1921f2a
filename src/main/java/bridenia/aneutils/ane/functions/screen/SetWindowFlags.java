/*
 * Adds or clears window layout flags: the first argument is the flag mask, the second chooses the
 * operation, and only the bits in the mask change; the base call's result is returned.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* SetWindowFlags */
public class SetWindowFlags extends BaseFun {
    public static final String KEY = "SetWindowFlags";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        final FREObject result = super.call(context, args);
        setTag(KEY);
        // Both arguments must be present, or indexing args throws ArrayIndexOutOfBoundsException;
        // a non-Boolean second argument reads as false and so clears the flags.
        final int flags = AirUtils.getIntFromFREObject(args[0]);
        // true adds the flags to the window, false clears them.
        if (AirUtils.getBooleanFromFREObject(args[1])) {
            ScreenUtils.addWindowFlags(flags);
        } else {
            ScreenUtils.clearWindowFlags(flags);
        }
        return result;
    }
}
