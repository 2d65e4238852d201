/*
 * Static entry points that the game's JavaScript layer calls to drive the splash dialog, ad views,
 * store links, login and real-name checks on the Android side. Most methods post their work to a
 * main-looper Handler, so views and activities are touched on the UI thread whatever thread the
 * call arrives on. Replies go back through JsCall, which wraps a numeric type, a message code and
 * optional data into JSON for the NativeCallback handler. mMainActivity is shared by almost every
 * method and must be non-null by the time a posted runnable runs.
 */
package demo;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.VIVOAD.ModelView;
import demo.VIVOAD.VivoBannerView;
import demo.VIVOAD.VivoIconView;
import demo.VIVOAD.VivoInterstADView;
import demo.VIVOAD.VivoManagerHolder;
import demo.VIVOAD.VivoRewardVideoView;
import demo.VIVOAD.VivoSplashView;
import demo.utils.UIUtils;
import demo.utils.WindowsUtils;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JSBridge {
    public static MainActivity mMainActivity = null;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread in posting
     * order, after the calling method has already returned.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static VivoBannerView vivoBannerView = null;
    public static VivoIconView vivoIconView = null;
    /**
     * Sent to JavaScript unchanged by getChannelID.
     */
    public static int ChannelID = 2;

    /**
     * The dismissal is deferred to the UI thread, so MainActivity.mSplashDialog only has to exist
     * when the runnable runs, not when this is called.
     */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }

        });
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color; any other
     * string throws IllegalArgumentException inside the runnable on the UI thread, not in the
     * caller.
     */
    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }

        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }

        });
    }
    /**
     * The cast truncates toward zero, so 42.9 becomes 42 and -0.5 becomes 0.
     */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.setPercent((int) percent);
            }

        });
    }


    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }

        });
    }

    public static void setTips(final JSONArray tips) {
    }

    /**
     * Builds {"type":..,"mess":..,"data":..} and omits the data key when Data is null, so
     * JsCall(10007, 93009, null) sends {"type":10007,"mess":93009}. It runs on whichever thread
     * calls it.
     */
    public static void JsCall(int type, int mess, JSONObject Data) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("mess", mess);
            if(null != Data)
                json.put("data", Data);
            ExportJavaFunction.CallBackToJS(JSBridge.class,"NativeCallback",json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(double sec) {
    }

    /**
     * The argument is ignored; the reply is always type 102 with message 0.
     */
    public static void getChannelID(final JSONObject jsobject) {
        Log.d("0","安卓getChannelID getChannelID");
        m_Handler.post(new Runnable() {
            public void run() {
                JSONObject resJson = new JSONObject();
                try {
                    // With ChannelID 2, JavaScript receives
                    // {"type":102,"mess":0,"data":{"ChannelID":2}}.
                    resJson.put("ChannelID", ChannelID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("0",resJson.toString());

                JsCall(102, 0, resJson);
            }

        });
    }

    /**
     * All of id, mediaId, name and debug must be present. A missing key throws JSONException
     * before the screen-size reply or the ad manager init, so JavaScript then gets no type-100
     * reply.
     */
    public static void initBUAdSDK(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String id =  jsobject.getString("id");
                    String mediaId =  jsobject.getString("mediaId");
                    // The name and debug values are discarded, but reading them still throws when
                    // the key is absent, which makes both keys required.
                    jsobject.getString("name");
                    System.out.println("vivo id:" + id );
                    System.out.println("vivo mediaId:" + mediaId );
                    jsobject.getBoolean("debug");

                    float Width = UIUtils.getScreenWidth(mMainActivity);
                    float Height = UIUtils.getScreenHeight(mMainActivity);

                    // The screen size is sent as type 100 before VivoManagerHolder.init runs, so
                    // JavaScript gets the dimensions before ad initialisation.
                    JSONObject resJsonObj = new JSONObject();
                    resJsonObj.put("width",Width);
                    resJsonObj.put("height",Height);
                    JsCall(100, 0,resJsonObj);

                    System.out.println("初始化 vivo广告sdk");
                    VivoManagerHolder.init(mMainActivity.getApplication(),mediaId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static void addSplashAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String splashid = jsobject.getString("id");
                    Log.d("0","安卓开屏广告 ID" + splashid);
                    // The ad id reaches VivoSplashView only as the "splashid" intent extra.
                    Intent intent = new Intent(mMainActivity, VivoSplashView.class);
                    intent.putExtra("splashid", splashid);
                    mMainActivity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }


    /**
     * Runs on the calling thread, not posted. It does nothing until loadBannerAd has made the
     * banner.
     */
    public static void hideBannerAd(final JSONObject jsobject) {
        Log.d("0", "android hideBannerAd");
        if(null != vivoBannerView) {
            vivoBannerView.hide();
        }
    }

    public static void showBannerAd(final JSONObject jsobject) throws JSONException {
        Log.d("0", "showBannerAd");
    }

    public static void loadBannerAd(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String bannerid = jsobject.getString("id");
                    Log.d("0","安卓loadBanner bannerID:" + bannerid);
                    WindowsUtils.getScreenSize(mMainActivity);
                    // A load starts only when the instance from getInstance reports that it isn't
                    // showing, so a call while a banner is visible does nothing.
                    VivoBannerView vivoBanner = VivoBannerView.getInstance(mMainActivity,0,0);
                    if (vivoBanner.isShowing()){

                    }else {
                        vivoBanner.loadAD(mMainActivity, bannerid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public static void loadInterstitialAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String interstitialID = jsobject.getString("id");
                    Log.d("0","loadInterstitialAd:" + interstitialID );
                    // A fresh view is created on each call and no reference is kept, so this class
                    // cannot later reach that interstitial.
                    new VivoInterstADView().loadvideoAD(mMainActivity,interstitialID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public static void closeInterstitialAd(JSONObject jsobject) {

    }

    public static void showInterstitialAd(JSONObject jsobject) {

    }

    public static void closeRewardvideoAd(JSONObject jsobject) {

    }

    public static void closeFullScreenvideoAd(JSONObject jsobject) {

    }

    public static void loadRewardvideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String rewardVideoID = jsobject.getString("id");
                    System.out.println("激励视频id:" + rewardVideoID );
                    // As with interstitials, each call makes a new reward view that this class
                    // keeps no hold on.
                    new VivoRewardVideoView().loadAD(mMainActivity, rewardVideoID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public static void showRewardvideoAd(JSONObject jsobject) {

    }

    public static void loadFullScreenVideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    jsobject.getString("splashid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public static void showFullScreenVideoAd(JSONObject jsobject) {

    }


    /**
     * Every exception, including a missing "id", is caught and printed here, so JavaScript sees no
     * error.
     */
    public static void openAppStore(JSONObject jsobject) {
        try {
            String app_id = jsobject.getString("id");
            openTapTap(app_id);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void openTapTapWeb(String app_id ) {
        String uri = "https://www.taptap.com/app/" + app_id;
        openWeb(uri);
    }

    /**
     * Runs on the calling thread; System.exit(0) ends the process right after finish() is
     * requested, so lifecycle callbacks that would follow finish() may not get to run.
     */
    public static void finishapp(final JSONObject jsobject) {
        mMainActivity.finish();
        System.exit(0);
    }


    /**
     * With no package set, the system chooses which installed app handles the URI.
     */
    private static void openWeb (String uri){
        Intent openURL = new Intent();
        openURL.setData(Uri.parse(uri));
        openURL.setAction(Intent.ACTION_VIEW);
        mMainActivity.startActivity(openURL);
    }

    /**
     * Falls back in order: app not installed, or the deep link has no handling activity, or any
     * exception, each leads to the store web page. When the package is missing, getPackageInfo
     * throws NameNotFoundException, so that case goes through the catch rather than the null
     * check.
     */
    public static void openTapTap(String app_id) {
        try {
            PackageInfo packageInfo = mMainActivity.getPackageManager().getPackageInfo("com.taptap", 0);
            if (packageInfo != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.com/app?app_id=" + app_id + "&source=outer|update"));
                // An empty list means no installed activity accepts this deep link, which would
                // make startActivity fail.
                List<ResolveInfo> list = mMainActivity.getPackageManager().queryIntentActivities(intent, 0);
                if (!list.isEmpty()) {
                    mMainActivity.startActivity(intent);
                } else {
                    openTapTapWeb(app_id);
                }
            } else {
                openTapTapWeb(app_id);
            }
        } catch (Exception e) {
            openTapTapWeb(app_id);
            e.printStackTrace();
        }
    }


    public static void showNativeAD(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String nativeID = jsonObject.getString("id");
                    Log.d("0","安卓原生ID:" + nativeID );
                    // getInstance returns a shared view; a new native ad loads only while it
                    // reports not showing.
                    ModelView modelView = ModelView.getInstance();
                    if(!modelView.IsShowing()){
                        modelView.loadNativeExpress(nativeID, mMainActivity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    public static void showIconAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            public void run() {
                try {
                    String iconID =  jsobject.getString("id");
                    // Created once and kept in the static field so hideIconAD reaches the same
                    // view; later calls reload into it.
                    if(vivoIconView == null){
                        vivoIconView = new VivoIconView();
                    }
                    vivoIconView.loadAD(mMainActivity,iconID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Runs on the calling thread, not posted; before the first showIconAD has created the view it
     * only logs.
     */
    public static void hideIconAD(final JSONObject jsobject) {
        Log.d("0", "hideIconAD 1");
        if(null != vivoIconView) {
            Log.d("0", "hideIconAD 2");

            vivoIconView.hide();
        }
    }


    public static void initSDK(final JSONObject jsobject) throws JSONException {
        Log.d("VIVO","initSDK 初始化");
        // The id is read on the calling thread, so a missing key throws JSONException to the
        // caller and nothing is posted.
        final String appid = jsobject.getString("id");
        m_Handler.post(new Runnable() {
            public void run() {
                mMainActivity.sdkLogin(appid);
            }

        });
    }

    public static void Initname(final JSONObject jsonObject) {


        m_Handler.post(new Runnable() {
            public void run() {
                // Only a verified user aged 18 or more gets JsCall(10007, 93009, null); age 17, an
                // unverified result or a failed query all finish the activity.
                VivoUnionSDK.getRealNameInfo(mMainActivity,new VivoRealNameInfoCallback(){
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealname, int age) {
                        if (isRealname){
                            if (age >= 18){
                                Log.d("VIVO","正常登录游戏");
                                JsCall(10007, 93009, null);

                            }else{
                                mMainActivity.finish();
                            }
                        }else{

                            mMainActivity.finish();
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {

                        mMainActivity.finish();
                    }
                });

            }

        });
    }

}
