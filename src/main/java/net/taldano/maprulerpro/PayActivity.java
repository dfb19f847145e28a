/*
 * Shows whether the user is VIP and, on tap, posts a pay request for the signed-in user's uid.
 * Only an answer whose config has vip true replaces the shared config in BaseApplication and
 * closes the screen. Every other answer, or a failed call, only shows a toast that payment is
 * unfinished and leaves the screen open.
 */
package net.taldano.maprulerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectUser;

import net.taldano.maprulerpro.api.ApiService;
import net.taldano.maprulerpro.model.ConfigResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开通VIP：后台返回支付后的会员配置
 */
public class PayActivity extends Activity {

    TextView tvVipStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        tvVipStatus = findViewById(R.id.tv_vip_status);
        // Set once on creation and not refreshed after an unpaid answer.
        tvVipStatus.setText(BaseApplication.isVip() ? "您已是VIP会员" : "您还不是VIP会员");
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void pay() {
        // With nobody signed in, the uid stays empty and is still sent.
        String uid = "";
        AGConnectUser userInfo = AGConnectAuth.getInstance().getCurrentUser();
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // The call runs off the main thread. Its callbacks come back on the main looper through
        // ApiService's callback executor, so the UI and the shared config are touched on the main
        // thread.
        ApiService.getInstance().pay(uid).enqueue(new Callback<ConfigResp>() {
            @Override
            public void onResponse(Call<ConfigResp> call, Response<ConfigResp> response) {
                ConfigResp resp = response.body();
                // A missing body (as Retrofit gives for a non-2xx status), a body without config
                // such as {}, or one with vip false all count as unpaid and leave the current
                // config untouched.
                if (resp != null && resp.config != null && resp.config.vip) {
                    BaseApplication.config = resp.config;
                    showToast("支付成功，您已是VIP会员");
                    finish();
                } else {
                    showToast("支付未完成");
                }
            }

            @Override
            public void onFailure(Call<ConfigResp> call, Throwable t) {
                showToast("支付未完成");
            }
        });
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
