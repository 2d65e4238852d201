// Stand-in for the vivo union SDK, the account and real-name service (stubs/, not the real SDK).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * It has no account: the real-name lookup fails, unless a test's own call has put a verified
 * account after the app signed in. State belongs to the app that started the SDK.
 */
public class VivoUnionSDK {
    private static Context initialised;
    private static Context signedIn;
    private static boolean hasAccount;
    private static boolean realName;
    private static int age;

    public static void initSdk(Context context, String appId, boolean debug) {
        initialised = appId == null || appId.isEmpty() ? null : context.getApplicationContext();
    }

    public static void login(Activity activity) {
        signedIn = initialised == activity.getApplicationContext() ? initialised : null;
        hasAccount = false;
    }

    /** For tests only: the signed-in player's real-name state and age; ignored before sign-in. */
    public static void putVerifiedAccount(boolean isRealname, int playerAge) {
        if (signedIn != null) {
            hasAccount = true;
            realName = isRealname;
            age = playerAge;
        }
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        boolean known = hasAccount && signedIn == activity.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (known) {
                callback.onGetRealNameInfoSucc(realName, age);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }
}
