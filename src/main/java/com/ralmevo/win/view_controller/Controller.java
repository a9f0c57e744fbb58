/*
 * Static helpers for the app's screens: keyboard hiding, one shared progress dialog, alert and
 * scratch-card dialogs that report taps through callback interfaces, a network check, a bounded
 * random number and a once-a-day date check kept in preferences. The progress dialog and the last
 * network info live in static fields shared across calls, and the dialog methods skip showing when
 * the activity is finishing.
 */
package com.ralmevo.win.view_controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevo.win.R;
import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.utils.App_Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Controller {
    /**
     * Holds the one progress dialog the show and dismiss methods work on; a second show while it
     * is visible does nothing, and its message is not updated.
     */
    private static ProgressDialog prog_dialog;
    /**
     * Last result from isNetworkAvailable, reused when it is called with a null activity; before
     * any check it is null, which reads as no network.
     */
    private static NetworkInfo info_network;


    public static void hideKeyboard(Activity activity) {

        View keyboard_show_view = activity.getCurrentFocus();

        if (keyboard_show_view != null) {

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(keyboard_show_view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void showProgressDialog(Activity activity, String message) {
        if (prog_dialog == null) {
            prog_dialog = new ProgressDialog(activity);
        }
        if (!prog_dialog.isShowing()) {
            // A fresh dialog is built for each show, so the one made on the null branch above only
            // exists to answer isShowing on the first call.
            prog_dialog = new ProgressDialog(activity);
            prog_dialog.setMessage(message);
            prog_dialog.show();
        }
    }

    public static void dismissProgressDialog() {
        try {
            if (prog_dialog != null) {
                if (prog_dialog.isShowing()) {
                    prog_dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public interface popupPositiveBtnClick {
        void onSuccess();
    }

    /**
     * Back and outside taps cannot close the dialog, so the positive button is the only way out;
     * it dismisses first, then runs the callback, which must not be null.
     */
    public static void Dialog_Open(Activity activity, String title, String msg, String oks, final popupPositiveBtnClick callback) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(oks, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.onSuccess();
            }
        });
        android.app.AlertDialog alertDialogOpen = alertDialog.create();
        alertDialogOpen.setCanceledOnTouchOutside(false);

        if (!activity.isFinishing()) {
            alertDialogOpen.show();
        }

    }

    public static boolean isNetworkAvailable(Activity activity) {
        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            info_network = connectivityManager.getActiveNetworkInfo();
        }
        return info_network != null && info_network.isConnected();
    }

    /**
     * The OK callback is empty, so the alert only informs, and this method returns without waiting
     * on it.
     */
    public static void checkNetworkConnetion(Activity activity) {
        if (!isNetworkAvailable(activity)) {
            Dialog_Open(activity, activity.getResources().getString(R.string.alert), activity.getResources().getString(R.string.internet_connection),
                    activity.getResources().getString(R.string.oks), new popupPositiveBtnClick() {
                        @Override
                        public void onSuccess() {

                        }
                    });
        }
    }

    /**
     * Returns min up to max minus one: max 10, min 5 gives nextInt(5), 0 to 4, plus 5, so 5 to 9.
     * max must exceed min, since nextInt rejects a bound of zero or less.
     */
    public static int Random_Generatornum(int max, int min) {
        Random rand = new Random();
        return rand.nextInt(max - min) + min;
    }

    public static void ScratchCard_Dialog_WIn(Activity activity, String title, String congratulations, final okClickCallBack callBack) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_scratch_add_card, null);
        final TextView ok_dialog = dialogView.findViewById(R.id.btn_ok);
        TextView txt_congratulation = dialogView.findViewById(R.id.txt_Congratulation);
        TextView txt_second = dialogView.findViewById(R.id.txt_second);
        ImageView giftImage = dialogView.findViewById(R.id.gift_ico);

        // A title equal to the opps string swaps the gift picture for a smiley.
        if(title.equals(activity.getResources().getString(R.string.opps))){
            giftImage.setImageResource(R.drawable.img_smily);
        }

        txt_congratulation.setText(title);
        txt_second.setText(congratulations);

        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callBack.onbtnClick();
            }
        });
        // Cancelling, as with the back button, also runs the callback; dismiss on OK does not
        // trigger this listener, so the callback runs once either way.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack.onbtnClick();
            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        alertDialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    public interface okClickCallBack {
        void onbtnClick();
    }


    /**
     * Returns true when the date saved in preferences equals today in dd-MMM-yyyy form; otherwise
     * saves today and returns false, so the first call on a day is false and later calls that day
     * true. Month names follow the default locale.
     */
    public static boolean CurrentDate_Check(Context context) {
        boolean Check = false;
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar cal = Calendar.getInstance();
        String date_current = dateFormat.format(cal.getTime());
        String get_Pref = Pref_Manager.getString(context, App_Constant.DATE_CURRENT,"");
        if (get_Pref.equals(date_current)) {
            Check = true;
        } else {
            Pref_Manager.putString(context, App_Constant.DATE_CURRENT, date_current);
        }
       return Check;
    }
}
