/*
 * Base fragment that inflates its root view once through the abstract getResourcesView and caches
 * it in view, so later onCreateView calls on the same instance return the same view instead of
 * inflating again. Once the host activity is created, afterOncreate runs the subclass setup. It
 * also holds the DayDreamApi from the application, a toast helper, a single reusable wait dialog,
 * and empty result callbacks for subclasses to override.
 */
package com.bradadex.successseries.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bradadex.httplib.http.API.DayDreamApi;
import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.MyDialog;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected View view;
    public Context ct;
    public MyDialog MyWaitDialog;
    public DayDreamApi mDayDreamApi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ct is the host activity, and the application cast below requires MyApplication, as in
        // BaseActivity.
        ct = getActivity();
        mDayDreamApi = ((MyApplication)ct.getApplicationContext()).getDayDreamApi();

        // Because the view is cached, getResourcesView runs only once per fragment instance.
        if (view == null) {
            view = getResourcesView(inflater, container);
        }
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass setup runs here, after the view exists and the activity is created, so it can
        // look up views and use ct.
        afterOncreate(savedInstanceState);
    }
    public abstract void afterOncreate(Bundle savedInstanceState);
    public abstract View getResourcesView(LayoutInflater inflater, ViewGroup container);
    /**
     * Toast，短时间
     * @param s
     */
    public void mToast(String s) {
        try {
            // Uses the host activity at call time; any failure while showing is only printed.
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showMyWaitDialog(Context ct) {
        showMyWaitDialog(ct, "");
    }


    public void showMyWaitDialog(Context ct, String mString) {
        if(ct == null){
            return;
        }
        // Same rules as BaseActivity: skipped while visible, the one dialog reused with a new
        // content view, and not cancelable.
        if (MyWaitDialog == null || !MyWaitDialog.isShowing()) {
            View view = View.inflate(ct, R.layout.wait_dialog, null);
            TextView mTextView = (TextView) view.findViewById(R.id.mTextView);
            if (mString != null && mString.length() > 0) {
                mTextView.setText(mString);
            } else {
                mTextView.setText(ct.getString(R.string.PleaseWait));
            }
            if (MyWaitDialog == null) {
                MyWaitDialog = new MyDialog(ct, 0, 0, view, R.style.dialog);
            } else {
                MyWaitDialog.setContentView(view);
            }
            MyWaitDialog.setCancelable(false);

            MyWaitDialog.show();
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

    public void getProductSuccess(List<ProductBean> mProductBeans) {

    }

    public void getProductsByIdSuccess(ProductBean bean) {

    }

    public void getUserDownloadSuccess(List<DownloadBean> mDownloadBeans) {

    }

    public void getUserInfoByEmailSuccess(UserBean mUserBean) {

    }

    /**
     * Empty here, so the wait dialog stays up unless the subclass overrides this or calls
     * CancelWaitDialog.
     */
    public void OnCanDialog() {

    }

    public void Success(String type) {

    }

    public void Failed(String type) {

    }
}
