// Stand-in for the vivo ad SDK's native template ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/**
 * Hands a placeholder as wide as the params ask, in a VivoNativeExpressView, to onAdReady; a click
 * reports onAdClick, its "×" onAdClose.
 */
public class UnifiedVivoNativeExpressAd extends BaseAd<UnifiedVivoNativeExpressAdListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener);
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
