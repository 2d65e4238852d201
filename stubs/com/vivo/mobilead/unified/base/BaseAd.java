// Stand-in for the vivo ad SDK (stubs/, not the real SDK): what every ad type of it shares.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Answers come later, on the main looper, and none after destroy(). A request fails unless the SDK
 * was started and the position id is set; else it is filled with a placeholder creative.
 */
public abstract class BaseAd<L extends AdFailedListener> {
    protected final Activity activity;
    protected final AdParams params;
    protected final L listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected BaseAd(Activity activity, AdParams params, L listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            String id = params.getPositionId();
            if (!VivoAdManager.isStarted(activity)) {
                listener.onAdFailed(new VivoAdError(402130, "SDK not started"));
            } else if (id == null || id.isEmpty()) {
                listener.onAdFailed(new VivoAdError(402111, "no position id"));
            } else {
                onReady();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    protected void post(Runnable answer) {
        postDelayed(answer, 0);
    }

    protected void postDelayed(Runnable answer, long millis) {
        handler.postDelayed(() -> {
            if (!destroyed) {
                answer.run();
            }
        }, millis);
    }

    protected abstract void onReady();

    protected int dp(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * The placeholder: a solid block with "AD" and the position id, sized in pixels (or a layout
     * constant); mark, when given, is a corner label such as "×" that reports onMark.
     */
    protected View creative(int width, int height, String mark, View.OnClickListener onClick,
                            View.OnClickListener onMark) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(0xFF1565C0);
        TextView body = new TextView(activity);
        body.setText("AD " + params.getPositionId());
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.WHITE);
        body.setOnClickListener(onClick);
        frame.addView(body, new FrameLayout.LayoutParams(width, height));
        if (mark != null) {
            TextView corner = new TextView(activity);
            corner.setText(mark);
            corner.setTextColor(Color.WHITE);
            corner.setPadding(dp(8), dp(4), dp(8), dp(4));
            corner.setOnClickListener(onMark);
            frame.addView(corner, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return frame;
    }
}
