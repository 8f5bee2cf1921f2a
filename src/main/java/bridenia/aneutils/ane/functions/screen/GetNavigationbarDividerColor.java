package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetNavigationbarDividerColor */
public class GetNavigationbarDividerColor extends BaseFun {
    public static final String KEY = "GetNavigationbarDividerColor";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        int value = ScreenUtils.getNavigationBarDividerColor();
        // A value of -1 is passed back as the string "-1"; anything else is "#" followed by
        // eight digits of lowercase hex.
        String color = value == -1 ? "-1" : String.format("#%08x", value);
        return AirUtils.returnFreObj(color);
    }
}
