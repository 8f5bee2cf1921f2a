/*
 * Takes a color string from AIR's first argument, sets the status bar color through ScreenUtils
 * and passes that call's boolean result back to AIR.
 */
package bridenia.aneutils.ane.functions.screen;

import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/*
	SetStatusbarColor
 */
public class SetStatusbarColor extends BaseFun {
    public static final String KEY = "SetStatusbarColor";
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        final String hex = AirUtils.getStringFromFREObject(args[0]);
        boolean result;
        // The comparison is case-sensitive. For example, "#FF000000" is parsed by Color.parseColor
        // into opaque black, while an unparseable string makes parseColor throw
        // IllegalArgumentException.
        if (hex.equals("transparent")){
            result = ScreenUtils.setStatusbarColorTransparent();
        } else {
            final int color_int = Color.parseColor(hex);
            result = ScreenUtils.setStatusbarColor(color_int);
        }
        return AirUtils.returnFreObj(result);
    }
}
