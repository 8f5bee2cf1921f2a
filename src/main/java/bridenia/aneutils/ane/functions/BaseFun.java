/*
 * Common base for extension functions: call stores the invoking FREContext both as this function's
 * ctx and as the shared AirUtils.ctx, then returns null.
 */
package bridenia.aneutils.ane.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.ExtensionContext;

/**
 * Base parent class, that sets the TAG for logging
 */
public class BaseFun implements FREFunction {

    protected ExtensionContext ctx;
    protected String tag;


    protected void _log(String msg) {
        if (AirUtils.logEnabled) Log.i(tag, msg);
    }


    protected void setTag(String func) {
        // Reads ctx.tag, so it works only after call has stored the context; a ctx.tag of "X" and
        // func "foo" give "X.foo".
        tag = ctx.tag + "." + func;
        _log("Invoked" + func);
    }

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        ctx = (ExtensionContext) freContext;
        AirUtils.ctx = ctx;
        return null;
    }

}
