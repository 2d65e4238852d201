// Stand-in for the vivo ad SDK's start (stubs/, not the real SDK).
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;

public class VivoAdManager {
    private static Application started;

    /** Starts the SDK for this app; an empty media id leaves it unstarted. */
    public static void init(Application application, String mediaId) {
        started = mediaId == null || mediaId.isEmpty() ? null : application;
    }

    /** Whether the app that this activity belongs to started the SDK. */
    public static boolean isStarted(Activity activity) {
        return started != null && started == activity.getApplication();
    }
}
