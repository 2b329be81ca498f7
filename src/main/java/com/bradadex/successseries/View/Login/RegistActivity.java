/*
 * Registration screen. Tapping a row focuses its field and forces the keyboard up, and the terms
 * text opens a web page in a chooser. The register row checks four things in order: the terms box
 * is ticked, the name is not empty, the email is not empty, and the password is long enough and
 * contains a letter and a digit. It then sends a JSON customer object through
 * UserPresenter.Regist. SIGNIN switches to LoginToMainActivity instead. When the presenter reports
 * Success, the screen opens MainActivity and closes the login screens and itself through their
 * static instances.
 */
package com.bradadex.successseries.View.Login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;

public class RegistActivity extends BaseActivity implements View.OnClickListener, IUserView {

    @Bind(R.id.NameAll)
    LinearLayout NameAll;
    @Bind(R.id.EnterName)
    EditText EnterName;
    @Bind(R.id.EmailAll)
    LinearLayout EmailAll;
    @Bind(R.id.EnterEmail)
    EditText EnterEmail;
    @Bind(R.id.PasswordAll)
    LinearLayout PasswordAll;
    @Bind(R.id.EnterPassword)
    EditText EnterPassword;
    @Bind(R.id.PhoneAll)
    LinearLayout PhoneAll;
    @Bind(R.id.EnterPhone)
    EditText EnterPhone;
    @Bind(R.id.SIGNIN)
    View SIGNIN;
    @Bind(R.id.registAll)
    View registAll;

    /**
     * Assigned in onCreate. LoginToMainActivity.Success and this class's Success both use it to
     * finish this screen.
     */
    public static RegistActivity instance;
    @Bind(R.id.RigistCheckBox)
    CheckBox RigistCheckBox;
    @Bind(R.id.RigistCheckText)
    TextView RigistCheckText;
    UserPresenter mUserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        mUserPresenter = new UserPresenter(ct,this);
        instance = this;
        NameAll.setOnClickListener(this);
        EmailAll.setOnClickListener(this);
        PasswordAll.setOnClickListener(this);
        PhoneAll.setOnClickListener(this);
        SIGNIN.setOnClickListener(this);
        registAll.setOnClickListener(this);
        RigistCheckText.setOnClickListener(this);
    }

    /** Whether the input method is currently active. */
    public static boolean KeyBoard(EditText txtSearchKey) {
        // The field only supplies a Context. isActive() with no argument reports whether any view
        // is active for input, not this one.
        InputMethodManager imm = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) ct.getSystemService(INPUT_METHOD_SERVICE);
        // Declared once before the switch, since Java cases share one scope. Only the registAll
        // case fills them.
        String UserName = "";
        String email = "";
        String password = "";
        switch (v.getId()) {
            case R.id.NameAll:
                EnterName.requestFocus();
                imm.showSoftInput(EnterName, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.PasswordAll:
                EnterPassword.requestFocus();
                imm.showSoftInput(EnterPassword, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.EmailAll:
                EnterEmail.requestFocus();
                imm.showSoftInput(EnterEmail, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.RigistCheckText:
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse("https://www.vendor.example/terms-of-use/"));
                it = Intent.createChooser(it, null);
                startActivity(it);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.PhoneAll:
                EnterPhone.requestFocus();
                imm.showSoftInput(EnterPhone, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.registAll:
                // The terms box is checked first, so an unticked box is reported before any empty
                // field.
                if (!RigistCheckBox.isChecked()) {
                    mToast(getString(R.string.RegistActivity_MustCheck));
                    return;
                }
                UserName = "";

                if (EnterName != null && EnterName.getText() != null && EnterName.getText().length() > 0) {
                    UserName = EnterName.getText().toString();
                }
                if (UserName.length() == 0) {
                    mToast(getString(R.string.RegistActivity_UserNameNotNull));
                    return;
                }
                email = "";

                if (EnterEmail != null && EnterEmail.getText() != null && EnterEmail.getText().length() > 0) {
                    email = EnterEmail.getText().toString();
                }
                if (email.length() == 0) {
                    mToast(getString(R.string.RegistActivity_EmaillNotNull));
                    return;
                }
                password = "";

                // The text is read only when it has more than five characters. "abc12" therefore
                // leaves password empty and fails the length check below.
                if (EnterPassword != null && EnterPassword.getText() != null && EnterPassword.getText().length() > 5) {
                    password = EnterPassword.getText().toString();
                }
                // Both rules must hold. "abc123" passes, while "abcdef" (no digit) and "12345"
                // (too short) show the same message.
                if (password.length() < 6 || !isLetterDigitOrChinese(password)) {
                    mToast(getString(R.string.RegistActivity_PasswordNotNull));
                    return;
                }
                imm.hideSoftInputFromWindow(EnterPassword.getWindowToken(), 0);
                // The body sent has the shape {"customer":{"email":…,"username":…,"password":…}}.
                JsonObject jsonObject = new JsonObject();
                JsonObject customer = new JsonObject();
                customer.addProperty("email", email);
                customer.addProperty("username", UserName);
                customer.addProperty("password", password);
                jsonObject.add("customer", customer);
                mUserPresenter.Regist(jsonObject);
                break;
            case R.id.SIGNIN:
                // Switching to sign-in finishes this screen, so Back does not return to the
                // half-filled form.
                startActivity(new Intent(ct, LoginToMainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
        }
    }

    public static boolean isLetterDigitOrChinese(String str) {

        // matches() must cover the whole string, so each form ends in ".*": the text needs a
        // letter and a digit anywhere. "abc123", "1a2" and "ab12!" match, "abcdef" does not.
        String regex = ".*[a-zA-Z].*[0-9].*|.*[0-9].*[a-zA-Z].*";
        return str.matches(regex);

    }

    @Override
    public void Success(String type) {
        // Unlike LoginToMainActivity, this does not call finish() directly. It closes itself
        // through instance, which points at the most recently created RegistActivity.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (LoginActivity.instance != null)
            LoginActivity.instance.finish();
        if (LoginToMainActivity.instance != null)
            LoginToMainActivity.instance.finish();
        if (instance != null)
            instance.finish();
    }

}
