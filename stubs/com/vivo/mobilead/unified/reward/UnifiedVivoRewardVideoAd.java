// Stand-in for the vivo ad SDK's reward video (stubs/, not the real SDK).
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** Reports ready once loaded; showAd plays the video through: show, reward verified, close. */
public class UnifiedVivoRewardVideoAd extends BaseAd<UnifiedVivoRewardVideoAdListener> {
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        post(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
