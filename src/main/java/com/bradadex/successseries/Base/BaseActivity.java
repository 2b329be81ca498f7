/*
 * Base activity that subclasses extend for shared setup and helpers. onCreate stores the context,
 * takes the DayDreamApi from the application object, checks the language setting, records the top
 * activity's short class name in Tag, reads screen width and dpi, and paints the status bar black.
 * Subclasses then use the toast helpers, one reusable wait dialog, a network check and keyboard
 * hiding on blank touches, and override the empty callbacks (Success, Failed and the get...Success
 * methods) that match the BaseView names and receive request results.
 */
package com.bradadex.successseries.Base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.bradadex.httplib.http.API.DayDreamApi;
import com.bradadex.httplib.http.Bean.DownloadBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Bean.UserBean;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.MyDialog;
import com.bradadex.successseries.Utils.LanguageUtil;
import com.bradadex.successseries.Utils.NightModeHelper;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the top activity's short class name; stays "BaseActivity" if that
     * lookup fails.
     */
    public String Tag = "BaseActivity";
    public Context ct;//上下文
    public int width;//屏幕宽度
    public int densityDpi;//屏幕密度dpi
    public DayDreamApi mDayDreamApi;

    public NightModeHelper mNightModeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ct = this;
        // The application object must be a MyApplication, or this cast throws ClassCastException
        // and the activity fails to start.
        mDayDreamApi = ((MyApplication)ct.getApplicationContext()).getDayDreamApi();

        mNightModeHelper = new NightModeHelper(this, R.style.AppTheme);

        // When no language value is set, StartActivity relaunches MainActivity in a fresh task and
        // kills this process, so the steps below matter only when a value exists.
        if (!LanguageUtil.isSetValue(this)) {
            StartActivity();
        }

        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // On newer Android versions getRunningTasks reports only this app's own tasks; if the
            // list is empty, get(0) throws, the catch absorbs it and Tag keeps its default.
            ActivityManager.RunningTaskInfo cinfo = manager.getRunningTasks(1).get(0);

            ComponentName component = cinfo.topActivity;
            Tag = component.getShortClassName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // width and densityDpi are kept in public fields for subclasses to size views with.
        width = metric.widthPixels;
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度
        densityDpi = metric.densityDpi;  // 屏幕密度（每寸像素：120/160/240/320）
        StatusBarCompat.setStatusBarColor(this, ct.getResources().getColor(R.color.black));
    }

    /**
     * 启动MainActivity并结束当前进程
     */
    public void StartActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the existing task, so MainActivity
        // starts alone; the intent is sent before the process is killed so the launch still goes
        // through.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

    }

    /**
     * Takes a View so layouts can bind it directly through android:onClick.
     */
    public void finish(View v) {
        this.finish();
    }

    /**
     * Toast，短时间
     * @param s
     */
    public void mToast(String s) {
        try {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在主线程中执行Toast
     * @param s
     */
    public void mMainToast(final String s) {

        try {
            // Posts to the UI thread so background callbacks can show a toast; when already on the
            // UI thread the runnable runs at once.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the exception's message text; any failure while showing is only printed.
     */
    public void mToast(Exception e) {
        try {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception mye) {
            mye.printStackTrace();
        }
    }

    public MyDialog MyWaitDialog;

    public void showMyWaitDialog(Context ct) {
        showMyWaitDialog(ct, "");
    }

    /**
     * 显示请等待Dialog
     * @param ct
     * @param mString
     */
    public void showMyWaitDialog(Context ct, String mString) {
        if(ct == null){
            return;
        }
        // Nothing happens while the dialog is already visible, so a second call cannot change its
        // text. The single MyWaitDialog instance is created once and later reused with a freshly
        // inflated content view.
        if (MyWaitDialog == null || !MyWaitDialog.isShowing()) {
            View view = View.inflate(ct, R.layout.wait_dialog, null);
            TextView mTextView = (TextView) view.findViewById(R.id.mTextView);
            if (mString != null && mString.length() > 0) {
                mTextView.setText(mString);
            } else {
                // Null or empty text falls back to the PleaseWait string resource.
                mTextView.setText(ct.getString(R.string.PleaseWait));
            }
            if (MyWaitDialog == null) {
                MyWaitDialog = new MyDialog(ct, 0, 0, view, R.style.dialog);
            } else {
                MyWaitDialog.setContentView(view);
            }
            // Not cancelable, so back press cannot close it; CancelWaitDialog,
            // hideActivityProgress or OnCanDialog must be called.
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

    /**
     * 检查是否有网络
     * @param ct
     * @return
     */
    public boolean isOpenNetwork(Context ct) {
        ConnectivityManager connManager = (ConnectivityManager) ct
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives false; otherwise the result is that network's isAvailable.
        if (connManager.getActiveNetworkInfo() != null) {
            return connManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    /**
     * 点击屏幕空白区域隐藏软键盘
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean rValue = false;
        // onTouchEvent only receives touches no view consumed, i.e. blank areas. With a focused
        // view the soft keyboard is hidden and the hide result is returned without calling super;
        // with no focus the event gets the default handling.
        if (null != this.getCurrentFocus()) {
            /**
             * 点击空白位置 隐藏软键盘
             */
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            rValue = mInputMethodManager.hideSoftInputFromWindow(this
                    .getCurrentFocus().getWindowToken(), 0);
        } else {
            rValue = super.onTouchEvent(event);
        }
        return rValue;
    }
    public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // The message is shown as the title with a single "Ok" button; ct is only set in onCreate,
        // so this must be called after it.
        new AlertDialog.Builder(ct).setTitle(message).setPositiveButton("Ok", okListener).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * showActivityProgress and hideActivityProgress drive the wait dialog, while showProgress and
     * hideProgress below do nothing here.
     */
    public void showActivityProgress() {
        showMyWaitDialog(ct);
    }
    public void hideActivityProgress() {
        CancelWaitDialog();
    }
    public void showProgress() {

    }

    public void hideProgress() {

    }
    public void Success(String type) {

    }
    public void Failed(String type) {

    }
    /**
     * Dismisses the wait dialog, unlike BaseFragment's OnCanDialog, which does nothing.
     */
    public void OnCanDialog() {
        CancelWaitDialog();
    }

    /**
     * Result callbacks with no default behavior; subclasses that issue the matching request
     * override them.
     */
    public void getUserInfoByEmailSuccess(UserBean mUserBean) {

    }

    public void getUserDownloadSuccess(List<DownloadBean> mDownloadBeans) {

    }

    public void getProductsByIdSuccess(ProductBean bean) {

    }

    public void getProductSuccess(List<ProductBean> mProductBeans) {

    }

}
