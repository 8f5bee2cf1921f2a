/*
 * Returns the status bar height from ScreenUtils and drops the base call's result; in the tests it
 * equals the platform's status_bar_height dimension in pixels.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetStatusbarHeight */
public class GetStatusbarHeight extends BaseFun {
    public static final String KEY = "GetStatusbarHeight";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        return AirUtils.returnFreObj(ScreenUtils.getStatusbarHeight());
    }
}
