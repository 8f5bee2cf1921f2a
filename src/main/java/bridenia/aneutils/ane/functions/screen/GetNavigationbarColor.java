package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetNavigationbarColor */
public class GetNavigationbarColor extends BaseFun {
    public static final String KEY = "GetNavigationbarColor";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        int value = ScreenUtils.getNavigationbarColor();
        // A value of -1 is reported as the literal string "-1"; other values become "#" plus
        // eight-digit hex, e.g. 0xFF00FF00 gives "#ff00ff00".
        String color = value == -1 ? "-1" : String.format("#%08x", value);
        return AirUtils.returnFreObj(color);
    }
}
