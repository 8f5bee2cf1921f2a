/*
 * Handles the "init" call: it runs the base call, sets the log tag, then hands the inherited ctx
 * to AirUtils.initContext, so AirUtils helpers reach this context's Activity; the base call's
 * result is returned.
 */
package bridenia.aneutils.ane.functions.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.functions.BaseFun;

/* Init */
public class Init extends BaseFun {
    public static final String KEY = "init";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        final FREObject result = super.call(context, args);
        setTag(KEY);
        AirUtils.initContext(ctx);
        return result;
    }
}
