package demo;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The game screen. The script reaches it through JSBridge; the loading splash dialog covers it
 * until the script hides that.
 */
public class MainActivity extends Activity {
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge reaches the game through this static field. Each new MainActivity replaces
        // the one before.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }

    /**
     * Starts the vivo union SDK with the game's app id and signs the player in.
     */
    public void sdkLogin(String appid) {
        // The SDK is initialised before login is called.
        VivoUnionSDK.initSdk(this, appid, false);
        VivoUnionSDK.login(this);
    }
}
