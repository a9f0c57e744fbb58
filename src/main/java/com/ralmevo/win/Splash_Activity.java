/*
 * Shows the splash layout for 3 seconds after initializing the Audience Network SDK, then opens
 * Login_Activity when no saved login exists or Home_Activity when one does.
 */
package com.ralmevo.win;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.ralmevo.win.account_handler.Pref_Manager;

public class Splash_Activity extends AppCompatActivity {
    Activity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        activity = this;
        AudienceNetworkAds.initialize(getApplicationContext());
        // The handler is bound to the main thread here, and the route is chosen when the delay
        // fires, not at create time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!Pref_Manager.isUserExist(getApplicationContext())) {
                    startActivity(new Intent(getApplicationContext(),Login_Activity.class));
                  // Both branches finish the splash, so pressing back on the next screen does not
                  // return here.
                  finish();
                }
                else {
                    startActivity(new Intent(getApplicationContext(), Home_Activity.class));
                    finish();
                }
            }
        }, 3000);
    }
}
