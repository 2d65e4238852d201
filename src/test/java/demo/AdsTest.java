/*
 * Each test resets the bridge's static banner and icon holders, starts a fresh MainActivity and
 * starts the ad SDK through initBUAdSDK with a media id. It then calls a bridge method, idles the
 * main looper so the posted work runs, and checks views found by their text or the callbacks
 * logged for the script.
 */
package demo;

import static demo.TestSupport.callbacks;
import static demo.TestSupport.idle;
import static demo.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.igame.mfsflymn.R;

import demo.VIVOAD.ModelView;
import demo.VIVOAD.VivoBannerView;
import demo.VIVOAD.VivoIconView;
import demo.VIVOAD.VivoSplashView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


import java.time.Duration;
import java.util.List;

/** Each ad from its script call, after initBUAdSDK has started the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;
    private ViewGroup content;

    @Before
    public void startGameAndAds() throws Exception {
        // These static fields outlive a test within the same JVM, so a banner or icon left over
        // from an earlier test is cleared first.
        JSBridge.vivoBannerView = null;
        JSBridge.vivoIconView = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // With a name and a media id present, this sends the screen-size callback and starts the
        // ad SDK, as JSBridgeTest checks.
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"a1\",\"mediaId\":\"m1\",\"name\":\"game\",\"debug\":false}"));
        // The bridge posts its work to the main thread, so nothing happens until the looper idles.
        idle();
    }

    private static JSONObject id(String id) throws Exception {
        return new JSONObject().put("id", id);
    }

    /**
     * Idling after setup lets the splash add its ad view before the caller looks for it.
     */
    private VivoSplashView startSplash(Intent intent) {
        VivoSplashView splash = Robolectric.buildActivity(VivoSplashView.class, intent).setup().get();
        idle();
        return splash;
    }

    @Test
    public void splashAdShowsThenFinishesOnTimeOverOrSkip() throws Exception {
        JSBridge.addSplashAD(id("s1"));
        idle();
        // addSplashAD starts the splash activity with the ad id in the "splashid" extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VivoSplashView.class.getName(), intent.getComponent().getClassName());
        assertEquals("s1", intent.getStringExtra("splashid"));

        VivoSplashView splash = startSplash(intent);
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, withText(container, "AD s1").size());
        assertFalse(splash.isFinishing());
        // Five seconds of looper time run out the splash's timer, which finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        VivoSplashView skipped = startSplash(intent);
        withText(skipped.getWindow().getDecorView(), "Skip").get(0).performClick();
        assertTrue(skipped.isFinishing());

        // Without a "splashid" extra the splash finishes at once.
        assertTrue(startSplash(new Intent(activity, VivoSplashView.class)).isFinishing());
    }

    @Test
    public void bannerShowsAtTheBottomAndGoesOnHideCloseOrFailure() throws Exception {
        JSBridge.loadBannerAd(id("b1"));
        idle();
        VivoBannerView banner = JSBridge.vivoBannerView;
        assertTrue(banner.isShowing());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) banner.getContentView().getRootView().getLayoutParams();
        // Masking keeps only the vertical gravity bits, so any horizontal gravity does not affect
        // the check.
        assertEquals(Gravity.BOTTOM, window.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        FrameLayout container = banner.getContentView().findViewById(R.id.fl_container);
        View ad = container.getChildAt(0);
        // A non-zero size shows that the ad view was laid out inside the popup.
        assertTrue(ad.getWidth() > 0 && ad.getHeight() > 0);

        JSBridge.loadBannerAd(id("b2"));
        idle();
        // A load while a banner shows keeps the same window and the same ad view.
        assertSame(banner, JSBridge.vivoBannerView);
        assertSame(ad, container.getChildAt(0));

        JSBridge.hideBannerAd(new JSONObject());
        assertFalse(banner.isShowing());
        assertNull(JSBridge.vivoBannerView);

        JSBridge.loadBannerAd(id("b3"));
        idle();
        VivoBannerView closed = JSBridge.vivoBannerView;
        withText(closed.getContentView(), "×").get(0).performClick();
        // Closing with "×" sends type 10006 with mess 93001 to the script and clears the holder.
        assertTrue(callbacks().contains("{\"type\":10006,\"mess\":93001}"));
        assertFalse(closed.isShowing());
        assertNull(JSBridge.vivoBannerView);

        JSBridge.loadBannerAd(id("b4"));
        idle();
        VivoBannerView hiddenTwice = JSBridge.vivoBannerView;
        // From the engine's thread both hides are posted before the first one runs.
        Thread engine = new Thread(() -> {
            JSBridge.hideBannerAd(new JSONObject());
            JSBridge.hideBannerAd(new JSONObject());
        });
        engine.start();
        engine.join();
        idle();
        // The second hide finds nothing left to hide and does not fail.
        assertFalse(hiddenTwice.isShowing());

        // An empty id gives no banner, so the holder stays null.
        JSBridge.loadBannerAd(id(""));
        idle();
        assertNull(JSBridge.vivoBannerView);
    }

    @Test
    public void interstitialShowsOverTheActivityUntilClosed() throws Exception {
        JSBridge.loadInterstitialAd(id("i1"));
        idle();
        assertEquals(1, withText(content, "AD i1").size());

        // The close button removes the interstitial's view from the content.
        withText(content, "×").get(0).performClick();
        assertEquals(0, withText(content, "AD i1").size());
    }

    @Test
    public void rewardVideoRewardsOrReportsFailure() throws Exception {
        JSBridge.loadRewardvideoAd(id("r1"));
        idle();
        // subList(1, …) skips the screen-size callback that initBUAdSDK sent in setup; a reward
        // sends type 10004 with mess 93006.
        assertEquals(List.of("{\"type\":10004,\"mess\":93006}"), callbacks().subList(1, callbacks().size()));

        // Clearing the log makes the next check see only the failure message, 93007.
        ShadowLog.clear();
        JSBridge.loadRewardvideoAd(id(""));
        idle();
        assertEquals(List.of("{\"type\":10004,\"mess\":93007}"), callbacks());
    }

    @Test
    public void nativeAdShowsCentredOnceAndGoesOnClick() throws Exception {
        JSBridge.showNativeAD(id("n1"));
        idle();
        // The holder is three parents above the ad's text, and it sits centred in the content.
        LinearLayout holder = (LinearLayout) withText(content, "AD n1").get(0).getParent().getParent().getParent();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) holder.getLayoutParams()).gravity);
        assertTrue(ModelView.getInstance().IsShowing());

        int children = content.getChildCount();
        JSBridge.showNativeAD(id("n1"));
        idle();
        // A second show with the same id adds nothing while the ad is showing.
        assertEquals(children, content.getChildCount());

        withText(holder, "AD n1").get(0).performClick();
        // Clicking empties the holder and clears the showing flag.
        assertEquals(0, holder.getChildCount());
        assertFalse(ModelView.getInstance().IsShowing());
    }

    @Test
    public void iconAdShowsOnceAndHides() throws Exception {
        JSBridge.showIconAD(id("c1"));
        idle();
        VivoIconView icon = JSBridge.vivoIconView;
        assertEquals(1, withText(content, "AD c1").size());

        JSBridge.showIconAD(id("c1"));
        idle();
        // The holder is kept and still only one icon ad is on screen.
        assertSame(icon, JSBridge.vivoIconView);
        assertEquals(1, withText(content, "AD c1").size());

        JSBridge.hideIconAD(new JSONObject());
        // Called on the main thread, hide's runOnUiThread runs at once, so no idle is needed
        // before the check.
        assertEquals(0, withText(content, "AD c1").size());
    }
}
