/*
 * Converts values crossing the AIR native-extension boundary between FREObject wrappers and
 * Android types (int, double, String, Boolean, Bitmap, lists and Bundles), and back again. It also
 * holds the static extension context and an optional Activity that functions share. A function
 * stores its context through initContext or the ctx field, and after that getActivity and
 * getWindow can reach the host Activity. Every converter catches its own exceptions, prints them
 * and falls back to a default (0, false, null or a partial collection), so callers must check for
 * those values rather than expect an exception.
 */
package bridenia.aneutils.ane;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

public class AirUtils {

    /**
     * extension context. 
     */
    public static ExtensionContext ctx;

    /**
     * Optional override for getActivity; while null, the context's Activity is used.
     */
    private static Activity _act;

    public static final String TAG = "AirUtils";


    /**
     * toggle logging. can disable logs on builds. 
     */
    public static Boolean logEnabled = true;


    // Get the application's Activity
    public static final Activity getActivity() {
        // An Activity given to setActivity wins; otherwise ctx must already be set by initContext
        // or a function call, or this dereferences null.
        if (_act != null) return _act;
        return ctx.getActivity();
    }

    // Get the application's Window
    public static final Window getWindow() {
        // Has the same precondition as getActivity.
        return getActivity().getWindow();
    }

    /**
     * set the Activity reference used instead of the context's one.
     *
     * @param act Application's Activity
     */
    public static final void setActivity(Activity act) {
        // Passing null brings back the fallback to ctx.getActivity().
        _act = act;
    }

    /**
     * Called from the ExtensionContext constructor; BaseFun.call also overwrites ctx on every
     * invocation.
     */
    public static final void initContext(ExtensionContext cx) {
        ctx = cx;
    }

    /**
     * Accepts a FREBitmap, and converts it to a Android Bitmap.
     *
     * @param value FREBitmapData
     * @return the Bitmap value
     */
    public static final Bitmap getBitmapFromFREBitmapData(FREObject value) {
        FREBitmapData data; // The image as a FREBitmapData object
        Bitmap bitmap = null; // The actual bitmap as an Android Bitmap

        try {
            data = (FREBitmapData) value;

            Paint paint = new Paint();
            // Each row builds one output channel (R, G, B, A) from the input R, G, B, A and an
            // offset. Output red takes input blue, output blue takes input red, and green and
            // alpha pass through, so red and blue are swapped in every pixel.
            float[] matrix = {
                    0, 0, 1, 0, 0,
                    0, 1, 0, 0, 0,
                    1, 0, 0, 0, 0,
                    0, 0, 0, 1, 0,};
            ColorMatrix colorMatrix = new ColorMatrix(matrix);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);

            data.acquire(); // FREBitmapData must be acquired while being used

            // Width, height and pixel bytes are read while the data is acquired. The bytes are
            // copied raw, so red and blue stay swapped until the filtered draw below.
            bitmap = Bitmap.createBitmap(data.getWidth(), data.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(data.getBits());


            data.release(); // FREBitmapData must be released after use

            // Straightens out BGRA to RGBA format.
            Canvas canvas = new Canvas(bitmap);
            // The bitmap is drawn onto its own canvas through the swapping paint, so the swap
            // happens in place without a second bitmap.
            canvas.drawBitmap(bitmap, 0, 0, paint);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a value that is not bitmap data, gives null and never a
            // partial bitmap.
            return null;
        }
        return bitmap;
    }

    /**
     * @param value FREObject
     * @return the int value
     */
    public static final int getIntFromFREObject(FREObject value) {
        // Stays 0 when conversion fails, so a failure looks the same as a real 0.
        int val = 0;
        try {
            val = value.getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * @param value FREObject
     * @return the String value
     */
    public static final String getStringFromFREObject(FREObject value) {
        // Stays null when conversion fails.
        String str = null;
        try {
            str = value.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * @param value FREObject
     * @return the double value
     */
    public static final double getDoubleFromFREObject(FREObject value) {
        double val = 0;
        try {
            val = value.getAsDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * A failed conversion yields false, indistinguishable from a real false.
     *
     * @param value FREObject
     * @return the boolean value
     */
    public static final Boolean getBooleanFromFREObject(FREObject value) {
        // Stays false when conversion fails.
        Boolean val = false;
        try {
            val = value.getAsBool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * @param value FREArray
     * @return the List<String> value
     */
    public static final List<String> getListOfStringFromFREArray(FREArray value) {
        int i;
        List<String> list = new ArrayList<String>();
        try {
            for (i = 0; i < value.getLength(); i++) {
                try {
                    // getStringFromFREObject handles its own errors and returns null, so an
                    // element that cannot convert adds a null entry and indexes stay aligned. This
                    // catch only sees getObjectAt failures, and those drop the element.
                    list.add(getStringFromFREObject(value.getObjectAt(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null only when reading the array length fails; element failures still give a list.
            return null;
        }
        return list;
    }

    /**
     * @param value FREArray
     * @return the List<Bitmap> value
     */
    public static final List<Bitmap> getListOfBitmapFromFREArray(FREArray value) {
        int i;
        List<Bitmap> list = new ArrayList<Bitmap>();
        try {
            for (i = 0; i < value.getLength(); i++) {
                try {
                    // An element that fails to convert becomes a null entry in the same position,
                    // because getBitmapFromFREBitmapData returns null.
                    list.add(getBitmapFromFREBitmapData(value.getObjectAt(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * @param stringsKey   FREArray
     * @param stringsValue FREArray
     * @return the Bundle value
     */


    public static final Bundle getBundleOfStringFromFREArrays(FREArray stringsKey, FREArray stringsValue) {
        int i;
        Bundle bundle = new Bundle();
        try {
            // Pairs are taken by index up to the shorter array: 3 keys and 2 values give 2
            // entries, and the third key is ignored. A repeated key keeps the later value, since
            // putString overwrites, and a key that fails to convert is stored under null.
            long size = Math.min(stringsKey.getLength(), stringsValue.getLength());
            for (i = 0; i < size; i++) {
                try {
                    bundle.putString(getStringFromFREObject(stringsKey.getObjectAt(i)),
                            getStringFromFREObject(stringsValue.getObjectAt(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bundle;
    }


    /**
     * These overloads wrap a number, String or boolean as an FREObject for ActionScript; on
     * failure they log and return null.
     */
    public static FREObject returnFreObj(double val) {
        FREObject toReturn = null;
        try {
            toReturn = FREObject.newObject(val);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return toReturn;
    }

    public static FREObject returnFreObj(String val) {
        FREObject toReturn = null;
        try {
            toReturn = FREObject.newObject(val);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return toReturn;
    }


    public static FREObject returnFreObj(int val) {
        FREObject toReturn = null;
        try {
            toReturn = FREObject.newObject(val);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return toReturn;
    }


    public static FREObject returnFreObj(boolean val) {
        FREObject toReturn = null;
        try {
            toReturn = FREObject.newObject(val);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return toReturn;
    }


}
