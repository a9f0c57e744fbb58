/*
 * Holds a user's name and mobile number, which Pref_Manager.saveLoginUser stores as Gson JSON.
 */
package com.ralmevo.win.account_handler;

import java.io.Serializable;

public class User_Login implements Serializable {

    public String user_Name;
    public String user_Mobile;

    public User_Login (String user_Name, String user_Mobile){
        this.user_Mobile = user_Mobile;
        this.user_Name =   user_Name;
    }
}
