/*
 * Holds one scratch card's amount as a string, serialized inside Gson JSON lists.
 */
package com.ralmevo.win.account_handler;

public class ScratchCard_Create {
public String card_amount ;
    public  ScratchCard_Create(String card_amount){

    this.card_amount = card_amount;
    }
}
