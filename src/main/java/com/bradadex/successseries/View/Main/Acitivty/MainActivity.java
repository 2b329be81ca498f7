/*
 * Hosts a drawer whose menu items either swap a fragment into MainContent or start another screen,
 * with a fade between them. onCreate wires each menu view to this activity's onClick and shows the
 * home page on a fresh start. It also publishes itself in instance and asks for storage write
 * access when that is not yet granted.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.bradadex.httplib.http.Bean.DownLoadBaseBean;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.DownLoadAndBuyFragment;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.HomeFragment;
import com.bradadex.successseries.View.Main.Fragment.LeftPageFragment.SettingFragment;

import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Main screen: the left menu shows the home, purchased-and-downloaded and settings pages, and
 * opens the account, search and downloads screens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static so the account and search screens can reach it. It holds the last created instance.
     */
    public static MainActivity instance;
    /**
     * Found in onCreate; onClick opens and closes it.
     */
    DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        mDrawerLayout = (DrawerLayout) findViewById(R.id.MainDrawer);
        int[] ids = {R.id.MainMenu, R.id.MenuHome, R.id.MenuDownLoadAndBuy, R.id.MenuSetting,
                R.id.MenuUser, R.id.MenuSearch, R.id.MenuDownload};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // After a recreation the fragment manager restores the page already shown, so adding home
        // again would replace it.
        if (savedInstanceState == null) {
            showPage(HomeFragment.newInstance());
        }
        // The players check this permission before they look up the customer's purchases.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The result is not awaited; onCreate carries on whether or not the user grants
            // access.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MainMenu:
                // Opening the drawer returns early, skipping the fade and the closeDrawers at the
                // end, which would shut the drawer again at once.
                mDrawerLayout.openDrawer(GravityCompat.START);
                return;
            case R.id.MenuHome:
                showPage(HomeFragment.newInstance());
                break;
            case R.id.MenuDownLoadAndBuy:
                showPage(DownLoadAndBuyFragment.newInstance());
                break;
            case R.id.MenuSetting:
                showPage(SettingFragment.newInstance());
                break;
            case R.id.MenuUser:
                startActivity(new Intent(ct, UserSettingActivity.class));
                break;
            case R.id.MenuSearch:
                startActivity(new Intent(ct, SearchSDActivity.class));
                break;
            case R.id.MenuDownload:
                startActivity(new Intent(ct, DownloadActiviy.class));
                break;
        }
        // Every other item, page or screen, fades and then closes the drawer.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        mDrawerLayout.closeDrawers();
    }

    private void showPage(Fragment page) {
        // replace drops whichever page is in MainContent, and no back-stack entry is added, so
        // Back does not return to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.MainContent, page).commit();
    }

    /**
     * The video files directly in AllUtils.SdPackage, as the downloads screen lists them.
     */
    public List<DownLoadBaseBean> getDownLoadBaseBeans() {
        // Delegates to the downloads screen's static scan, so the two lists match.
        return DownloadActiviy.getDownloadFile();
    }
}
