// Stand-in for the vivo ad SDK's native template ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Hands a placeholder as wide as the params ask, in a VivoNativeExpressView, to onAdReady; a click
 * reports onAdClick, its "×" onAdClose.
 */
public class UnifiedVivoNativeExpressAd extends BaseAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void onReady() {
        VivoNativeExpressView view = new VivoNativeExpressView(activity, this);
        int width = params.getNativeExpressWidth();
        view.addView(creative(width, width * 2 / 3, "×", v -> listener.onAdClick(view), v -> listener.onAdClose(view)));
        listener.onAdReady(view);
        post(() -> listener.onAdShow(view));
    }
}
