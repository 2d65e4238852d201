package demo.VIVOAD;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Starts the vivo ad SDK once the script has given the media id; no ad loads before that.
 */
public class VivoManagerHolder {
    /**
     * Must run before any ad is requested. Requests made earlier report failure.
     */
    public static void init(Application application, String mediaId) {
        VivoAdManager.init(application, mediaId);
    }
}
