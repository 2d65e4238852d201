/*
 * Drives the app end to end under Robolectric. run reads the script file named by -Dscript, starts
 * the privacy activity and clicks the view whose id name is the first line, then hands each later
 * non-blank line to call. call finds the JSBridge method by name, builds its argument, invokes it
 * statically, then runs settle and screen. settle advances the main looper and keeps the shared
 * running list in step with activities started and finished. A security manager turns System.exit
 * into a SecurityException, so the run prints the exit and skips the remaining lines instead of
 * ending the JVM.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher would and plays the script given by -Dscript: its first line
 * presses "agree" or "refuse" on the privacy screen, each further line "method argument" calls that
 * JSBridge method as the game script would. Android's log, and so every callback to the script,
 * goes to standard output; after each step the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Controllers of the activities that start created and that settle has not yet destroyed;
     * settle both adds to and removes from this list.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // Sends Android's log to standard output, which is where the bridge's callbacks to the
        // script become visible.
        ShadowLog.stream = System.out;
        // The app ends its process with System.exit; the run reports that instead of dying with it.
        System.setSecurityManager(new SecurityManager() {
            // Doing nothing here lets every other permission check pass, so that exiting is the
            // only operation this manager refuses.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // When this is thrown inside a reflective call it reaches call wrapped in
                // InvocationTargetException, and call unwraps it.
                throw new SecurityException("System.exit(" + status + "): the app's process ends here");
            }
        });
        try {
            // If -Dscript is unset, Paths.get receives null and the run fails before any activity
            // starts.
            List<String> script = Files.readAllLines(Paths.get(System.getProperty("script")));
            Activity privacy = start(new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class));
            screen("launch");
            // An empty script file makes get(0) throw, so the script needs at least the button
            // line.
            String button = script.get(0).trim();
            try {
                // The first line is resolved as a view id name in the app's package, so "agree"
                // finds the view with id R.id.agree.
                privacy.findViewById(privacy.getResources().getIdentifier(button, "id", privacy.getPackageName())).performClick();
                // Lets the click's effects run first, such as the activity that the privacy screen
                // starts, before the screen is printed.
                settle();
                screen(button);
                // Skips the button line; blank lines are ignored and the others are trimmed before
                // they are split.
                for (String line : script.subList(1, script.size())) {
                    if (!line.isBlank()) {
                        call(line.trim());
                    }
                }
            } catch (SecurityException exit) {
                // Prints the exit status; the remaining script lines are not run.
                System.out.println(exit.getMessage());
            }
        } finally {
            // Runs even when the script fails, so later code in the same JVM can exit normally
            // again.
            System.setSecurityManager(null);
        }
    }

    /**
     * Splits at the first space only: "loading 42.9" calls loading with "42.9", and a bare
     * "hideSplash" gets "". The first public method with that name is used, in whatever order
     * getMethods returns them.
     */
    private void call(String line) throws Exception {
        String[] parts = line.split(" ", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        System.out.println("> JSBridge." + line);
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(parts[0])) {
                try {
                    // The null receiver means only static bridge methods can be called this way.
                    method.invoke(null, argument(method, argument));
                } catch (InvocationTargetException e) {
                    // An exit inside the bridge arrives wrapped; rethrowing the cause lets run's
                    // catch report it and stop.
                    if (e.getCause() instanceof SecurityException) {
                        throw (SecurityException) e.getCause();
                    }
                    // Any other failure is printed and the script goes on to its next line.
                    System.out.println(method.getName() + " threw " + e.getCause());
                }
                // Runs even after a failure, so the screen shows what the call left behind.
                settle();
                screen(parts[0]);
                return;
            }
        }
        System.out.println("no such method");
    }

    /**
     * Builds the single argument from the first parameter's type. Empty text becomes "{}" for a
     * JSONObject, "42.9" becomes the double 42.9, a String gets the text as it is, and any other
     * type is read as a boolean, true only for "true" in any case. Malformed text throws here,
     * outside the invoked method, so call does not catch it and the run ends.
     */
    private static Object[] argument(Method method, String text) throws Exception {
        if (method.getParameterCount() == 0) {
            return new Object[0];
        }
        Class<?> type = method.getParameterTypes()[0];
        Object value = type == JSONObject.class ? new JSONObject(text.isEmpty() ? "{}" : text)
                : type == JSONArray.class ? new JSONArray(text)
                : type == double.class ? (Object) Double.parseDouble(text)
                : type == String.class ? text
                : (Object) Boolean.parseBoolean(text);
        return new Object[] {value};
    }

    private Activity start(Intent intent) throws Exception {
        // Loads the activity class from the intent's component, so this is only called for intents
        // that name one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so it is on screen before it
        // is returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    /**
     * Runs the main looper for a few seconds, as the time passing on a phone; starts the activities
     * that were started and ends the finished ones, as Android would.
     */
    private void settle() throws Exception {
        // Six one-second steps; work scheduled further ahead stays pending until the next settle.
        for (int second = 0; second < 6; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent intent;
            // Drains every recorded start. An intent without a component, such as a link to view,
            // is printed rather than started.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() == null) {
                    System.out.println("opens outside the app: " + intent.getAction() + " " + intent.getDataString());
                } else {
                    System.out.println("starts " + intent.getComponent().getShortClassName());
                    start(intent);
                }
            }
            // Iterates over a copy because finished controllers are removed from running in the
            // loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    System.out.println("finished " + controller.get().getLocalClassName());
                    // Takes the finished activity through the rest of its lifecycle in the order
                    // Android uses.
                    controller.pause().stop().destroy();
                    running.remove(controller);
                }
            }
        }
    }

    /** Prints the texts that the windows on screen show, window by window, with their colours. */
    private static void screen(String step) {
        // Lists every window the global window manager knows and prints only those shown, under
        // their title, or "window" when the root has no window layout params.
        StringBuilder out = new StringBuilder("  screen after " + step + ":");
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown()) {
                out.append("\n    ").append(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).getTitle() : "window").append(":");
                texts(root, 0, out);
            }
        }
        System.out.println(out);
    }

    /**
     * background carries the colour of the nearest ColorDrawable background down the tree,
     * starting at 0, which prints as #000000. Red text under a green root prints "[Loading 42% |
     * #FF0000 on #00FF00]"; masking with 0xFFFFFF drops the alpha, and newlines become spaces so
     * each text stays on one line. Hidden views end the walk for their whole subtree, and empty
     * texts are skipped.
     */
    private static void texts(View view, int background, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getBackground() instanceof ColorDrawable) {
            background = ((ColorDrawable) view.getBackground()).getColor();
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            TextView text = (TextView) view;
            out.append(String.format(" [%s | #%06X on #%06X]", text.getText().toString().replace("\n", " "),
                    text.getCurrentTextColor() & 0xFFFFFF, background & 0xFFFFFF));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), background, out);
            }
        }
    }
}
