/*
 * Sets the navigation bar divider colour from a colour string and returns what
 * ScreenUtils.setNavigationBarDividerColor reports, which is true in the tests for a readable
 * colour.
 */
package bridenia.aneutils.ane.functions.screen;

import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* SetNavigationbarDividerColor */
public class SetNavigationbarDividerColor extends BaseFun {
    public static final String KEY = "SetNavigationbarDividerColor";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB", so "#0a336699" gives 0x0a336699 with
        // alpha kept; text such as "#nothex" throws IllegalArgumentException out of call.
        final int color_int = Color.parseColor(AirUtils.getStringFromFREObject(args[0]));
        return AirUtils.returnFreObj(ScreenUtils.setNavigationBarDividerColor(color_int));
    }
}
