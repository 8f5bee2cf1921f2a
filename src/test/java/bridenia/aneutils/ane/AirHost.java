/*
 * Example host: plays the AIR runtime and the app's ActionScript under Robolectric, which stands
 * in for the Android device. It is no test (surefire's default patterns leave it out); start it
 * with
 *   mvn -q test -Dtest=AirHost -Dcalls='init; SetStatusbarColor, #ff336699; GetStatusbarColor'
 * Calls are separated by ';', a call's name and arguments by ','. An argument is handed over as
 * ActionScript would: true or false a Boolean, a whole number an int, another number a Number,
 * bitmap:WxH:AARRGGBB a W by H BitmapData of that colour, anything else a String.
 */
package bridenia.aneutils.ane;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AirHost {

    @Test
    public void run() throws Exception {
        FREContext.setRuntimeActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLog.stream = System.out; // the extension's log lines show as the runtime's log would
        FREExtension extension = (FREExtension) Class.forName("bridenia.aneutils.ane.Extension")
                .getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext("");
        Map<String, FREFunction> functions = context.getFunctions();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.trim().split("\\s*,\\s*");
            String name = parts[0];
            if (name.isEmpty()) continue;
            String[] raw = Arrays.copyOfRange(parts, 1, parts.length);
            FREFunction function = functions.get(name);
            if (function == null) {
                System.out.println(name + ": no such function");
                continue;
            }
            FREObject[] args = new FREObject[raw.length];
            for (int i = 0; i < raw.length; i++) args[i] = toActionScript(raw[i]);
            String result;
            try {
                result = String.valueOf(function.call(context, args));
            } catch (RuntimeException e) {
                result = "error: " + e;
            }
            System.out.println(name + "(" + String.join(", ", raw) + ") -> " + result);
        }
        context.dispose();
        extension.dispose();
        ShadowLog.stream = null;
    }

    private static FREObject toActionScript(String arg) {
        if (arg.equals("true") || arg.equals("false")) return FREObject.newObject(Boolean.parseBoolean(arg));
        if (arg.matches("-?\\d{1,9}")) return FREObject.newObject(Integer.parseInt(arg));
        if (arg.matches("-?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return FREObject.newObject(Double.parseDouble(arg));
        if (arg.matches("bitmap:\\d+x\\d+:\\p{XDigit}{8}")) {
            String[] size = arg.split(":")[1].split("x");
            return FREBitmapData.newBitmapData(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                    (int) Long.parseLong(arg.split(":")[2], 16));
        }
        return FREObject.newObject(arg);
    }
}
