// Stand-in for the vivo ad SDK's reward video callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoRewardVideoAdListener extends AdFailedListener {
    void onAdShow();

    void onAdReady();

    void onAdClose();

    void onAdClick();

    void onRewardVerify();
}
