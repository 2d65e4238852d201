// Stand-in for the vivo ad SDK's native template view (stubs/, not the real SDK).
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAd ad;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAd ad) {
        super(context);
        this.ad = ad;
    }

    /** The placeholder plays no video, so the listener is never called. */
    public void setMediaListener(MediaListener listener) {
    }

    public void destroy() {
        ad.destroy();
    }
}
