/*
 * Drives the account flow against DayDreamApi: login, registration, customer lookup by email and
 * the customer's download list, with results reported to an IUserView. Values later requests need
 * are stored through SharePrefUtil. Login saves the token, the email and a LoginSuccess flag, and
 * the email lookup saves the customer id. Each method checks the network first. It then ends with
 * Success, a specific success callback, or Failed carrying the method name.
 */
package com.bradadex.successseries.Presenter;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.httplib.http.UpdateAction.ErrorAction;
import com.bradadex.httplib.http.UpdateAction.ResponseErrorBean;
import com.bradadex.httplib.http.Utils.JsonUtils;
import com.bradadex.httplib.http.Utils.OkHttpClientServer;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.BasePresenter;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.IView.IUserView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenter {
    private IUserView mIUserView;
    private Context ct;
    public UserPresenter(Context ct, IUserView mIUserView) {
        super(ct);
        this.mIUserView = mIUserView;
        this.ct = ct;
    }

    /**
     * Login is the only request here sent without the consumer key and secret; only the username
     * and password go to the API.
     */
    public void UserLogin(String username,String password){
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIUserView.Failed("UserLogin");
            return;
        }
        showMyWaitDialog(ct);
        mDayDreamApi.UserLogin(username,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        // Both "token" and "user_email" must be present. They are saved before the
                        // view is notified, so the view can read them when Success("Login")
                        // arrives.
                        String token = jsonObject.get("token").getAsString();
                        String user_email = jsonObject.get("user_email").getAsString();
                        SharePrefUtil.saveString(ct,"Token",token);
                        SharePrefUtil.saveString(ct,"UserEmail",user_email);
                        // Nothing in this class resets this flag to false.
                        SharePrefUtil.saveBoolean(ct,"LoginSuccess",true);
                        CancelWaitDialog();
                        mToast("Login Success");
                        mIUserView.Success("Login");
                    }
                }, new ErrorAction() {
                    @Override
                    protected void call(ResponseErrorBean handlerrore) {
                        CancelWaitDialog();
                        if (handlerrore!=null&&handlerrore.message!=null&&handlerrore.message.length()>0){
                            mToast(handlerrore.message);
                        }else{
                            mToast(ct.getString(R.string.LoginActivity_Login_Error));
                        }

                        mIUserView.Failed("UserLogin");
                    }
                })
        ;
    }

    /**
     * The object must hold a "customer" object with "username" and "password". Those values are
     * reused to log in once registration succeeds.
     */
    public void Regist(final JsonObject object){
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIUserView.Failed("Regist");
            return;
        }
        showMyWaitDialog(ct);
        mDayDreamApi.UserRegist(AllUtils.consumer_key,AllUtils.consumer_secret,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        // Regist itself sends the view nothing on success. The outcome arrives
                        // through the follow-up login as Success("Login") or Failed("UserLogin"),
                        // and UserLogin opens its own dialog.
                        CancelWaitDialog();
                        mToast("Regist Success");

                        // log in right away with the credentials just registered
                        UserLogin(object.get("customer").getAsJsonObject().get("username").getAsString(),
                                object.get("customer").getAsJsonObject().get("password").getAsString());
                    }
                }, new ErrorAction() {
                    @Override
                    protected void call(ResponseErrorBean handlerrore) {
                        CancelWaitDialog();
                        // Unlike login, an empty message is still shown, and a missing message
                        // shows no toast at all.
                        if (handlerrore!=null&&handlerrore.message!=null){
                            mToast(handlerrore.message);
                        }
                        mIUserView.Failed("Regist");
                    }
                })

        ;
    }

    public void getUserInfoByEmail(String userEmail){
        // Convenience overload that always shows the wait dialog.
        getUserInfoByEmail(userEmail,true);
    }

    public void getUserInfoByEmail(String userEmail,boolean showDialog){
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIUserView.Failed("getUserInfoByEmail");
            return;
        }
        if (showDialog)showMyWaitDialog(ct);
        mDayDreamApi.getUserInfoByEmail(userEmail,AllUtils.consumer_key,AllUtils.consumer_secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        // Reads the "customer" object and stores its numeric id as a string under
                        // "UserId", so id 42 is saved as "42", the form getUserDownload takes.
                        JsonObject customer = jsonObject.get("customer").getAsJsonObject();
                        UserBean mUserBean = JsonUtils.deserialize(customer, UserBean.class);
                        SharePrefUtil.saveString(ct,"UserId",mUserBean.id+"");
                        CancelWaitDialog();
                        mIUserView.getUserInfoByEmailSuccess(mUserBean);
                    }
                }, new ErrorAction() {
                    @Override
                    protected void call(ResponseErrorBean handlerrore) {
                        CancelWaitDialog();
                        if (handlerrore != null && handlerrore.message != null) {
                            mToast(handlerrore.message);
                        }
                        mIUserView.Failed("getUserInfoByEmail");
                    }
                })
        ;
    }

    public void getUserDownload(String userId){
        // Convenience overload that always shows the wait dialog.
        getUserDownload(userId,true);
    }

    public void getUserDownload(String userId,boolean showDialog){
        if (!OkHttpClientServer.isOpenNetwork(ct)){
            mToast(ct.getString(R.string.no_net_work));
            mIUserView.Failed("getUserDownload");
            return;
        }
        if (showDialog)showMyWaitDialog(ct);
        mDayDreamApi.getUserDownload(userId,AllUtils.consumer_key,AllUtils.consumer_secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        // Here the dialog is closed before parsing, while the other handlers close
                        // it just before the view callback.
                        CancelWaitDialog();
                        // Each entry of "downloads" becomes one DownloadBean, in response order;
                        // an empty array gives an empty list.
                        JsonArray downloads = jsonObject.get("downloads").getAsJsonArray();
                        List<DownloadBean> mDownloadBeans = new ArrayList<>();
                        for (int i=0;i<downloads.size();i++){
                            DownloadBean bean = JsonUtils.deserialize(downloads.get(i).getAsJsonObject(),DownloadBean.class);
                            mDownloadBeans.add(bean);
                        }
                        mIUserView.getUserDownloadSuccess(mDownloadBeans);
                    }
                }, new ErrorAction() {
                    @Override
                    protected void call(ResponseErrorBean handlerrore) {
                        CancelWaitDialog();
                        if (handlerrore != null && handlerrore.message != null) {
                            mToast(handlerrore.message);
                        }
                        mIUserView.Failed("getUserDownload");
                    }
                })
        ;
    }
}
