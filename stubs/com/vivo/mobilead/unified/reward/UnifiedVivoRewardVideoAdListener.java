// Stand-in for the vivo ad SDK's reward video callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClose();

    void onAdClick();

    void onRewardVerify();
}
