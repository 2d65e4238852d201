/*
 * Covers the privacy screen's two launch paths. Clicking agree stores the "agree" key, finishes
 * the screen and starts MainActivity. When the key is already stored, the screen finishes and
 * starts MainActivity with no click at all. Each test gets fresh preferences, so the first test
 * starts without the key.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.igame.mfsflymn.R;

import demo.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Test
    public void agreeStoresConsentAndStartsTheGame() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        activity.findViewById(R.id.agree).performClick();

        // Only the key's presence is checked, which is what SPUtils.contains reports.
        assertTrue(SPUtils.contains(activity, "agree"));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launchWithConsentStoredGoesStraightOn() {
        // Stored before the activity is built, so its onCreate already finds the consent.
        SPUtils.put(RuntimeEnvironment.getApplication(), "agree", true);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
