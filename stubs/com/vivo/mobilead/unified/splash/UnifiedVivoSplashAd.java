// Stand-in for the vivo ad SDK's splash ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/**
 * Hands a full-screen placeholder to onAdReady and reports it shown; its "Skip" mark reports
 * onAdSkip, else the time is over after SHOW_MILLIS.
 */
public class UnifiedVivoSplashAd extends BaseAd<UnifiedVivoSplashAdListener> {
    static final long SHOW_MILLIS = 5000;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params, listener);
    }

    @Override
    protected void onReady() {
        int full = ViewGroup.LayoutParams.MATCH_PARENT;
        listener.onAdReady(creative(full, full, "Skip", v -> listener.onAdClick(), v -> {
            destroy();
            listener.onAdSkip();
        }));
        listener.onAdShow();
        postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }
}
