/*
 * Loads a vivo native template ad into a container inflated from a layout and laid over the
 * activity's content, and tracks whether that ad counts as showing. getInstance hands out one
 * shared instance that starts out not showing. loadNativeExpress builds the request, adds the
 * container, sets showing to true and then asks for the ad. expressListener then fills the
 * container when the ad is ready; failure, click or close clear the flag, and click or close also
 * empty the container and destroy the ad view. ll_native and nativeExpressView are shared between
 * the loader and the callbacks, so a load must come before any callback can use the container.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.igame.mfsflymn.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.text.DecimalFormat;

public class ModelView {

    String TAG="ModelView";
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    LinearLayout ll_native;//广告控件
    private VivoNativeExpressView nativeExpressView;//显示的广告

    /**
     * Holds the shared instance that getInstance creates on its first call; the constructor is
     * public, so other instances can still exist beside it.
     */
    private static ModelView modelView;

    /**
     * Set to true when a load starts and set back to false by failure, click or close; it is not
     * cleared while the ad is ready but not yet shown.
     */
    private boolean showing;
    private FrameLayout.LayoutParams layoutParams;

    public ModelView(boolean showing){
        this.showing=showing;
    }

    public boolean IsShowing(){
        return showing;
    }

    public static ModelView getInstance(){
        if (modelView==null){
            modelView = new ModelView(false);
        }
        return modelView;
    }
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        /**
         * 模板广告加载成功，广告物料准备完毕
         *
         * @param adView
         */
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.e("原生模板广告","onAdReady................");
            // A null view is ignored, so the container stays empty and showing stays true until
            // some later callback clears it.
            if (adView != null) {
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(naMediaListener);
                // Clearing first keeps a single ad view in the container even when an earlier ad's
                // view is still attached.
                ll_native.removeAllViews();
                ll_native.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        /**
         * 广告请求失败
         */
        @Override
        public void onAdFailed(VivoAdError errorMsg) {
            Log.e("原生模板广告","onAdFailed................"+errorMsg);
            // Only the flag is reset; the empty container stays attached to the activity's
            // content.
            showing=false;
        }

        /**
         * 广告被点击
         */
        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.e("原生模板广告","onAdClick................");
            // A click ends the ad the same way a close does: the container is emptied, the current
            // view is destroyed and the flag is cleared.
            ll_native.removeAllViews();
            if (nativeExpressView != null) {
                nativeExpressView.destroy();
            }
            showing=false;
        }

        /**
         * 广告曝光
         */
        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.e("原生模板广告","onAdShow................");
        }

        /**
         * 广告被用户关闭
         */
        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.e("原生模板广告","onAdClose................");
            ll_native.removeAllViews();
            if (nativeExpressView!=null){
                nativeExpressView.destroy();
            }
            showing=false;
        }
    };
    //设置播放回调
    private MediaListener naMediaListener = new MediaListener() {
        @Override//视频开始播放
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override//视频暂停
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause................");
        }

        @Override//视频播放
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay................");
        }

        @Override//视频播放失败
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
        }

        @Override//视频播放完毕
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion................");
        }

        @Override//广告视频素材缓存成功
        public void onVideoCached() {
            Log.e(TAG, "onVideoCached................");
        }
    };

    /**
     * 创建原生模板广告实例对象
     */
    public void loadNativeExpress(String ID,Activity act) {
        Log.e("原生模板广告","id:"+ID);
        AdParams.Builder builder = new AdParams.Builder(ID);
        float density = act.getResources().getDisplayMetrics().density;
        // Width is 100 dp turned into pixels and rounded to a whole number, for example density
        // 2.75 gives 275.2, which formats to "275", so the width is 275.
        builder.setNativeExpressWidth(Integer.parseInt(new DecimalFormat("0").format(100*density+0.2f)));
        AdParams adParams = builder.build();
        nativeExpressAd = new UnifiedVivoNativeExpressAd(act, adParams, expressListener);
        // Inflating with a null root leaves the container without layout params, so the ones built
        // next are the ones addContentView uses.
        ll_native = (LinearLayout) act.getLayoutInflater().inflate(R.layout.modelnative, null);
        // The container wraps its content and is centered with a 10 px top margin.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.topMargin=10;
        act.addContentView(ll_native, layoutParams);
        // The flag turns true before the ad result is known, so a pending load already counts as
        // showing.
        showing=true;
        nativeExpressAd.loadAd();//加载广告接口
    }

}
