/*
 * Switches logging for every function at once by writing the static AirUtils.logEnabled from the
 * first argument; a non-Boolean argument reads as false and so turns logging off.
 */
package bridenia.aneutils.ane.functions.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;

/* SetLogEnabled */
public class SetLogEnabled extends BaseFun {
    public static final String KEY = "SetLogEnabled";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        final FREObject result = super.call(context, args);
        setTag(KEY);
        AirUtils.logEnabled = AirUtils.getBooleanFromFREObject(args[0]);
        return result;
    }
}
