/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: an extension
 * context, through which functions reach the Activity that the runtime runs the app in.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

    private static Activity runtimeActivity;

    /**
     * The host gives the runtime the Activity it runs the app in.
     */
    public static void setRuntimeActivity(Activity activity) {
        runtimeActivity = activity;
    }

    public Activity getActivity() {
        return runtimeActivity;
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
