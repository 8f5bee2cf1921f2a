/*
 * Reads a color string from AIR's first argument, applies it to the navigation bar through
 * ScreenUtils and returns the boolean that ScreenUtils reports.
 */
package bridenia.aneutils.ane.functions.screen;

import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/*
	SetNavigationbarColor
 */
public class SetNavigationbarColor extends BaseFun {

    public static final String KEY = "SetNavigationbarColor";
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        final String hex = AirUtils.getStringFromFREObject(args[0]);
        boolean result;
        // Only the exact string "transparent" takes the separate path. Other strings go to
        // Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        if (hex.equals("transparent")){
            result = ScreenUtils.setNavigationbarColorTransparent();
        } else {
            final int color_int = Color.parseColor(hex);
            result = ScreenUtils.setNavigationbarColor(color_int);
        }
        return AirUtils.returnFreObj(result);
    }
}
