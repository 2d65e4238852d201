// Stand-in for the vivo ad SDK's banner ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** Hands a 320 x 50 dp placeholder to onAdReady; a click reports onAdClick, its "×" onAdClose. */
public class UnifiedVivoBannerAd extends BaseAd<UnifiedVivoBannerAdListener> {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(creative(dp(320), dp(50), "×", v -> listener.onAdClick(), v -> listener.onAdClose()));
    }
}
