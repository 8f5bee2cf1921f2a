/*
 * Reads the status bar color from ScreenUtils and returns it to AIR as a string through AirUtils.
 */
package bridenia.aneutils.ane.functions.screen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* GetStatusbarColor */
public class GetStatusbarColor extends BaseFun {
    public static final String KEY = "GetStatusbarColor";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        int value = ScreenUtils.getStatusbarColor();
        // For example, 0x80FF0000 gives "#80ff0000". Opaque white, 0xFFFFFFFF, is also -1 as an
        // int, so it comes back as "-1".
        String color = value == -1 ? "-1" : String.format("#%08x", value);
        return AirUtils.returnFreObj(color);
    }
}
