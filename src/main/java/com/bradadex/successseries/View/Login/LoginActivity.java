package com.bradadex.successseries.View.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;

/**
 * Launcher. A signed-in customer goes straight on to MainActivity; anyone else chooses between
 * signing in and registering.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Static so the sign-in and register screens can finish it once they succeed.
     */
    public static LoginActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharePrefUtil.getBoolean(ct, "LoginSuccess", false)) {
            startActivity(new Intent(ct, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        instance = this;
    }

    public void ToLogin(View v) {
        startActivity(new Intent(ct, LoginToMainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void ToRegist(View v) {
        startActivity(new Intent(ct, RegistActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
