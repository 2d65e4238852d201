// Stand-in for the vivo ad SDK's interstitial ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** showVideoAd puts a 300 x 250 dp placeholder over the activity; its "×" removes it. */
public class UnifiedVivoInterstitialAd extends BaseAd<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    public void loadVideoAd() {
        loadAd();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    public void showVideoAd(Activity activity) {
        View ad = creative(dp(300), dp(250), "×", v -> listener.onAdClick(), v -> {
            View shown = (View) v.getParent();
            ((ViewGroup) shown.getParent()).removeView(shown);
            listener.onAdClose();
        });
        activity.addContentView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        post(listener::onAdShow);
    }
}
