/*
 * Returns the window brightness from ScreenUtils.getScreenBrightness as a Number; after
 * SetWindowBrightness(0.25) it reads back exactly 0.25.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetWindowBrightness */
public class GetWindowBrightness extends BaseFun {
    public static final String KEY = "GetWindowBrightness";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        return AirUtils.returnFreObj(ScreenUtils.getScreenBrightness());
    }
}
