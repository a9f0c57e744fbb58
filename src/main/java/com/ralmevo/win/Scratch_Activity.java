/*
 * Runs a daily scratch-card game over a list of ScratchCard_Create entries that Pref_Manager keeps
 * under "Card_list". When no list is stored, a fresh set of 30 cards is built; cards saved under
 * the share-list key are appended, and that key is then cleared. The first card in the list is the
 * one on screen: Scratch_Prise_Setting(0) shows its prize, and MakeScratchCardView lays a new
 * scratch layer over it. Revealing more than 40% opens the Money_Add dialog, whose callback
 * credits the earned balance, drops the first card, saves the list and rebuilds the view. Back
 * shows a loaded interstitial first.
 */
package com.ralmevo.win;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.account_handler.ScratchCard_Create;
import com.ralmevo.win.utils.App_Constant;
import com.ralmevo.win.utils.Intrestrial_Ad;
import com.ralmevo.win.view_controller.Controller;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Scratch_Activity extends AppCompatActivity implements View.OnClickListener {
    public Activity act;
    /**
     * Cards left for today. Index 0 is the card under the scratch layer, and the list is written
     * back to "Card_list" after every change.
     */
    public List<ScratchCard_Create> list_scratchcard = new ArrayList<>();
    public ImageView bt_back;
    public TextView txt_card_remain, txt_won_amount, txt_no_amount;
    public LinearLayout lin_money;
    public LinearLayout lin_scratch;
    public ImageView img_trophy;
    InterstitialAd interstitial_admob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_act);

        act = this;

        // Loaded now and shown only from onBackPressed; onAdClosed then runs finish.
        interstitial_admob=new InterstitialAd(this);
        interstitial_admob.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial_admob.loadAd(new AdRequest.Builder().build());
        interstitial_admob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {
            }

        });

        bt_back = findViewById(R.id.bt_back);
        img_trophy = findViewById(R.id.img_trophy);
        lin_money = findViewById(R.id.lin_money);

        lin_scratch = findViewById(R.id.lin_scratch);
        txt_won_amount = findViewById(R.id.txt_won_amount);
        txt_no_amount = findViewById(R.id.txt_no_amount);
        txt_card_remain = findViewById(R.id.txt_card_remain);

        initView();
    }

    private void initView() {


        bt_back.setOnClickListener(this);

        // When Controller.CurrentDate_Check returns false, both stored lists are dropped, so the
        // else branch below builds a new set of 30 cards.
        if (!Controller.CurrentDate_Check(getApplicationContext())) {
            Pref_Manager.remove(getApplicationContext(), "Card_list");
            Pref_Manager.remove(getApplicationContext(), App_Constant.SCRATCHCARD_SHARE_LIST);
        }

        if (Pref_Manager.getRemainingCardList(getApplicationContext(), "Card_list") != null) {
            list_scratchcard = Pref_Manager.getRemainingCardList(getApplicationContext(),"Card_list");
            // Shared cards go after the remaining ones and are written into "Card_list". The share
            // entry is then cleared so the same cards are not added again on the next start.
            if (Pref_Manager.getReferscratchCardList(App_Constant.SCRATCHCARD_SHARE_LIST, getApplicationContext()) != null) {
                list_scratchcard.addAll(Pref_Manager.getReferscratchCardList(App_Constant.SCRATCHCARD_SHARE_LIST, getApplicationContext()));

                Pref_Manager.saveRemainingArrayList(getApplicationContext(), list_scratchcard, "Card_list");

                Pref_Manager.saveReferScratchCardArrayList(getApplicationContext(), null, App_Constant.SCRATCHCARD_SHARE_LIST);
                Pref_Manager.remove(getApplicationContext(), App_Constant.SCRATCHCARD_SHARE_LIST);
            }
            txt_card_remain.setText("" + list_scratchcard.size());
            Scratch_Prise_Setting(0);

        } else {
            RandomIndexMake();
            // makeCard30 must run first: Scratch_Value_Setting fills slots with set(), which needs
            // all 30 entries to exist or it throws IndexOutOfBoundsException.
            makeCard30();
            Scratch_Value_Setting();
            // The new list was already saved inside Scratch_Value_Setting; it is saved again only
            // when shared cards are appended.
            if (Pref_Manager.getReferscratchCardList(App_Constant.SCRATCHCARD_SHARE_LIST, getApplicationContext()) != null) {
                list_scratchcard.addAll(Pref_Manager.getReferscratchCardList(App_Constant.SCRATCHCARD_SHARE_LIST, getApplicationContext()));
                Pref_Manager.saveRemainingArrayList(getApplicationContext(), list_scratchcard, "Card_list");
                Pref_Manager.saveReferScratchCardArrayList(getApplicationContext(), null, App_Constant.SCRATCHCARD_SHARE_LIST);
                Pref_Manager.remove(getApplicationContext(), App_Constant.SCRATCHCARD_SHARE_LIST);
            }
            Scratch_Prise_Setting(0);
            txt_card_remain.setText("" + list_scratchcard.size());

        }

        // With no cards left, no scratch layer is built, and the empty-state view from
        // Scratch_Prise_Setting stays on screen.
        if (list_scratchcard.size() != 0)
            MakeScratchCardView();

    }

    /**
     * Shows the prize of the card at index_pos, which every caller passes as 0. An empty list
     * shows the scratch image as background, the trophy and a daily-limit toast. A card whose
     * amount equals the no_amount string shows the no-amount text, and any other amount is shown
     * in rupees in lin_money.
     */
    public void Scratch_Prise_Setting(int index_pos) {
        if (list_scratchcard == null || list_scratchcard.size() == 0) {
            lin_scratch.setVisibility(View.VISIBLE);
            lin_scratch.setBackground(getResources().getDrawable(R.drawable.img_scratch_main));
            img_trophy.setVisibility(View.VISIBLE);
            txt_card_remain.setText("" + list_scratchcard.size());
            Toast.makeText(act, "Your Daily Scartch Card Limit Complete.", Toast.LENGTH_SHORT).show();


        } else {
            String card_amount = list_scratchcard.get(index_pos).card_amount;
            if (card_amount.equals(getResources().getString(R.string.no_amount))) {
                lin_money.setVisibility(View.GONE);
                txt_no_amount.setVisibility(View.VISIBLE);
                txt_no_amount.setText("" + getResources().getString(R.string._no_amount));
            } else {
                lin_money.setVisibility(View.VISIBLE);
                txt_no_amount.setVisibility(View.GONE);
                txt_won_amount.setText("₹ " + card_amount);

            }
        }
    }


    /**
     * The upper bound is exclusive: (7, 1) calls nextInt(6) and gives 1 to 6. maxInterval must be
     * greater than minInterval, or nextInt throws IllegalArgumentException.
     */
    private int Random_Generatornum(int maxInterval, int minInterval) {
        Random random = new Random();
        return random.nextInt(maxInterval - minInterval) + minInterval;
    }

    // 13 cards worth 1, 7 cards worth 1..6, the rest win nothing; placed at shuffled positions
    private List<ScratchCard_Create> Scratch_Value_Setting() {
        // The loop walks a shuffled 0..29 order, so the ten slots past index 19 get no_amount and
        // 20 of the 30 cards pay. The day's 30 cards therefore pay between 13 + 7 = 20 and 13 + 42
        // = 55 in total.
        List<Integer> scratch_index = RandomIndexMake();
        for (int i = 0; i < scratch_index.size(); i++) {
            if (i <= 12) {
                list_scratchcard.set(scratch_index.get(i), new ScratchCard_Create("" + 1));
            } else if (i <= 19 && i >= 13) {
                list_scratchcard.set(scratch_index.get(i), new ScratchCard_Create("" + Random_Generatornum(7, 1)));
            } else {
                list_scratchcard.set(scratch_index.get(i), new ScratchCard_Create(getResources().getString(R.string.no_amount)));
            }
        }
        // Saved before any shared cards are appended; initView saves again if it adds some.
        Pref_Manager.saveRemainingArrayList(getApplicationContext(), list_scratchcard, "Card_list");
        return list_scratchcard;
    }


    /**
     * Appends 30 cards with empty amounts as slots; Scratch_Value_Setting then overwrites each of
     * them.
     */
    private void makeCard30() {
        for (int i = 0; i <= 29; i++) {
            list_scratchcard.add(new ScratchCard_Create(""));
        }
    }

    /**
     * Returns 0 to 29 in random order, used as list positions so the prize values land at random
     * places in the list.
     */
    public List<Integer> RandomIndexMake() {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i <= 29; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        return list;
    }

    @Override
    public void onBackPressed() {
        if(interstitial_admob.isLoaded())
        {
            interstitial_admob.show();
        }
        else
        {
            finish();
        }
    }

    public void MakeScratchCardView() {

        // The trophy stays visible until the first touch on the new scratch layer.
        img_trophy.setVisibility(View.VISIBLE);

        // A new scratch layer is built for each card, because the previous one was set to GONE
        // once it was scratched.
        ScratchCard androidScratchCard = new ScratchCard(getApplicationContext());
        //set scratch image
        androidScratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.img_scratch_main));
        androidScratchCard.setScratchWidth(40);
        androidScratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visiblePercent) {
                //called on user's scratch
                if (!Controller.isNetworkAvailable(Scratch_Activity.this.act)) {
                    Controller.checkNetworkConnetion(Scratch_Activity.this.act);
                } else {
                    // Once more than 40% is revealed, the card counts as scratched and the layer
                    // is hidden; later scratch events on the hidden layer are ignored.
                    if (visiblePercent > 0.4 && scratchCard.getVisibility() == View.VISIBLE) {
                        scratchCard.setVisibility(View.GONE);
                        if (list_scratchcard.size() != 0) {
                            // The 700 ms delay keeps the revealed prize visible before the dialog
                            // opens. The card read is the first one in the list when the delay
                            // ends.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    final String amount = list_scratchcard.get(0).card_amount;

                                    Money_Add(act,amount, new addMoneyCallBack() {
                                        @Override
                                        public void Money_Add() {
                                            // Both branches drop the scratched first card, update
                                            // the count, build the next layer or the empty state,
                                            // save the list and ask Intrestrial_Ad to load an ad.
                                            // Only a winning card changes the balance.
                                            if (!amount.equals(getResources().getString(R.string.no_amount))) {
                                                // The stored balance string is parsed, increased and
                                                // written back: a stored "12" plus a card of "3"
                                                // stores "15".
                                                Pref_Manager.putString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY,String.valueOf(Integer.parseInt(Pref_Manager.getString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY,"0")) + Integer.parseInt(amount)));
                                                list_scratchcard.remove(0);
                                                txt_card_remain.setText(""+list_scratchcard.size());
                                                if (list_scratchcard.size() != 0) {
                                                    MakeScratchCardView();
                                                }
                                                Scratch_Prise_Setting(0);
                                                Pref_Manager.saveRemainingArrayList(getApplicationContext(), list_scratchcard, "Card_list");
                                                Intrestrial_Ad.getInstance().loadIntertitialAds(act);

                                            } else {
                                                list_scratchcard.remove(0);
                                              txt_card_remain.setText(""+list_scratchcard.size());
                                                if (list_scratchcard.size() != 0) {
                                                    MakeScratchCardView();
                                                }
                                                Scratch_Prise_Setting(0);
                                                Pref_Manager.saveRemainingArrayList(getApplicationContext(), list_scratchcard, "Card_list");
                                                Intrestrial_Ad.getInstance().loadIntertitialAds(act);
                                            }
                                        }
                                    });
                                }
                            }, 700);

                        }

                    }
                }
            }
        });


        // Returning false leaves the touch unconsumed, so the scratch view still receives it; the
        // touch only hides the trophy on the way.
        androidScratchCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                img_trophy.setVisibility(View.GONE);
                return false;
            }
        });
        // Clearing first keeps a single scratch layer in lin_scratch.
        lin_scratch.removeAllViews();
        lin_scratch.addView(androidScratchCard);
    }



    /**
     * Implemented by the scratch listener to credit and advance the cards once the Money_Add
     * dialog closes.
     */
    public interface addMoneyCallBack {
        void Money_Add();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network prompt is checked on every resume, not only when scratching.
        Controller.checkNetworkConnetion(act);
    }

    /**
     * The callback runs when the dialog button is tapped, after the dialog is dismissed, or when
     * back closes the dialog. A losing card switches the texts and the icon and hides the amount.
     */
    public static void Money_Add(final Activity act, String value, final addMoneyCallBack callback) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
        LayoutInflater inflater = act.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_money_add, null);
        alertDialogBuilder.setView(dialogView);

        TextView add_money = dialogView.findViewById(R.id.add_money);
        TextView txt_Congratulation = dialogView.findViewById(R.id.txt_Congratulation);
        TextView txt_second = dialogView.findViewById(R.id.txt_second);
        TextView data_coin = dialogView.findViewById(R.id.data_coin);
        ImageView gift_ico = dialogView.findViewById(R.id.gift_ico);
        // A winning value is shown as a rupee amount, and the no_amount value switches the dialog
        // to the try-again texts.
        if (!value.equals(act.getResources().getString(R.string.no_amount))) {

            data_coin.setText(act.getResources().getString(R.string.ruppes) + " " + value);
        } else {
            txt_Congratulation.setText(act.getResources().getString(R.string._opps));
            txt_second.setText("Better Luck Next time");
            add_money.setText("ok");
            data_coin.setVisibility(View.GONE);
            gift_ico.setImageResource(R.drawable.img_smily);

        }
        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the cancel listener, so a tap runs the callback exactly
                // once.
                alertDialog1.dismiss();
                callback.Money_Add();
            }
        });
        alertDialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callback.Money_Add();
            }
        });

        alertDialog1.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        // Outside touches cannot close it, but back still cancels it and so still runs the
        // callback.
        alertDialog1.setCanceledOnTouchOutside(false);
        // If the activity is finishing, the dialog is not shown and the callback never runs, so
        // the card stays first in the saved list.
        if (!act.isFinishing()) {
            alertDialog1.show();
        }

    }

    @Override
    public void onClick(View v) {
        // bt_back is the only view that uses this listener.
        if (v == bt_back) {
            onBackPressed();
        }
    }
}
