// Stand-in for the vivo ad SDK's banner callbacks (stubs/, not the real SDK).
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.AdFailedListener;

public interface UnifiedVivoBannerAdListener extends AdFailedListener {
    void onAdReady(View view);

    void onAdShow();

    void onAdClose();

    void onAdClick();
}
