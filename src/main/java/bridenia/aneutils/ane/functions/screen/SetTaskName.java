/*
 * Sets the task's title, colour and icon from three arguments in that order: a String, a colour
 * string and a BitmapData; the base call's result is returned.
 */
package bridenia.aneutils.ane.functions.screen;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.ScreenUtils;

/* SetTaskName */
public class SetTaskName extends BaseFun {
    public static final String KEY = "SetTaskName";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        final FREObject result = super.call(context, args);
        setTag(KEY);
        final String title = AirUtils.getStringFromFREObject(args[0]);
        // "#ff336699" parses to 0xff336699; unreadable colour text throws IllegalArgumentException
        // before anything is set.
        final int color_int = Color.parseColor(AirUtils.getStringFromFREObject(args[1]));
        // An argument that is not a BitmapData yields a null icon rather than an error.
        final Bitmap icon = AirUtils.getBitmapFromFREBitmapData(args[2]);
        ScreenUtils.setActivityTaskTitle(title, color_int, icon);
        return result;
    }
}
