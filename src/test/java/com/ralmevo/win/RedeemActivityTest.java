/*
 * Tests Redeem_Activity's form and payout under Robolectric, seeding the balance under total_money
 * before each activity is built. A valid PayPal payout shows a success dialog once the looper is
 * advanced, and it lowers the balance only when the dialog's OK button is pressed. Bad fields give
 * a toast and no dialog, and a balance below 5000 or an amount above the balance is refused by a
 * dialog while the balance stays.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevo.win.account_handler.Pref_Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the balance first so it is already stored when the activity is built and set up, then
     * fills the three fields; callers choose the method and press redeem.
     */
    private Redeem_Activity redeem(String balance, String mobile, String mail, String amount) {
        Pref_Manager.putString(app, "total_money", balance);
        Redeem_Activity redeem = Robolectric.buildActivity(Redeem_Activity.class).setup().get();
        redeem.edt_mobile.setText(mobile);
        redeem.edt_mail.setText(mail);
        redeem.edt_ammount.setText(amount);
        return redeem;
    }

    @Test
    public void payoutByPaypalLowersTheBalanceAfterTheSuccessButton() {
        Redeem_Activity redeem = redeem("6000", "9876543210", "asha@mail.com", "1500");
        redeem.img_paypal.performClick();
        // Choosing PayPal shows its selection mark and hides Paytm's.
        assertTrue(redeem.img_paypal_sel.isShown());
        assertFalse(redeem.img_paytm_sel.isShown());
        redeem.bt_redeem.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Your Amount Is Added To Your Paypal Account.", ((TextView) success.findViewById(R.id.txt_second)).getText().toString());
        // The balance is still 6000 before OK is pressed; the button then deducts 6000 - 1500 =
        // 4500 and refreshes the label.
        assertEquals("6000", Pref_Manager.getString(app, "total_money", "0"));
        success.findViewById(R.id.btn_ok).performClick();
        assertEquals("4500", Pref_Manager.getString(app, "total_money", "0"));
        assertEquals("₹ 4500", redeem.txt_total_balance.getText().toString());
    }

    @Test
    public void formChecksRefuseWithAToastAndNoDialog() {
        // Each row holds mobile, mail, amount and the expected toast. The rows cover an empty
        // mobile, a 5-digit number, a mail without @ and a zero amount, each against a 6000
        // balance.
        String[][] forms = {
                {"", "asha@mail.com", "100", "Please enter all required field"},
                {"98765", "asha@mail.com", "100", "Please enter correct 10 digit number"},
                {"9876543210", "asha.mail.com", "100", "Invalid email address"},
                {"9876543210", "asha@mail.com", "0", "Please enter correct amount"}};
        for (String[] form : forms) {
            redeem("6000", form[0], form[1], form[2]).bt_redeem.performClick();
            assertEquals(form[3], ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("6000", Pref_Manager.getString(app, "total_money", "0"));
        }
    }

    @Test
    public void balanceUnder5000OrAmountOverBalanceIsRefusedByDialog() {
        // 4999 is one below the 5000 floor, so even an amount of 100 is refused with the try-later
        // dialog, which that dialog's button dismisses.
        redeem("4999", "9876543210", "asha@mail.com", "100").bt_redeem.performClick();
        Dialog tryLater = ShadowDialog.getLatestDialog();
        assertNotNull(tryLater.findViewById(R.id.btn_try_later));
        tryLater.findViewById(R.id.btn_try_later).performClick();
        assertFalse(tryLater.isShowing());

        // 7000 is above the 6000 stored, so the dialog shows the not-enough text, the opps title
        // and the smiley image, and idling afterwards leaves the balance as it was.
        redeem("6000", "9876543210", "asha@mail.com", "7000").bt_redeem.performClick();
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.you_have_not_enough_money), ((TextView) notEnough.findViewById(R.id.txt_second)).getText().toString());
        assertEquals(app.getString(R.string.opps), ((TextView) notEnough.findViewById(R.id.txt_Congratulation)).getText().toString());
        assertEquals(R.drawable.img_smily, shadowOf(((ImageView) notEnough.findViewById(R.id.gift_ico)).getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("6000", Pref_Manager.getString(app, "total_money", "0"));
    }
}
