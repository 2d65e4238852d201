/*
 * Runs an activity that shows a vivo splash ad and finishes itself when the ad fails, is skipped
 * or times out. onCreate reads the ad position id from the intent's "splashid" extra, builds the
 * request parameters, then creates and loads the ad. onAdReady puts the ad view into the layout's
 * container. The back button is ignored, and once the activity has been paused, its next resume
 * finishes it, so returning to it ends the splash.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.igame.mfsflymn.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VivoSplashView extends Activity {
    private static final String TAG = "Splash";
    private View adView;
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private String splashid;
    /**
     * This flag is set in onPause and read in onResume; the first resume after onCreate still sees
     * false, so the splash is not closed on start.
     */
    private boolean isForceMain=false;

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow: ");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed:"+vivoAdError.getCode()+"==="+vivoAdError.getMsg());
            finish();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady: ");
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick: ");
        }

        @Override
        public void onAdSkip() {
            // The view is dropped, so a later showAd adds nothing to the container.
            adView = null;
            Log.d(TAG, "onAdSkip: ");
            finish();
        }

        @Override
        public void onAdTimeOver() {
            adView = null;
            Log.d(TAG, "onAdTimeOver: ");
            finish();
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContainerView = findViewById(R.id.container_splash_ad_view);
        splashid=getIntent().getStringExtra("splashid");
        // This has to run after splashid is read, because the builder takes it, and before the ad
        // is created, or adParams would still be null.
        initLandscapeParams();
        splashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }
    private void initLandscapeParams() {
        AdParams.Builder builder = new AdParams.Builder(splashid);
        //设置开屏广告超时时间
        builder.setFetchTimeout(4000);
        //设置微信appid
        builder.setWxAppid("自己媒体申请的微信 appid");
        //设置开屏广告拉取方向为横屏
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }
    private void goToMainActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {//禁用返回按钮
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain){
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain=true;
    }


    private void showAd() {
        // Because of this null check, a showAd call after a skip or a timeout leaves the container
        // as it is.
        if (adView != null) {
            mContainerView.removeAllViews();
            //将广告视图添加到开屏视图
            mContainerView.addView(adView);
        }
    }
    protected int getLayoutRes() {
        return 0;
    }
}
