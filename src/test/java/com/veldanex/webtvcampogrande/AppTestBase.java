package com.veldanex.webtvcampogrande;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.veldanex.webtvcampogrande.ui.main.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stationbackend.StationBackend;

/**
 * Drives the app as its user does under Robolectric: starts MainActivity against the backend
 * stand-in and reads or taps the settings rows on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StationBackend backend;

    /** Starts the app against a backend serving this JSON, or one that is down when it is null. */
    protected ActivityController<MainActivity> start(String socialLinksJson) throws Exception {
        // String.valueOf turns null into "null", so a server always starts; for null it is stopped
        // at once, leaving a port nothing answers on.
        backend = new StationBackend(String.valueOf(socialLinksJson));
        if (socialLinksJson == null) {
            backend.stop();
        }
        // Must come before setup, because the repository reads this property when the app builds
        // it.
        System.setProperty("api.base.url", backend.baseUrl());
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopBackendAndNightMode() {
        // Every test must call start first, or backend is still null here.
        backend.stop();
        // The default night mode is process-wide, so resetting it keeps a dark-mode test from
        // affecting later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Runs the main looper until the spinner hides or two seconds pass; true when it hid. */
    protected static boolean awaitLinks(MainActivity activity) throws InterruptedException {
        // 100 rounds of 20 ms come to about two seconds.
        for (int i = 0; i < 100; i++) {
            // Runs tasks posted to the main thread, such as a LiveData postValue; the request
            // itself runs on another thread, so the loop also sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The rows of each category on screen, e.g. "Geral", "  Dark/Light Mode [off]", "  Facebook". */
    protected static List<String> screen(MainActivity activity) {
        List<String> lines = new ArrayList<>();
        ViewGroup categories = activity.findViewById(R.id.settings_recycler_view);
        // Only children of the RecyclerView are read, so rows not laid out on screen are missing
        // from the list.
        for (int c = 0; c < categories.getChildCount(); c++) {
            View category = categories.getChildAt(c);
            lines.add(((TextView) category.findViewById(R.id.category_title)).getText().toString());
            ViewGroup rows = category.findViewById(R.id.child_recycler_view);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView title = rows.getChildAt(r).findViewById(R.id.settings_title);
                CompoundButton toggle = rows.getChildAt(r).findViewById(R.id.setting_switch);
                // A row whose switch is hidden gets no suffix, e.g. "  Facebook".
                lines.add("  " + title.getText() + (toggle.getVisibility() != View.VISIBLE ? ""
                        : toggle.isChecked() ? " [on]" : " [off]"));
            }
        }
        return lines;
    }

    /** The on-screen row with this title. */
    protected static View row(MainActivity activity, String title) {
        ViewGroup categories = activity.findViewById(R.id.settings_recycler_view);
        for (int c = 0; c < categories.getChildCount(); c++) {
            ViewGroup rows = categories.getChildAt(c).findViewById(R.id.child_recycler_view);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView rowTitle = rows.getChildAt(r).findViewById(R.id.settings_title);
                if (rowTitle.getText().toString().equals(title)) {
                    return rows.getChildAt(r);
                }
            }
        }
        throw new AssertionError("No row titled " + title);
    }

    /** Taps the row and returns the intent of the activity it started, or null. */
    protected static Intent tap(MainActivity activity, String title) {
        row(activity, title).performClick();
        // This consumes the recorded intent, so each tap sees only what it started itself.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes started intents resolve, with a browser as the only app, for web links. */
    protected static void onlyBrowserInstalled() {
        Application application = RuntimeEnvironment.getApplication();
        // From now on an intent that nothing resolves throws ActivityNotFoundException instead of
        // being recorded, so the app's fallbacks run.
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // Only http and https VIEW intents resolve; market:, twitter: and app-pinned intents do
        // not.
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);
    }
}
