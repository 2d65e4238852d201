package demo.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Keeps the screen's metrics, so that dp2px can convert without a context; call getScreenSize
 * first.
 */
public class WindowsUtils {
    private static DisplayMetrics metrics;

    public static void getScreenSize(Activity activity) {
        metrics = activity.getResources().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28. Call getScreenSize first, or metrics is null.
        return (int) (dp * metrics.density + 0.5f);
    }
}
