/*
 * Hub screen that inflates home_act, binds its three buttons and registers the activity itself as
 * their one click listener; onClick then picks the target activity by comparing the clicked view
 * to each button by reference.
 */
package com.ralmevo.win;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hub: one control each for the spin, scratch and redeem screens.
 */
public class Home_Activity extends AppCompatActivity implements View.OnClickListener {
    public Activity act;
    public Button bt_spin, bt_scratch, bt_redeem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_act);
        act = this;
        bt_spin = findViewById(R.id.bt_spin);
        bt_scratch = findViewById(R.id.bt_scratch);
        bt_redeem = findViewById(R.id.bt_redeem);
        // With one shared listener, onClick must tell the buttons apart; a view that is none of
        // the three starts nothing.
        bt_spin.setOnClickListener(this);
        bt_scratch.setOnClickListener(this);
        bt_redeem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == bt_spin) {
            startActivity(new Intent(act, Spin_Activity.class));
        }
        if (view == bt_scratch) {
            startActivity(new Intent(act, Scratch_Activity.class));
        }
        if (view == bt_redeem) {
            startActivity(new Intent(act, Redeem_Activity.class));
        }
    }
}
