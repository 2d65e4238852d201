/*
 * Starts a fresh MainActivity for each test, which sets itself into JSBridge and shows the splash
 * dialog. The splash calls post their work to the main thread, so each test idles the looper
 * before it checks the dialog's views. The other tests read the JSON messages that the bridge sent
 * to the script: the channel id, the screen size from initBUAdSDK, and an ad failure before the ad
 * SDK has started.
 */
package demo;

import static demo.TestSupport.callbacks;
import static demo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.igame.mfsflymn.R;
import com.vivo.mobilead.manager.VivoAdManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The game screen, its loading splash, the channel id and the ad SDK's start. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gameScreenShowsTheSplashDialog() {
        assertSame(activity, JSBridge.mMainActivity);
        // The splash dialog is the latest one shown and is still showing.
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void splashCallsChangeTheDialog() {
        // 42.9 shows as 42, as the next checks read it: the fraction is dropped, not rounded.
        JSBridge.loading(42.9);
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.showTextInfo(false);
        // Until the looper idles none of these calls has changed the dialog.
        idle();

        SplashDialog dialog = MainActivity.mSplashDialog;
        TextView text = dialog.findViewById(R.id.splash_text);
        assertEquals("Loading 42%", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) dialog.findViewById(R.id.splash_root).getBackground()).getColor());
        assertEquals(View.INVISIBLE, text.getVisibility());

        JSBridge.hideSplash();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void malformedColourThrowsInThePostedTaskNotTheCall() {
        JSBridge.setFontColor("#12");
        // "#12" is not a valid colour, and the error surfaces from the idle that runs the posted
        // task, not from setFontColor itself.
        assertThrows(IllegalArgumentException.class, TestSupport::idle);
    }

    @Test
    public void channelIdIsSentToTheScript() throws Exception {
        JSBridge.getChannelID(new JSONObject());
        idle();
        // The channel id goes back to the script as type 102 with mess 0 and ChannelID 2.
        assertEquals(List.of("{\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":2}}"), callbacks());
    }

    @Test
    public void initBUAdSDKSendsTheScreenSizeAndStartsTheAdSdk() throws Exception {
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"a1\",\"mediaId\":\"m1\",\"name\":\"game\",\"debug\":false}"));
        idle();

        JSONObject message = new JSONObject(callbacks().get(0));
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Type 100 carries the screen's width and height in pixels from the display metrics.
        assertEquals(100, message.getInt("type"));
        assertEquals(screen.widthPixels, message.getJSONObject("data").getInt("width"));
        assertEquals(screen.heightPixels, message.getJSONObject("data").getInt("height"));
        assertTrue(VivoAdManager.isStarted(activity));
    }

    @Test
    public void initBUAdSDKWithoutNameSendsNothing() throws Exception {
        // Without "name" nothing is sent and the ad SDK stays unstarted.
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"a1\",\"mediaId\":\"m1\",\"debug\":false}"));
        idle();
        assertEquals(List.of(), callbacks());
        assertFalse(VivoAdManager.isStarted(activity));
    }

    @Test
    public void adRequestsFailBeforeTheAdSdkStarts() throws Exception {
        // Before the ad SDK starts, a reward request fails with type 10004 and mess 93007.
        JSBridge.loadRewardvideoAd(new JSONObject("{\"id\":\"r1\"}"));
        idle();
        assertEquals(List.of("{\"type\":10004,\"mess\":93007}"), callbacks());
    }
}
