// Stand-in for the vivo ad SDK's floating icon callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoFloatIconAdListener extends AdFailedListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdClose();
}
