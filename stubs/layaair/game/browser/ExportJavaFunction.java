// Stand-in for the LayaAir engine's bridge to the game script (stubs/, not the engine itself).
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    /** Logs, under the tag ExportJavaFunction, the message that would reach the script. */
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        // Ignores cls and method; LayaAir's own bridge delivers value to that script method.
        Log.i("ExportJavaFunction", String.valueOf(value));
    }
}
