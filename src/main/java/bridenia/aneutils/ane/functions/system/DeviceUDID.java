/*
 * Returns the string from SystemUtils.getDeviceUDID; in the tests, with Settings.Secure.ANDROID_ID
 * set to "a1b2c3d4", that is the value returned.
 */
package bridenia.aneutils.ane.functions.system;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;
import bridenia.aneutils.utils.SystemUtils;

/* DeviceUDID */
public class DeviceUDID extends BaseFun {
    public static final String KEY = "DeviceUDID";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        setTag(KEY);
        return AirUtils.returnFreObj(SystemUtils.getDeviceUDID());
    }
}
