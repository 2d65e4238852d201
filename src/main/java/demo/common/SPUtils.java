/*
 * Every call reopens the private "share_data" preferences file through prefs. put writes with
 * apply, which updates the in-memory value at once and saves to disk later, so contains sees the
 * key straight away.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags, kept in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Tests presence only, so a key stored as false still counts.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
