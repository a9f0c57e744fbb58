/*
 * Drives Login_Activity's form under Robolectric. A form with only a name must give the toast and
 * leave no saved user and no started activity. A full form must store both values, open
 * Home_Activity and finish the login screen.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.ralmevo.win.account_handler.Pref_Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * This is the same application context the activity saves through, so Pref_Manager reads here
     * what the click stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyFieldIsRefusedAndNothingSaved() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.edt_name.setText("Asha");
        login.bt_login.performClick();
        assertEquals("Please enter all required field", ShadowToast.getTextOfLatestToast());
        assertFalse(Pref_Manager.isUserExist(app));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void filledFormSavesUserAndOpensHome() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.edt_name.setText("Asha");
        login.edt_mobile.setText("9876543210");
        login.bt_login.performClick();
        assertTrue(Pref_Manager.isUserExist(app));
        // Reads the raw value under SaveLoginUserDetails in the RalmeVoWin preferences; the check
        // only looks for both strings inside it, so it does not depend on how User_Login is
        // stored.
        String saved = app.getSharedPreferences("RalmeVoWin", Context.MODE_PRIVATE).getString("SaveLoginUserDetails", "");
        assertTrue(saved, saved.contains("Asha") && saved.contains("9876543210"));
        assertEquals(Home_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
