/*
 * Shows the signed-in user's avatar, name and email, and handles changing the avatar and logging
 * out. On the first onResume it reads the saved email from shared preferences and asks
 * UserPresenter for the user; the result comes back through the IUserView callback
 * getUserInfoByEmailSuccess, which fills the views. Tapping the avatar opens the image dialog from
 * CameraActivity, and setImages shows the chosen image. The logout view sends the user to
 * LoginActivity, logs out, and closes both this screen and the main activity.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.lxroundimage.LxRoundImageView;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.Utils.ImageLoaderUtils;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.CameraActivity;
import com.bradadex.successseries.Presenter.UserPresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IUserView;
import com.bradadex.successseries.View.Login.LoginActivity;

import java.util.List;

public class UserSettingActivity extends CameraActivity implements IUserView, View.OnClickListener {
    @Bind(R.id.UserIcon)
    LxRoundImageView UserIcon;
    @Bind(R.id.needUserIcon)
    LxRoundImageView needUserIcon;
    @Bind(R.id.updateUserName)
    RelativeLayout updateUserName;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.userEmail)
    TextView userEmail;
    @Bind(R.id.main_logout)
    View main_logout;

    UserPresenter mUserPresenter;
    /**
     * Makes the user lookup run on the first onResume only, not each time the screen returns to
     * the front.
     */
    boolean FristGetUserInfo = true;
    UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        mUserPresenter = new UserPresenter(ct, this);
        ButterKnife.bind(this);
        main_logout.setOnClickListener(this);
        UserIcon.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FristGetUserInfo) {
            FristGetUserInfo = false;
            getUserInfo();
        }
    }

    private void getUserInfo() {
        String UserEmail = SharePrefUtil.getString(ct, "UserEmail", "");
        // An empty stored email, which is also the default when none is saved, counts as signed
        // out. The user is then sent to login, logged out, and this screen is closed.
        if (UserEmail.length() > 0) {
            mUserPresenter.getUserInfoByEmail(UserEmail);
        } else {

            mToast(getString(R.string.UserSettingActivity_InfoErrorLogout));
            startActivity(new Intent(ct, LoginActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            AllUtils.Logout(ct);
            finish();
        }
    }

    @Override
    public void getUserInfoByEmailSuccess(UserBean mDbUserBean) {
        // A null result leaves every view as it was.
        if (mDbUserBean != null) {
            mUserBean = mDbUserBean;
            // needUserIcon is hidden when an avatar URL exists and shown, with the placeholder
            // icon, when there is none.
            if (UserIcon != null && mUserBean.avatar_url != null && mUserBean.avatar_url.length() > 0) {
                ImageLoaderUtils.display(ct, UserIcon, mUserBean.avatar_url, R.drawable.http_icon);
                needUserIcon.setVisibility(View.GONE);
            } else {
                needUserIcon.setVisibility(View.VISIBLE);
                UserIcon.setImageDrawable(ct.getResources().getDrawable(R.drawable.http_icon));
            }
            if (userName != null && mUserBean.username != null && mUserBean.username.length() > 0) {

                userName.setText(mUserBean.username);
            } else {
                // Blank values clear the text rather than leave old text showing.
                userName.setText("");
            }
            if (userEmail != null && mUserBean.email != null && mUserBean.email.length() > 0) {
                userEmail.setText(mUserBean.email);
            } else {
                userEmail.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.UserIcon:
                // EditUserInfo tags the request, so setImages can tell which dialog the images
                // came from.
                showImageDialog(EditUserInfo, 1);
                break;
            case R.id.main_logout:
                startActivity(new Intent(ct, LoginActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                AllUtils.Logout(ct);
                // MainActivity is finished too, so going back after logout does not return to it.
                if (null != MainActivity.instance) {
                    MainActivity.instance.finish();
                }
                finish();
                break;
        }
    }

    @Override
    public void setImages(List<String> images, String type) {
        // Handles only results tagged EditUserInfo, and uses only the first image of a non-empty
        // list.
        if (EditUserInfo.equals(type)) {
            if (images != null && images.size() > 0) {
                updateImage(images.get(0));
            }
        }
    }

    /**
     * Shows the picked image as the user icon
     *
     * @param originalUri
     */
    private void updateImage(String originalUri) {
        // Changes only the avatar shown on screen; mUserBean is left unchanged.
        ImageLoaderUtils.display(ct, UserIcon, originalUri);
    }
}
