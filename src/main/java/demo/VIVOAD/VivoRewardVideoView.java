/*
 * Loads a vivo rewarded video and plays it as soon as it is ready, then reports the result to the
 * script side through JSBridge.JsCall. loadAD stores the activity and creates the ad with
 * videoAdListener. onAdReady calls showad, which plays the ad on that stored activity. Failure
 * sends one code pair and reward verification sends another, while show, close and click send
 * nothing.
 */
package demo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.JSBridge;

public class VivoRewardVideoView{
    private static final String TAG = "RewardVideo";
    private AdParams.Builder builder;
    private Activity mactivity;
    private UnifiedVivoRewardVideoAd vivoVideoAd;

    public void showad() {
        // Until loadAD has created an ad, showad does nothing.
        if (this.vivoVideoAd!=null) {
            this.vivoVideoAd.showAd(mactivity);
        }
    }

    private UnifiedVivoRewardVideoAdListener videoAdListener=new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdShow() {}

        @Override
        public void onAdReady() {
            showad();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "错误码：" + vivoAdError.getCode()+"===错误消息："+vivoAdError.getMsg());
            JSBridge.JsCall(10004,93007,null);
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
        @Override
        public void onAdClick() {

        }
        /**
         * 奖励校验回调
         */
        @Override
        public void onRewardVerify() {
            JSBridge.JsCall(10004,93006,null);
        }
    };
    public void loadAD(Activity activity, String VIDEO_POSITION_ID) {
        mactivity=activity;
        builder=new AdParams.Builder(VIDEO_POSITION_ID);
        // Each call replaces the previous ad object, so only the newest load can be shown.
        vivoVideoAd = new UnifiedVivoRewardVideoAd(mactivity, builder.build(), videoAdListener);
        vivoVideoAd.loadAd();
    }

    private void initView(){}
}
