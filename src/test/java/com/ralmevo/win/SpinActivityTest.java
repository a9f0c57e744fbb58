/*
 * Tests Spin_Activity under Robolectric by tapping the spin button and advancing the main looper
 * so the spin can finish. A result dialog appears, and nothing is paid until its add_money button
 * is pressed. A second tap mid-spin starts nothing. Spins are counted under a key built from
 * App_Constant.DATE plus spin_counter, so a counter under an older date does not count. With no
 * network, a tap shows an alert instead.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.utils.App_Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Spin_Activity openAndSpin() {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        spin.bt_spinnow.performClick();
        // Five seconds of looper time let the spin run to its result before the caller inspects
        // dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return spin;
    }

    @Test
    public void spinPaysTheSegmentAmountAfterTheDialogButton() {
        Spin_Activity spin = openAndSpin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("₹ 1", ((TextView) dialog.findViewById(R.id.data_coin)).getText().toString());
        // The balance stays 0 until add_money is pressed; after that it is 1 and the remaining
        // spins drop from 30 to 29.
        assertEquals("0", Pref_Manager.getString(app, "total_money", "0"));
        dialog.findViewById(R.id.add_money).performClick();
        assertEquals("1", Pref_Manager.getString(app, "total_money", "0"));
        assertEquals("29", spin.txt_spin_remain.getText().toString());
    }

    @Test
    public void aTapWhileTheWheelTurnsStartsNoSecondSpin() {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        for (int tap = 0; tap < 2; tap++) {
            // These are real down and up touches one second apart, so the second tap lands while
            // the first spin is still running.
            spin.bt_spinnow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            spin.bt_spinnow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A single dialog, a re-enabled button and a counter of 1 under today's key show that the
        // second tap was ignored.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.add_money).performClick();
        assertTrue(spin.bt_spinnow.isEnabled());
        assertEquals(1, Pref_Manager.getInt(app, App_Constant.DATE + "spin_counter", 0));
    }

    @Test
    public void thirtySpinsADayThenTheCountRestartsTheNextDay() {
        // a counter left under an earlier day's key no longer counts
        App_Constant.DATE = "01-Jan-2020";
        Pref_Manager.putInt(app, "01-Jan-2020spin_counter", 30);
        // remain_spin is zeroed too, yet the screen shows 30, so neither stale value limits the
        // new day.
        Pref_Manager.putInt(app, "remain_spin", 0);
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        assertEquals("30", spin.txt_spin_remain.getText().toString());

        // This is written under App_Constant.DATE as it stands after that activity started, so
        // today's 30 spins are used up and the next tap gives the limit toast, 0 remaining and no
        // dialog.
        Pref_Manager.putInt(app, App_Constant.DATE + "spin_counter", 30);
        spin = openAndSpin();
        assertEquals("Your daily spin Limit complete.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", spin.txt_spin_remain.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutNetworkATapAlertsAndDoesNotSpin() {
        // No active network info makes the device look offline, so the tap gives the alert, the
        // wheel gets no animation and the count stays at 30.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Spin_Activity spin = openAndSpin();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.internet_connection), shadowOf(alert).getMessage().toString());
        assertTrue(alert.isShowing());
        assertNull(spin.img_spin_wheel.getAnimation());
        assertEquals("30", spin.txt_spin_remain.getText().toString());
    }
}
