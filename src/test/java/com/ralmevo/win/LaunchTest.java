/*
 * Finds the launcher activity through the package manager instead of naming it, starts it, and
 * steps the main looper's clock to check the timing of its route. Nothing may start within 2500
 * ms, and by 3000 ms it must be finishing and have started its next screen. The two tests differ
 * only in whether a user was saved first.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.account_handler.User_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app from the launcher activity that the manifest declares and lets it route. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Class<?> launchAndRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity that entry declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // peek leaves the started-activity queue as it is, so this check at 2500 ms consumes
        // nothing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(splash.isFinishing());
        Class<?> next = Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        System.out.println("Launched " + launcher.getSimpleName() + ", routed after 3 s to " + next.getSimpleName());
        return next;
    }

    @Test
    public void withoutSavedUserSplashRoutesToLogin() throws Exception {
        assertEquals(Login_Activity.class, launchAndRoute());
    }

    @Test
    public void withSavedUserSplashRoutesToHome() throws Exception {
        // The user is saved before launchAndRoute, so it already exists when the launcher activity
        // starts.
        Pref_Manager.saveLoginUser(new User_Login("Asha", "9876543210"), RuntimeEnvironment.getApplication());
        assertEquals(Home_Activity.class, launchAndRoute());
    }
}
