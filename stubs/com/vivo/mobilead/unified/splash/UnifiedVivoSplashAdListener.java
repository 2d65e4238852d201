// Stand-in for the vivo ad SDK's splash callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoSplashAdListener extends AdFailedListener {
    void onAdShow();

    void onAdReady(View view);

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
