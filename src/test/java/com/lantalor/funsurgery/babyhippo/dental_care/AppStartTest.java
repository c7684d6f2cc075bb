/*
 * Starts the app the way the launcher does and prints the visible texts of each screen. It checks
 * that the splash is finishing and has started the main menu after five seconds. It then checks
 * that the menu shows Start, Privacy, Share and Rate.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's start in its host: README's start command runs this test alone. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherReachesMainMenuAfterSplash() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the package's launcher entry, so the splash is built with
        // the same intent a real launch uses.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = Robolectric.buildActivity(SplashamylActivity.class, launch).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainamylActivity.class.getName(), next.getComponent().getClassName());
        // The main menu is built from the exact intent the splash started.
        Activity main = Robolectric.buildActivity(MainamylActivity.class, next).setup().get();
        List<String> texts = print(main);
        assertTrue(texts.containsAll(List.of("Start", "Privacy", "Share", "Rate")));
    }

    /**
     * Prints the texts to the test output and also returns them for the assertions.
     */
    private static List<String> print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so their labels are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked depth-first in child order, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
