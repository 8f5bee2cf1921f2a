package bridenia.aneutils.ane.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import bridenia.aneutils.ane.AirUtils;
import bridenia.aneutils.ane.ExtensionContext;

public class BaseFun implements FREFunction {
    protected ExtensionContext ctx;
    protected String tag;


    /**
     * Subclasses must call this first so ctx is set before setTag dereferences it.
     */
    public FREObject call(FREContext context, FREObject[] args) {
        ctx = (ExtensionContext) context;
        // set the ctx.
        AirUtils.ctx = ctx;
        return null;
    }

    /**
     * Builds the log tag from the context tag, e.g.
     * "Extension.ExtensionContext.GetStatusbarColor".
     */
    protected void setTag(final String fun) {
        tag = ctx.tag + "." + fun;
        _log("Invoked" + fun);
    }
    protected void _log(final String msg) {
        if (AirUtils.logEnabled) Log.i(tag, msg);
    }
}
