/*
 * Returns the window's current system UI visibility flags as an int; a value written by
 * SetSystemUIVisibility, such as View.SYSTEM_UI_FLAG_FULLSCREEN, reads back unchanged.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetSystemUIVisibility */
public class GetSystemUIVisibility extends BaseFun {
    public static final String KEY = "GetSystemUIVisibility";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        return AirUtils.returnFreObj(ScreenUtils.getSystemUIVisibility());
    }
}
