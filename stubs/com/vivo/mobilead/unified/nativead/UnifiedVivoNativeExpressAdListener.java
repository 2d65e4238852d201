// Stand-in for the vivo ad SDK's native template callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoNativeExpressAdListener extends AdFailedListener {
    void onAdReady(VivoNativeExpressView adView);

    void onAdClick(VivoNativeExpressView adView);

    void onAdShow(VivoNativeExpressView adView);

    void onAdClose(VivoNativeExpressView adView);
}
