// Stand-in for the vivo ad SDK's floating icon ad (stubs/, not the real SDK).
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** showAd puts a 60 dp placeholder icon at the activity's right edge; destroy removes it. */
public class UnifiedVivoFloatIconAd extends BaseAd<UnifiedVivoFloatIconAdListener> {
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        icon = creative(dp(60), dp(60), null, v -> listener.onAdClick(), null);
        activity.addContentView(icon, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        post(listener::onAdShow);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
