package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the script's callbacks, the main looper, and views found by their text. */
final class TestSupport {
    /** The messages the bridge sent to the script, as the engine stand-in logged them. */
    static List<String> callbacks() {
        List<String> out = new ArrayList<>();
        // Logs gather across calls within a test until ShadowLog.clear().
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            out.add(item.msg);
        }
        return out;
    }

    static void idle() {
        // Runs only the tasks due now. Delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views under root, root included, that show exactly this text. */
    static List<View> withText(View root, String text) {
        List<View> out = new ArrayList<>();
        // Matches exactly and case-sensitively, so "AD s1" does not match "AD s10".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(withText(group.getChildAt(i), text));
            }
        }
        return out;
    }
}
