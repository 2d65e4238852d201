/*
 * loadAD remembers the activity, destroys any earlier icon ad and builds a new one with the shared
 * listener, then starts loading it. When the ad is ready, the listener shows whichever ad is
 * current on the last activity passed. hide posts onto the UI thread, destroys the ad and clears
 * the field.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * Floating icon ad over the activity. A new load first removes the icon shown before, so at most
 * one shows.
 */
public class VivoIconView {
    private static final String TAG = "IconAd";
    private Activity mactivity;
    private UnifiedVivoFloatIconAd iconAd;

    /**
     * One listener serves every ad this object creates; onAdReady reads the fields when it runs,
     * not when the ad was made.
     */
    private UnifiedVivoFloatIconAdListener iconListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            iconAd.showAd(mactivity);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Logs the ad error's code and message.
            Log.d(TAG, "错误码：" + vivoAdError.getCode() + "===错误消息：" + vivoAdError.getMsg());
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    public void loadAD(Activity activity, String id) {
        mactivity = activity;
        // Destroying the previous ad before replacing it keeps a second load from leaving two
        // icons on screen.
        if (iconAd != null) {
            iconAd.destroy();
        }
        iconAd = new UnifiedVivoFloatIconAd(activity, new AdParams.Builder(id).build(), iconListener);
        iconAd.loadAd();
    }

    public void hide() {
        // Needs loadAD to have run first, since mactivity is null until then.
        mactivity.runOnUiThread(new Runnable() {
            public void run() {
                // The null check makes a second hide do nothing.
                if (iconAd != null) {
                    iconAd.destroy();
                    iconAd = null;
                }
            }
        });
    }
}
