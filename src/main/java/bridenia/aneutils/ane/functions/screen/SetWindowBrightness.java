/*
 * Sets the window brightness from a Number argument; GetWindowBrightness reads the same value
 * back, and the base call's result is returned.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* SetWindowBrightness */
public class SetWindowBrightness extends BaseFun {
    public static final String KEY = "SetWindowBrightness";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        final FREObject result = super.call(context, args);
        setTag(KEY);
        // Narrowing to float loses nothing for 0.25, which is exact in binary; a non-number
        // argument reads as 0.
        ScreenUtils.setScreenBrightness((float) AirUtils.getDoubleFromFREObject(args[0]));
        return result;
    }
}
