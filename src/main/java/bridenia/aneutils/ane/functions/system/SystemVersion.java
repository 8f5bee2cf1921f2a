/*
 * Returns the device's Android API level, Build.VERSION.SDK_INT, as an int, reading it straight
 * from the platform without any utility class.
 */
package bridenia.aneutils.ane.functions.system;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;

/* SystemVersion */
public class SystemVersion extends BaseFun {
    public static final String KEY = "SystemVersion";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        return AirUtils.returnFreObj(Build.VERSION.SDK_INT);
    }
}
