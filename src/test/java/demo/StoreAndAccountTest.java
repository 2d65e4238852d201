/*
 * Covers openAppStore and sign-in with its real-name check on a fresh MainActivity. The store test
 * registers an installed app that handles the store link, to show that the link is preferred over
 * the web page. The account tests sign in with initSDK, set the account's verification and age,
 * then call Initname. An adult gets a callback; a minor, or a player who never signed in, gets
 * none and the activity finishes.
 */
package demo;

import static demo.TestSupport.callbacks;
import static demo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app store link, and the account with its real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndAccountTest {
    /**
     * Exact link the store app is registered for; the resolve info below matches only this intent.
     */
    private static final String TAPTAP_LINK = "taptap://taptap.com/app?app_id=123&source=outer|update";
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStoreOpensTheWebPageOrTapTapAndIgnoresAMissingId() throws Exception {
        // No app handles the link yet, so the web page for id 123 opens.
        JSBridge.openAppStore(new JSONObject("{\"id\":\"123\"}"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.taptap.com/app/123", web.getDataString());

        PackageInfo taptap = new PackageInfo();
        taptap.packageName = "com.taptap";
        // Installing the package and registering a handler for the exact link makes openAppStore
        // choose the app link.
        shadowOf(activity.getPackageManager()).installPackage(taptap);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.taptap";
        handler.activityInfo.name = "com.taptap.Link";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(TAPTAP_LINK)), handler);
        JSBridge.openAppStore(new JSONObject("{\"id\":\"123\"}"));
        assertEquals(TAPTAP_LINK, shadowOf(activity).getNextStartedActivity().getDataString());

        // Without an id nothing is started.
        JSBridge.openAppStore(new JSONObject());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Order matters: sign in and let it run, then set the account's verification and age, then ask
     * for the real-name check.
     */
    private void signInAndCheck(boolean realName, int age) throws Exception {
        JSBridge.initSDK(new JSONObject("{\"id\":\"app1\"}"));
        idle();
        VivoUnionSDK.putVerifiedAccount(realName, age);
        JSBridge.Initname(new JSONObject());
        idle();
    }

    @Test
    public void verifiedAdultPlaysOn() throws Exception {
        signInAndCheck(true, 18);
        // A verified 18-year-old gets type 10007 with mess 93009, and the game keeps running.
        assertTrue(callbacks().contains("{\"type\":10007,\"mess\":93009}"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void minorIsSentAway() throws Exception {
        // At 17 nothing is sent and the game activity finishes.
        signInAndCheck(true, 17);
        assertTrue(callbacks().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSignInEvenAVerifiedAccountIsRefused() throws Exception {
        // initSDK without an id throws before any sign-in, so even a verified 30-year-old is
        // refused.
        assertThrows(JSONException.class, () -> JSBridge.initSDK(new JSONObject()));
        VivoUnionSDK.putVerifiedAccount(true, 30);
        JSBridge.Initname(new JSONObject());
        idle();
        assertTrue(callbacks().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
