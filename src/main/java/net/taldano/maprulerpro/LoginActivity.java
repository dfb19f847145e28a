/*
 * Checks that a phone number and a password were entered, then signs in with them through
 * AGConnectAuth, shows a toast and closes the screen.
 */
package net.taldano.maprulerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.agconnect.auth.AGConnectAuth;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        final EditText etPhoneNumber = findViewById(R.id.et_phoneNumber);
        final EditText etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The phone number is trimmed but the password is taken as typed, so spaces around
                // it count as part of the password.
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                String password = etPassword.getText().toString();
                // Phone is checked first, so when both fields are empty only the phone prompt
                // shows; no sign-in is tried until both are filled.
                if (phoneNumber.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (password.isEmpty()) {
                    showToast("请输入密码");
                    return;
                }
                AGConnectAuth.getInstance().signIn(phoneNumber, password);
                showToast("登录成功");
                finish();
            }
        });
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
