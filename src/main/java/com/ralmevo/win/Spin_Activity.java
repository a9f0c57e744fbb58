/*
 * Runs a daily spin-the-wheel screen: a tap checks today's count against the limit and the
 * network, then plays a preset spin animation followed by a landing rotation whose angle and prize
 * both come from the stored count of remaining spins. When the landing rotation ends, the prize is
 * passed to Scratch_Activity.Money_Add, whose callback updates the stored counters and total,
 * loads an interstitial and re-enables the button. The counters live in Pref_Manager:
 * COUNTER_REMAIN_SPIN, a per-date COUNTER_SPIN keyed by App_Constant.DATE, and COUNTER_TOTAL_SPIN
 * as the daily limit. Back presses show the activity's own interstitial when it has loaded.
 */
package com.ralmevo.win;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.utils.App_Constant;
import com.ralmevo.win.utils.Intrestrial_Ad;
import com.ralmevo.win.view_controller.Controller;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Spin_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView img_spin_wheel;
    public ImageView bt_back;
    public Button bt_spinnow;
    public TextView txt_spin_remain;
    public Activity act;
   /**
    * Prize for the current spin, set when the landing rotation ends and read 300 ms later in the
    * credit callback.
    */
   public String money;
    /**
     * Interstitial shown on back press; its onAdClosed finishes the activity, so leaving waits for
     * the ad to be dismissed whenever it had loaded.
     */
    InterstitialAd interstitial_admob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_act);
        act = this;
        interstitial_admob = new InterstitialAd(this);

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
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad ends the screen, completing the back navigation that
                // onBackPressed handed over to the ad.
                finish();

            }

            @Override
            public void onAdClicked() {

            }
        });


        bt_back =findViewById(R.id.bt_back);
        img_spin_wheel=findViewById(R.id.img_spin_wheel);

        bt_spinnow=findViewById(R.id.bt_spinnow);
        txt_spin_remain=findViewById(R.id.txt_spin_remain);

        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes through onBackPressed so the layout's back button gets the same
                // ad-then-finish handling as the system back key.
                SpinBackClick(view);
            }
        });



        // The day's spin counter is kept under today's date.
        App_Constant.DATE = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());

        // The daily limit is rewritten to 30 on every create, so after this screen opens the
        // stored value always equals this constant.
        Pref_Manager.putInt(getApplicationContext(),App_Constant.COUNTER_TOTAL_SPIN,30);

     // No spins recorded under today's date means a new day or a first run, so remaining spins
     // reset to the full 30; otherwise the else branch writes back the stored value unchanged,
     // carrying the count over within the day.
     if(Pref_Manager.getInt(getApplicationContext(), App_Constant.DATE+App_Constant.COUNTER_SPIN, 0) == 0)
     {
         Pref_Manager.putInt(getApplicationContext(),App_Constant.COUNTER_REMAIN_SPIN,30);

     }
     else {

         Pref_Manager.putInt(getApplicationContext(), App_Constant.COUNTER_REMAIN_SPIN, Pref_Manager.getInt(getApplicationContext(), App_Constant.COUNTER_REMAIN_SPIN, 0));

     }
     txt_spin_remain.setText(Pref_Manager.getInt(getApplicationContext(),App_Constant.COUNTER_REMAIN_SPIN,0)+"");
        // The activity itself handles the spin button in onClick.
        bt_spinnow.setOnClickListener(this);
    }
    public void SpinBackClick(View view)
    {
        onBackPressed();
    }
    private void NoeSpin(){
// The result depends only on the stored remain_spin count, never on chance. SegmentIndexFor
// maps it to a segment index.
final  int     segmentIndex = SegmentIndexFor(Pref_Manager.getInt(getApplicationContext(),App_Constant.COUNTER_REMAIN_SPIN,0));

        // Each of ten segments spans 36 degrees. Example: 25 remaining gives index 8, so the wheel
        // turns 360 - 288 = 72 degrees; 30 remaining falls to the default index 9 and turns 36.
        int newDegree = 360 - (segmentIndex*36);

        RotateAnimation rotateAnim = new RotateAnimation(0, newDegree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The landing turn runs 1 s and decelerates; fill-after keeps the wheel resting on the
        // chosen segment instead of snapping back.
        rotateAnim.setDuration(1000);
        rotateAnim.setInterpolator(new DecelerateInterpolator());
        rotateAnim.setFillAfter(true);
        img_spin_wheel.setDrawingCacheEnabled(true);
        // The XML spin_rotate animation plays first and its end listener starts rotateAnim, so the
        // visible spin is this preset animation followed by the landing turn.
        final RotateAnimation rotateAnimation=(RotateAnimation)AnimationUtils.loadAnimation(getApplicationContext(),R.anim.spin_rotate);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img_spin_wheel.startAnimation(rotateAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rotateAnim.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("start", animation.toString());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Maps the segment index to the amount printed on that segment. SegmentIndexFor
                // only returns 1, 2, 3, 4, 5, 8 or 9, so money is always set here.
                switch (segmentIndex) {
                    case 0:
                        money = "10";
                        break;
                    case 1:
                        money = "3";
                        break;
                    case 2:
                        money = "6";
                        break;
                    case 3:
                        money = "8";
                        break;
                    case 4:
                        money = "2";
                        break;
                    case 5:
                        money = "4";
                        break;
                    case 6:
                        money = "7";
                        break;
                    case 7:
                        money = "9";
                        break;
                    case 8:
                        money = "5";
                        break;
                    case 9:
                        money = "1";
                        break;
                    default:
                        break;
                }

                // Crediting waits 300 ms after the wheel stops.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Scratch_Activity.Money_Add(act, money, new Scratch_Activity.addMoneyCallBack() {
                            @Override
                            public void Money_Add() {
                                // Runs only when Money_Add calls back: remaining spins drop by
                                // one, today's counter rises by one, and the prize is added to the
                                // string total. Example: a total of "12" plus money "5" stores
                                // "17".
                                Pref_Manager.putInt(getApplicationContext(),App_Constant.COUNTER_REMAIN_SPIN,Pref_Manager.getInt(getApplicationContext(), App_Constant.COUNTER_REMAIN_SPIN,0)-1);
                                txt_spin_remain.setText(Pref_Manager.getInt(getApplicationContext(), App_Constant.COUNTER_REMAIN_SPIN,0)+"");
                                Pref_Manager.putInt(getApplicationContext(), App_Constant.DATE+App_Constant.COUNTER_SPIN, Pref_Manager.getInt(getApplicationContext(), App_Constant.DATE+App_Constant.COUNTER_SPIN,0)+1);
                                Pref_Manager.putString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY, String.valueOf(Integer.parseInt(Pref_Manager.getString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY, "0")) + Integer.parseInt(money)));
  // Loads an ad through the shared Intrestrial_Ad instance, separate from this activity's
  // interstitial_admob.
  Intrestrial_Ad.getInstance().loadIntertitialAds(act);
                                // The next spin can start only once this one is credited.
                                bt_spinnow.setEnabled(true);
                            }
                        });
                    }
                }, 300);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        img_spin_wheel.startAnimation(rotateAnimation);

    }

    @Override
    public void onClick(View v) {
        // A spin starts only while today's counter is below the daily limit and the network is
        // available; disabling the button until the credit callback re-enables it keeps spins from
        // overlapping.
        if(v==bt_spinnow)
        {if(Pref_Manager.getInt(getApplicationContext(), App_Constant.DATE+App_Constant.COUNTER_SPIN, 0)<Pref_Manager.getInt(getApplicationContext(),App_Constant.COUNTER_TOTAL_SPIN,0))
        {
             if(!Controller.isNetworkAvailable(act))
           { Controller.checkNetworkConnetion(act); }
             else
           { bt_spinnow.setEnabled(false); NoeSpin();}

        } else
         {
             // At the limit the label is forced to 0 whatever remaining count is stored.
             txt_spin_remain.setText("0");Toast.makeText(act, "Your daily spin Limit complete.",Toast.LENGTH_SHORT).show();
         }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        // A loaded interstitial defers finish() to onAdClosed; otherwise the screen closes at
        // once.
        if (interstitial_admob.isLoaded()) {
            interstitial_admob.show();
        }  else {
            finish();
      }
    }

    /**
     * Maps a remaining-spin count to a segment by fixed table: 25 to 8, 21 to 3, 2 to 2, 15 to 5,
     * 11 and 5 to 1, 9, 23, 28, 17 and 13 to 4, any other count to 9. With the switch in NoeSpin,
     * 21 gives index 3 and prize 8; 9 gives index 4 and prize 2.
     */
    private int SegmentIndexFor(int spin_count) {
        int value=9;
         if(spin_count==25)
        {
            value=8;
        }
        else if(spin_count==21)
        {
            value=3;
        }else  if(spin_count==2)
        {
            value=2;
        }else  if(spin_count==15)
        {
            value=5;
        }else  if(spin_count==11||spin_count==5)
        {
            value=1;
        }else  if(spin_count==9||spin_count==23||spin_count==28||spin_count==17||spin_count==13)
        {
            value=4;
        }
        else
         {

            value=9;
        }
        return value;
    }
}
