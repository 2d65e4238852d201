// Stand-in for the vivo ad SDK's interstitial callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoInterstitialAdListener extends AdFailedListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdClose();
}
