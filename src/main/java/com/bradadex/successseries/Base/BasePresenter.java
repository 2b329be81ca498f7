/*
 * Presenter base that holds a context, the DayDreamApi taken from the application, and a lazily
 * loaded user token and user id. The getters read SharePrefUtil under the keys "Token" and
 * "UserId" only while the cached value is null or empty, and the setters change only the in-memory
 * copy. It also offers toasts, a non-cancelable wait dialog and empty hooks for subclasses.
 */
package com.bradadex.successseries.Base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bradadex.httplib.http.API.DayDreamApi;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.MyDialog;

public class BasePresenter {
    public Context ct;//上下文
    public DayDreamApi mDayDreamApi;
    public MyDialog MyWaitDialog;
    private String UserToken;
    private String UserId;

    public String getUserToken() {
        // An empty cached value triggers a fresh read on each call, so a token saved later under
        // "Token" is picked up; once non-empty it is not reread.
        if(UserToken == null || UserToken.length() == 0){
            UserToken = SharePrefUtil.getString(ct, "Token", "");
        }
        return UserToken;
    }

    public String getUserId() {
        if(UserId == null || UserId.length() == 0){
            UserId = SharePrefUtil.getString(ct, "UserId", "");
        }
        return UserId;
    }


    /**
     * Sets only the cached field; no preference is written, and setting an empty string makes the
     * next get read the preference again.
     */
    public void setUserToken(String UserToken) {
        this.UserToken = UserToken;
    }


    public void setUserId(String UserId) {
        this.UserId = UserId;
    }


    /**
     * The context's application must be MyApplication, or the cast throws.
     */
    public BasePresenter(Context context){
        ct = context;
        mDayDreamApi = ((MyApplication)ct.getApplicationContext()).getDayDreamApi();
    }


    /**
     * Toast，短时间
     * @param s
     */
    public void mToast(String s) {
        try {
            Toast.makeText(ct, s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void mToast(Exception e) {
        try {
            Toast.makeText(ct, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception mye) {
            mye.printStackTrace();
        }
    }

    /**
     * 取消请等待Dialog
     */
    public void CancelWaitDialog() {
        if (MyWaitDialog != null && MyWaitDialog.isShowing()) {
            MyWaitDialog.dismiss();
        }
    }

    public void showMyWaitDialog(Context ct) {
        if(ct == null){
            return;
        }
        // Unlike BaseActivity, no text is set on the dialog, and a reused dialog keeps the content
        // view it was created with.
        if (MyWaitDialog == null || !MyWaitDialog.isShowing()) {
            View view = View.inflate(ct, R.layout.wait_dialog, null);
            if (MyWaitDialog == null) {
                MyWaitDialog = new MyDialog(ct, 0, 0, view, R.style.dialog);
            }
            MyWaitDialog.setCancelable(false);

            MyWaitDialog.show();
        }
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void showActivityProgress() {

    }

    public void hideActivityProgress() {

    }
    public void Success(String type) {

    }

    public void Failed(String type) {

    }
    public void showLoadFailMsg(String msg, Exception exception) {

    }
}
