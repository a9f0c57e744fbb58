/*
 * Login form: on the button's click both fields are trimmed, and if either is empty a toast
 * refuses the click; otherwise the name and mobile are saved as a User_Login through Pref_Manager,
 * Home_Activity is started and this screen finishes.
 */
package com.ralmevo.win;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmevo.win.account_handler.Pref_Manager;
import com.ralmevo.win.account_handler.User_Login;

public class Login_Activity extends AppCompatActivity implements View.OnClickListener {
    public EditText edt_name, edt_mobile;
    public Button bt_login;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act);
        edt_name = findViewById(R.id.edt_name);
        edt_mobile = findViewById(R.id.edt_mobile);
        bt_login = findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == bt_login) {
            String name = edt_name.getText().toString().trim();
            String mobile = edt_mobile.getText().toString().trim();
            // Trimming first means whitespace-only input is refused too; for example, a mobile of
            // three spaces becomes empty.
            if (name.isEmpty() || mobile.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please enter all required field", Toast.LENGTH_SHORT).show();
            } else {
                Pref_Manager.saveLoginUser(new User_Login(name, mobile), getApplicationContext());
                startActivity(new Intent(getApplicationContext(), Home_Activity.class));
                // finish() removes the form from the back stack, so going back from Home_Activity
                // does not return to it.
                finish();
            }
        }
    }
}
