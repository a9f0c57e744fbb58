/*
 * Builds Home_Activity under Robolectric, clicks each of its three buttons in turn and checks the
 * component of the intent that each click started.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachControlOpensItsScreen() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.bt_spin.performClick();
        // getNextStartedActivity removes the intent it returns, so each later assertion sees only
        // the intent from its own click.
        assertEquals(Spin_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.bt_scratch.performClick();
        assertEquals(Scratch_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.bt_redeem.performClick();
        assertEquals(Redeem_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
