/*
 * Login screen. Tapping a row container focuses its field and forces the soft keyboard up. login
 * checks that the name and password are not empty, hides the keyboard and hands both to
 * UserPresenter.UserLogin. When the presenter reports Success, the screen opens MainActivity and
 * finishes any open LoginActivity and RegistActivity, then itself. The static instance lets
 * RegistActivity finish this screen in the same way.
 */
package com.bradadex.successseries.View.Login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;

public class LoginToMainActivity extends BaseActivity implements View.OnClickListener, IUserView {


    /**
     * Set in onCreate and never cleared here. RegistActivity.Success reads it to close this
     * screen.
     */
    public static LoginToMainActivity instance;
    @Bind(R.id.NameAll)
    LinearLayout NameAll;
    @Bind(R.id.EnterName)
    EditText EnterName;
    @Bind(R.id.PasswordAll)
    LinearLayout PasswordAll;
    @Bind(R.id.EnterPassword)
    EditText EnterPassword;
    UserPresenter mUserPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_to_main);
        // Must come after setContentView so the views exist, and before the listeners below, which
        // use the bound fields.
        ButterKnife.bind(this);
        instance = this;
        NameAll.setOnClickListener(this);
        PasswordAll.setOnClickListener(this);
        // ct comes from BaseActivity. Passing this as the IUserView lets the presenter call back
        // Success or Failed.
        mUserPresenter = new UserPresenter(ct,this);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) ct.getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()){
            case R.id.NameAll:
                EnterName.requestFocus();
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as login does
                // before sending.
                imm.showSoftInput(EnterName,InputMethodManager.SHOW_FORCED);
                break;
            case R.id.PasswordAll:
                EnterPassword.requestFocus();
                imm.showSoftInput(EnterPassword,InputMethodManager.SHOW_FORCED);
                break;
        }
    }

    public void forgetPassword(View view) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse("https://www.vendor.example/my-account/lost-password/"));
        // Wraps the browser intent in a chooser with no title.
        it = Intent.createChooser(it, null);
        startActivity(it);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void login(View view) {
        String UserName = "";
        // Only emptiness is checked, so a name of a single space is accepted and sent.
        if (EnterName != null && EnterName.getText() != null && EnterName.getText().length() > 0) {
            UserName = EnterName.getText().toString();
        }
        if (UserName.length() == 0) {
            mToast(getString(R.string.LoginToMainActivity_NameNotNull));
            return;
        }
        String password = "";

        if (EnterPassword != null && EnterPassword.getText() != null && EnterPassword.getText().length() > 0) {
            password = EnterPassword.getText().toString();
        }
        if (password.length() == 0) {
            mToast(getString(R.string.LoginToMainActivity_PasswordNotNull));
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(EnterPassword.getWindowToken(), 0);
        mUserPresenter.UserLogin(UserName,password);
    }

    @Override
    public void Success(String type) {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Finishes the other entry screens so that Back from MainActivity does not return to them.
        if (LoginActivity.instance != null)
            LoginActivity.instance.finish();
        if (RegistActivity.instance != null)
            RegistActivity.instance.finish();
        finish();
    }

    @Override
    public void Failed(String type) {

    }
}
