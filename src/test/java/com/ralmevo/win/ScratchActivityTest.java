/*
 * Tests Scratch_Activity's daily deck under Robolectric. Each test seeds Pref_Manager, either with
 * today's date through Controller.CurrentDate_Check plus a Card_list of amounts, or with a past
 * date. It then builds the activity and strokes the card in lin_scratch until its cover is gone.
 * The checks are that a win is credited only by the dialog's add_money button, that the remaining
 * count holds across reopening, that a new day deals thirty cards, and that the last card ends
 * with the trophy and a limit toast.
 */
package com.ralmevo.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.account_handler.ScratchCard_Create;
import com.ralmevo.win.view_controller.Controller;

import in.myinnos.androidscratchcard.ScratchCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This text marks a losing card: such cards hold it as their amount instead of a number.
     */
    private final String blank = app.getString(R.string.no_amount);

    private Scratch_Activity openWithTodaysCards(String... amounts) {
        // Stores today as the current date so the seeded list counts as today's and is not
        // replaced by a new deal.
        Controller.CurrentDate_Check(app);
        List<ScratchCard_Create> cards = new ArrayList<>();
        for (String amount : amounts) {
            cards.add(new ScratchCard_Create(amount));
        }
        Pref_Manager.saveRemainingArrayList(app, cards, "Card_list");
        return Robolectric.buildActivity(Scratch_Activity.class).setup().get();
    }

    /** Strokes the finger across the card in rows until the cover goes, then waits for the dialog. */
    private Dialog scratch(Scratch_Activity scratch) {
        // Idling first lets the pending layout run; with a height still at 0, the stroke loop
        // would not run at all.
        shadowOf(Looper.getMainLooper()).idle();
        ScratchCard card = (ScratchCard) scratch.lin_scratch.getChildAt(0);
        scratch.lin_scratch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // Rows are 30 px apart while the card's stroke is 40 px wide, so each swept band overlaps
        // the next; the loop stops once the card hides.
        for (int y = 0; y < card.getHeight() && card.getVisibility() == View.VISIBLE; y += 30) {
            scratch.lin_scratch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, y));
            scratch.lin_scratch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, card.getWidth(), y));
        }
        // the finger goes on scratching after the cover is gone
        scratch.lin_scratch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, card.getHeight()));
        scratch.lin_scratch.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        assertEquals(View.GONE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return ShadowDialog.getLatestDialog();
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void scratchingAWinningCardCreditsItAndMovesToTheNextCard() {
        // The deck is a winning 5 followed by a blank, so before scratching the count is 2 and the
        // first amount, ₹ 5, is shown.
        Scratch_Activity scratch = openWithTodaysCards("5", blank);
        assertEquals("2", scratch.txt_card_remain.getText().toString());
        assertEquals("₹ 5", scratch.txt_won_amount.getText().toString());
        Dialog dialog = scratch(scratch);
        // Only one dialog appears, even though strokes went on after the cover was gone.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("₹ 5", ((TextView) dialog.findViewById(R.id.data_coin)).getText().toString());
        // add_money credits 0 + 5 = 5, drops the count to 1 and shows the blank card's no-amount
        // text.
        dialog.findViewById(R.id.add_money).performClick();
        assertEquals("5", Pref_Manager.getString(app, "total_money", "0"));
        assertEquals("1", scratch.txt_card_remain.getText().toString());
        assertEquals(View.VISIBLE, scratch.txt_no_amount.getVisibility());

        // leaving and reopening resumes at the next card
        Scratch_Activity reopened = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
        assertEquals("1", reopened.txt_card_remain.getText().toString());
        assertEquals(View.VISIBLE, reopened.txt_no_amount.getVisibility());
    }

    @Test
    public void aNewDayDropsTheOldCardsAndDealsThirty() {
        // A past stored date makes the screen drop the saved one-card list and deal 30 cards
        // afresh.
        Pref_Manager.putString(app, "current_date", "01-Jan-2020");
        List<ScratchCard_Create> old = new ArrayList<>();
        old.add(new ScratchCard_Create("3"));
        Pref_Manager.saveRemainingArrayList(app, old, "Card_list");
        Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
        assertEquals("30", scratch.txt_card_remain.getText().toString());

        List<ScratchCard_Create> dealt = Pref_Manager.getRemainingCardList(app, "Card_list");
        int blanks = 0, ones = 0;
        for (ScratchCard_Create card : dealt) {
            if (card.card_amount.equals(blank)) {
                blanks++;
            } else {
                int amount = Integer.parseInt(card.card_amount);
                assertTrue(card.card_amount, amount >= 1 && amount <= 6);
                ones += amount == 1 ? 1 : 0;
            }
        }
        // Of the 30 cards, 10 are blank. Of the other 20, each worth 1 to 6, at least 13 are 1,
        // which leaves at most 7 larger amounts free to vary.
        assertEquals(30, dealt.size());
        assertEquals(10, blanks);
        assertTrue("ones: " + ones, ones >= 13);
    }

    @Test
    public void usingTheLastCardShowsTheTrophyAndTheLimit() {
        Scratch_Activity scratch = openWithTodaysCards(blank);
        Dialog dialog = scratch(scratch);
        assertEquals("Better Luck Next time", ((TextView) dialog.findViewById(R.id.txt_second)).getText().toString());
        dialog.findViewById(R.id.add_money).performClick();
        // After the last card the count is 0, the trophy shows, the limit toast appears, no money
        // is added and the stored list is empty.
        assertEquals("0", scratch.txt_card_remain.getText().toString());
        assertEquals(View.VISIBLE, scratch.img_trophy.getVisibility());
        assertEquals("Your Daily Scartch Card Limit Complete.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Pref_Manager.getString(app, "total_money", "0"));
        assertEquals(0, Pref_Manager.getRemainingCardList(app, "Card_list").size());
    }
}
