package com.ralmevo.win.utils;

public class App_Constant {

    /**
     * The query ends open at "pkg=", so a value is expected to be appended after it.
     */
    public static final String Update_Url = "https://www.updates.example/update/appupdate.php?pkg="; //update url

    public static final String COUNTER_SPIN = "spin_counter";              // spin counter
    public static final String COUNTER_REMAIN_SPIN = "remain_spin";    //remain spin
    public static final String COUNTER_TOTAL_SPIN = "total_spin";      //total spin
    public static final String DATE_CURRENT = "current_date";         //current_date

    public static final String EARN_TOTAL_MONEY = "total_money";      // earn total money
    public static final String SCRATCHCARD_SHARE_LIST = "share_scratch_card_list";    //share scratch_card list

    /**
     * Spin_Activity sets this to today's date ("dd-MMM-yyyy", as Controller.CurrentDate_Check
     * stores it) before reading its counter, so each day's spin counter has its own key.
     */
    public static String DATE = "current_date";         //current date track

    public static final String OPEN_FIRST = "is_first_time";  // first time open

    public static final String PAYTM = "Paytm";
    public static final String PHONE_PE = "Phone pe";
    public static final String PAYPAL = "Paypal";
}
