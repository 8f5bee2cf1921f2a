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

/**
 * Static helpers shared by every FRE function; all state is static, so one context and one
 * activity are shared across the whole extension.
 */
public class AirUtils {
    public static final String TAG = "AirUtils";
    public static ExtensionContext ctx;
    public static Boolean logEnabled = true;
    private static Activity _act;

    /**
     * Called from the ExtensionContext constructor; BaseFun.call also overwrites ctx on every
     * invocation.
     */
    final public static void initContext(final ExtensionContext ctx) {
        AirUtils.ctx = ctx;
    }

    final public static void setActivity(final Activity activity) {
        AirUtils._act = activity;
    }

    /**
     * An activity set through setActivity wins over the one from the context; with neither set,
     * ctx must already be initialised or this throws.
     */
    final public static Activity getActivity() {
        if (_act != null) return _act;
        return ctx.getActivity();
    }

    final public static Window getWindow() {
        return getActivity().getWindow();
    }

    /**
     * Returns null when the conversion fails, so callers must handle null before using the string.
     */
    final public static String getStringFromFREObject(final FREObject object) {
        String value = null;
        try {
            value = object.getAsString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A failed conversion yields false, indistinguishable from a real false.
     */
    final public static Boolean getBooleanFromFREObject(final FREObject object) {
        boolean value = false;
        try {
            value = object.getAsBool();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A failed conversion yields 0, indistinguishable from a real 0.
     */
    final public static int getIntFromFREObject(final FREObject object) {
        int value = 0;
        try {
            value = object.getAsInt();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    final public static double getDoubleFromFREObject(final FREObject object) {
        double value = 0;
        try {
            value = object.getAsDouble();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * An element that fails to convert still adds a null, keeping indexes aligned with the array;
     * only a failure reading the array itself returns null.
     */
    final public static List<String> getListOfStringFromFREArray(final FREArray array) {
        List<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.getLength(); ++i) {
                try {
                    list.add(getStringFromFREObject(array.getObjectAt(i)));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Returns null on any failure, including an object that is not an FREBitmapData.
     */
    final public static Bitmap getBitmapFromFREBitmapData(final FREObject bitmapdata) {
        Bitmap bitmap = null;

        try {
            FREBitmapData data = (FREBitmapData) bitmapdata;


            Paint paint = new Paint();
            // swaps the red and blue channels
            float[] mat = new float[]
                    {
                            0, 0, 1, 0, 0,
                            0, 1, 0, 0, 0,
                            1, 0, 0, 0, 0,
                            0, 0, 0, 1, 0
                    };

            ColorMatrix colorMatrix = new ColorMatrix(mat);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

            paint.setColorFilter(filter);


            // The pixel buffer is only valid between acquire and release, so the copy into the
            // Android bitmap must happen inside this window.
            data.acquire();
            bitmap = Bitmap.createBitmap(data.getWidth(), data.getHeight(), Bitmap.Config.ARGB_8888);
            // The buffer is copied byte for byte, which leaves red and blue swapped for ARGB_8888;
            // the colour matrix above corrects that when the bitmap is drawn onto itself.
            bitmap.copyPixelsFromBuffer(data.getBits());
            data.release();

            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Unlike the string list, an element that fails becomes a null entry rather than being
     * skipped.
     */
    final public static List<Bitmap> getListOfBitmapFromFREArray(final FREArray array) {
        List<Bitmap> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.getLength(); ++i) {
                try {
                    list.add(getBitmapFromFREBitmapData(array.getObjectAt(i)));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Pairs keys and values by index and ignores the extra entries of the longer array, e.g. 3
     * keys and 5 values give 3 entries.
     */
    final public static Bundle getBundleOfStringFromFREArrays(final FREArray keys, final FREArray values) {
        Bundle bundle = new Bundle();
        try {
            final long len = Math.min(keys.getLength(), values.getLength());
            for (int i = 0; i < len; i++) {
                try {
                    // A duplicate key overwrites the earlier value, and a key that fails to
                    // convert is stored under null.
                    bundle.putString(getStringFromFREObject(keys.getObjectAt(i)), getStringFromFREObject(values.getObjectAt(i)));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            bundle = null;
        }
        return bundle;
    }

    /**
     * These overloads return null when FREObject creation fails rather than throwing.
     */
    public static FREObject returnFreObj(final boolean arg) {
        FREObject obj = null;
        try {
            obj = FREObject.newObject(arg);
        } catch (final Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }

        return obj;
    }

    public static FREObject returnFreObj(final String arg) {
        FREObject obj = null;
        try {
            obj = FREObject.newObject(arg);
        } catch (final Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }
    public static FREObject returnFreObj(final int arg) {
        FREObject obj = null;
        try {
            obj = FREObject.newObject(arg);
        } catch (final Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }

    public static FREObject returnFreObj(final double arg) {
        FREObject obj = null;
        try {
            obj = FREObject.newObject(arg);
        } catch (final Exception e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }
}
