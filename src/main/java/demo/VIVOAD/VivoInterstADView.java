/*
 * loadvideoAD remembers the activity, builds an interstitial with the shared listener and starts
 * loading the video. When it is ready, the listener shows the video on that activity. Failures are
 * logged with the error's code and message.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Loads a video interstitial and shows it over the activity as soon as it is ready.
 */
public class VivoInterstADView {
    private static final String TAG = "InterstitialAd";
    private Activity mactivity;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Shows whatever ad the field holds when the callback runs; after a second loadvideoAD
            // that is the newer ad.
            vivoInterstitialAd.showVideoAd(mactivity);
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

    public void loadvideoAD(Activity activity, String id) {
        mactivity = activity;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(id).build(), adListener);
        vivoInterstitialAd.loadVideoAd();
    }
}
