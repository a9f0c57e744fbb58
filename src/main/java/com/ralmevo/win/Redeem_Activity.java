/*
 * Lets the user pick a payout method, enter a phone number, email and amount, and redeem part of
 * the earned balance stored through Pref_Manager under App_Constant.EARN_TOTAL_MONEY. onCreate
 * binds the views and starts loading an interstitial ad, and onClick handles every tap. The redeem
 * tap runs Redeem_Validation, then a network check, then the balance and amount checks, and
 * finally Redeem_Progress_Money. The stored balance is rewritten only in the success dialog's
 * callback. Back shows the interstitial if it has loaded, and closing the ad finishes the
 * activity.
 */
package com.ralmevo.win;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.utils.App_Constant;
import com.ralmevo.win.view_controller.Controller;

public class Redeem_Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Holds this activity so the anonymous listeners and the Controller dialog helpers can reach
     * its resources and context.
     */
    public Activity act;
    public ImageView img_paypal,img_paypal_sel,img_paytm,img_paytm_sel,img_phonepe,img_phonepe_sel,img_back;
    public LinearLayout bt_redeem;
    /**
     * Starts as Paytm until a method icon is tapped; its value is placed in the success message.
     */
    public String Payment_Methode=App_Constant.PAYTM;
    public EditText edt_mobile,edt_mail,edt_ammount;
    public TextView txt_total_balance;
    /**
     * Loaded once in initView and shown only from onBackPressed.
     */
    InterstitialAd interstitial_admob;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_act);
        act=this;
        initView();
    }

    private void initView()
    {
      img_back=findViewById(R.id.img_back);
      img_paypal=findViewById(R.id.img_paypal);
      img_paytm=findViewById(R.id.img_paytm);
      img_phonepe=findViewById(R.id.img_phnpe);

      img_paypal_sel=findViewById(R.id.img_paypal_selected);
      img_paytm_sel=findViewById(R.id.img_paytm_selected);
      img_phonepe_sel=findViewById(R.id.img_phnpe_selected);
      bt_redeem=findViewById(R.id.bt_redeem);

      edt_ammount=findViewById(R.id.edt_ammount);
      edt_mobile=findViewById(R.id.edt_mobile);
      edt_mail=findViewById(R.id.edt_mail);
      txt_total_balance=findViewById(R.id.txt_total_balance);

        // The ad starts loading at once so it may be ready when back is pressed; onBackPressed
        // checks isLoaded before showing it.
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
                // The ad is shown only on back, so closing it completes the back navigation that
                // onBackPressed held off.
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {
            }

        });

      // All five views share this activity as listener, and onClick tells them apart by comparing
      // the view reference.
      img_phonepe.setOnClickListener(this);
      img_paytm.setOnClickListener(this);
      img_paypal.setOnClickListener(this);
      bt_redeem.setOnClickListener(this);
      img_back.setOnClickListener(this);

      // With nothing stored, the default "0" is shown, so a new user sees a zero balance.
      txt_total_balance.setText(act.getResources().getString(R.string.ruppes)+" "+Pref_Manager.getString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY,"0"));


    }

    @Override
    public void onClick(View view)
    {
        // Each method icon shows its own selected marker and hides the other two, so after a tap
        // only that marker is visible and Payment_Methode matches it.
        if(view==img_paytm)
        {
            img_paypal_sel.setVisibility(View.GONE);
            img_paytm_sel.setVisibility(View.VISIBLE);
            img_phonepe_sel.setVisibility(View.GONE);
            Payment_Methode=App_Constant.PAYTM;
        }
        if(view==img_paypal)
        {
            img_paypal_sel.setVisibility(View.VISIBLE);
            img_paytm_sel.setVisibility(View.GONE);
            img_phonepe_sel.setVisibility(View.GONE);
            Payment_Methode=App_Constant.PAYPAL;

        }

        if(view==img_phonepe)
        {
            img_paypal_sel.setVisibility(View.GONE);
            img_paytm_sel.setVisibility(View.GONE);
            img_phonepe_sel.setVisibility(View.VISIBLE);
            Payment_Methode=App_Constant.PHONE_PE;
        }

        if(view==bt_redeem)
        {
            if(Redeem_Validation())
            {
                // With no network only the connection prompt appears, and neither the balance nor
                // the amount is parsed.
                Controller.hideKeyboard(Redeem_Activity.this);
                if (!Controller.isNetworkAvailable(Redeem_Activity.this)) {
                    Controller.checkNetworkConnetion(Redeem_Activity.this);
                } else {
                    String total_money=Pref_Manager.getString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY,"0");
                    // redeeming is only allowed from a balance of 5000
                   if(Integer.parseInt(total_money)>=5000) {
                       try {
                           // An amount that does not fit an int throws NumberFormatException, and
                           // the catch below asks for a correct amount, as it does for zero.
                           if (Integer.parseInt(edt_ammount.getText().toString().trim())<=0) {
                               Toast.makeText(getApplicationContext(), "Please enter correct amount", Toast.LENGTH_SHORT).show();
                           } else if (Integer.parseInt(edt_ammount.getText().toString().trim())>Integer.parseInt(total_money)) {
                               // The amount may not exceed the balance: with 5200 stored, an
                               // amount of 6000 opens the not-enough-money dialog, while 5200 is
                               // accepted and leaves 0.
                               Controller.ScratchCard_Dialog_WIn(act, act.getResources().getString(R.string.opps),act.getResources().getString(R.string.you_have_not_enough_money), new Controller.okClickCallBack() {
                                   @Override
                                   public void onbtnClick() {

                                   }
                               });
                           } else {
                               // Example: a balance of 6000 and an amount of 1500 give 4500. This
                               // value is stored only once the success dialog is closed.
                               int total_money_sum=Integer.parseInt(total_money)-Integer.parseInt(edt_ammount.getText().toString().trim());
                               // The progress dialog stays open until Redeem_Progress_Money
                               // dismisses it five seconds later.
                               Controller.showProgressDialog(act, getString(R.string.processing));
                               Redeem_Progress_Money(total_money_sum);
                           }
                       }catch (NumberFormatException e)
                       {
                           Toast.makeText(getApplicationContext(), "Please enter correct amount", Toast.LENGTH_SHORT).show();
                       }
                   }else
                   {
                       // Below 5000 the entered amount is never read; this dialog explains the
                       // limit and only closes itself.
                       Show_Error_RedmeeDialog();
                   }
                }
            }
        }
        if(view==img_back)
        {
         onBackPressed();
        }




    }

    /**
     * Builds a dialog from a custom layout whose one button closes it. The transparent inset
     * background lets the layout's own shape show with a 20-pixel margin, and touches outside do
     * not cancel it.
     */
    public void Show_Error_RedmeeDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = Redeem_Activity.this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_money_redeem, null);
        alertDialogBuilder.setView(dialogView);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        CardView btn_try_later=dialogView.findViewById(R.id.btn_try_later);


        btn_try_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                         alertDialog1.dismiss();
            }
        });

        alertDialog1.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        alertDialog1.setCanceledOnTouchOutside(false);
        // The dialog is not shown once the activity is finishing.
        if(!act.isFinishing())
        {
            alertDialog1.show();
        }
    }

    /**
     * Returns true only when all three fields are filled, the trimmed phone text has at least ten
     * characters and the email matches the pattern. The first failing check shows its own toast
     * and returns false, so only one message appears per tap.
     */
    private boolean Redeem_Validation()
    {
          if(edt_mobile.getText().toString().trim().isEmpty() || edt_mail.getText().toString().trim().isEmpty() || edt_ammount.getText().toString().trim().isEmpty())
          {
              Toast.makeText(getApplicationContext(), "Please enter all required field", Toast.LENGTH_SHORT).show();
              return false;
          }
          else  if(edt_mobile.getText().toString().trim().length()<10)
          {
              Toast.makeText(getApplicationContext(), "Please enter correct 10 digit number", Toast.LENGTH_SHORT).show();
              return false;
          }
          else  if(!edt_mail.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
          {
              Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
              return false;
          }

return true;
    }
    /**
     * After 5000 ms the progress dialog closes and the success dialog opens. The balance changes
     * only when its button or back closes it, so leaving before that keeps the old balance.
     */
    private void Redeem_Progress_Money(final int money)
    {
        // The Handler uses the looper of the thread that calls it, which is the UI thread when
        // called from onClick, so the dialog calls in run happen on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               Controller.dismissProgressDialog();
                Controller.ScratchCard_Dialog_WIn(act, act.getResources().getString(R.string.congratulation),"Your Amount Is Added To Your "+Payment_Methode+" Account.", new Controller.okClickCallBack() {
                    @Override
                    public void onbtnClick() {
                        // money is the balance already reduced in onClick, so the label and the
                        // stored string both become the same value, for example 4500.
                        txt_total_balance.setText(act.getResources().getString(R.string.ruppes)+" "+money);
                        Pref_Manager.putString(getApplicationContext(), App_Constant.EARN_TOTAL_MONEY,String.valueOf(money));
                    }
                });
            }
        },5000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back never leaves at once when an ad is ready; the finish then waits for onAdClosed.
        if(interstitial_admob.isLoaded())
        {
         interstitial_admob.show();
        }
        else
        {
            finish();
        }
    }




}
