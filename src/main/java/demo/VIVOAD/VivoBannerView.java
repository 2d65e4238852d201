package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.igame.mfsflymn.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import demo.JSBridge;
import demo.utils.WindowsUtils;

/**
 * Banner shown in a non-focusable popup anchored at the bottom center of parent; width and height
 * are its size in dp.
 */
public class VivoBannerView extends PopupWindow {
    private static final String TAG = "Banner";
    private VivoBannerView self=this;
    private Activity activity;
    private View parent;
    private FrameLayout flContainer;
    private UnifiedVivoBannerAd unifiedVivoBannerAd;
    private AdParams UnadParams;
    View adView;
    public void showad() {
        Log.d("0", "安卓loadBanner showad addView");
        // Container is emptied before the new view is added, because each 30 s refresh delivers a
        // view through onAdReady again.
        this.flContainer.removeAllViews();
        if (this.adView!=null){
            this.flContainer.addView(adView);
        }
        this.flContainer.setVisibility(View.VISIBLE);
        this.showAtLocation(this.parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }
    public VivoBannerView(Activity context,int width, int height, View parent) {
        super(context);
        this.activity=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.parent=parent;
        View view= inflater.inflate(R.layout.vivobannerad, null);
        this.flContainer=view.findViewById(R.id.fl_container);
        setContentView(view);
        // A side of 0 dp wraps the ad instead of making the popup 0 pixels.
        this.setWidth(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : WindowsUtils.dp2px(width));
        this.setHeight(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : WindowsUtils.dp2px(height));
        // Not focusable and not outside-touchable, so touches and keys keep reaching the activity
        // beneath.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
    }

    /**
     * The one banner the bridge keeps, made on first use with the activity's decor view as parent;
     * hide() clears it, so the next call makes a new one.
     */
    public static VivoBannerView getInstance(Activity activity, int width, int height) {
        if (JSBridge.vivoBannerView == null) {
            JSBridge.vivoBannerView = new VivoBannerView(activity, width, height, activity.getWindow().getDecorView());
        }
        return JSBridge.vivoBannerView;
    }

    public void hide() {
        // Runs on the UI thread because dismissing and changing view visibility must happen there.
        activity.runOnUiThread( new Runnable() {
            public void run() {
                // Clears the shared bridge reference first, so later bridge calls no longer reach
                // this banner.
                JSBridge.vivoBannerView=null;
                flContainer.setVisibility(View.INVISIBLE);

                // A second hide (a close followed by a failure, or two posted hides) finds the ad
                // already gone.
                if (unifiedVivoBannerAd != null) {
                    unifiedVivoBannerAd.destroy();
                    unifiedVivoBannerAd=null;
                }
                self.dismiss();
            }
        });
    }
    UnifiedVivoBannerAdListener adListener=new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onBannerAdReady");
            adView=view;
            showad();
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClosed");
            // Notifies the script side with code 10006/93001 before tearing down the banner.
            JSBridge.JsCall(10006,93001,null);
            hide();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onBannerAdFailed：" + vivoAdError.toString());
            hide();
        }

        @Override
        public void onAdClick() {

        }
    };
    public void loadAD(Activity activity, String BANNER_POSITION_ID) {
        AdParams.Builder builder=new AdParams.Builder(BANNER_POSITION_ID);
        // The banner reloads every 30 seconds while it stays attached.
        builder.setRefreshIntervalSeconds(30);
        UnadParams = builder.build();
        unifiedVivoBannerAd = new UnifiedVivoBannerAd(activity, UnadParams, adListener);
        unifiedVivoBannerAd.loadAd();
    }

}
