/*
 * Checks the two switches of the Geral category. Each tap should store a Boolean under the
 * fragment's key. The notifications switch also sets OneSignal's push state, and the dark mode
 * switch recreates the screen in night or day. A last test stores choices first and reads them
 * back on start.
 */
package com.veldanex.webtvcampogrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.res.Configuration;
import android.widget.CompoundButton;

import com.onesignal.OneSignal;
import com.veldanex.webtvcampogrande.data.preferences.PrefManager;
import com.veldanex.webtvcampogrande.ui.main.MainActivity;
import com.veldanex.webtvcampogrande.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SwitchesTest extends AppTestBase {

    private static Object stored(String key) {
        // A new PrefManager reads the same preferences file the app writes; null as default tells
        // a missing key apart from false.
        return new PrefManager<>(RuntimeEnvironment.getApplication()).get(key, null);
    }

    private static CompoundButton switchOf(MainActivity activity, String title) {
        return row(activity, title).findViewById(R.id.setting_switch);
    }

    /**
     * Reads the night bits of the current resource configuration, so the check follows the mode
     * the activity now runs in.
     */
    private static boolean isNight(MainActivity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void notificationsSwitchStoresTheChoiceAndTurnsPushOffAndOn() throws Exception {
        MainActivity activity = start("{}").get();

        // The switch starts on, so the first tap turns notifications off.
        switchOf(activity, "Aceitar Notificações").performClick();
        assertEquals(false, stored(SettingsFragment.NOTIFICATIONS_KEY));
        assertTrue(OneSignal.pushDisabled);

        switchOf(activity, "Aceitar Notificações").performClick();
        assertEquals(true, stored(SettingsFragment.NOTIFICATIONS_KEY));
        assertFalse(OneSignal.pushDisabled);
    }

    @Test
    public void darkModeSwitchStoresTheChoiceAndRecreatesTheScreenInNightAndDay() throws Exception {
        // Every check calls controller.get() afresh rather than holding one activity, since the
        // mode change recreates the screen.
        ActivityController<MainActivity> controller = start("{}");

        switchOf(controller.get(), "Dark/Light Mode").performClick();
        assertEquals(true, stored(SettingsFragment.DARK_MODE_KEY));
        // Idles the main looper so pending work from the mode change runs before the checks.
        idleMainLooper();
        assertTrue(isNight(controller.get()));
        // After recreation the switch is expected to show the stored value, not its default.
        assertTrue(switchOf(controller.get(), "Dark/Light Mode").isChecked());

        switchOf(controller.get(), "Dark/Light Mode").performClick();
        assertEquals(false, stored(SettingsFragment.DARK_MODE_KEY));
        idleMainLooper();
        assertFalse(isNight(controller.get()));
    }

    @Test
    public void switchesShowTheStoredChoicesWhenTheAppStartsAgain() throws Exception {
        // Stored before start, so the fragment's first read finds them, as after a restart.
        new PrefManager<>(RuntimeEnvironment.getApplication()).set(SettingsFragment.NOTIFICATIONS_KEY, false);
        new PrefManager<>(RuntimeEnvironment.getApplication()).set(SettingsFragment.DARK_MODE_KEY, true);

        ActivityController<MainActivity> controller = start("{}");
        idleMainLooper();

        // Index 0 is the Geral title, so entries 1 and 2 are the notifications and dark mode rows.
        assertEquals("  Aceitar Notificações [off]", screen(controller.get()).get(1));
        assertEquals("  Dark/Light Mode [on]", screen(controller.get()).get(2));
        assertTrue(isNight(controller.get()));
    }
}
