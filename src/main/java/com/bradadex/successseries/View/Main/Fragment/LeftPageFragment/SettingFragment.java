/*
 * Builds the settings screen, made of clickable rows plus two labels showing the cache size and
 * the app version. getResourcesView inflates and binds the layout, then registers the fragment as
 * the click listener for every row. onClick sends each row id to its action. Those actions are a
 * language dialog whose choice is saved in shared preferences before the host activity is
 * restarted, the system app-details page, an install-or-launch flow for the 3D app, an about page
 * opened in the browser, and logout back to the login screen. getVersion supplies the version
 * label.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.Base.BaseFragment;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.Utils.DataCleanManager;
import com.bradadex.successseries.View.Login.LoginActivity;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * newInstance overwrites this static field on every call, so it only ever refers to the most
     * recently created instance.
     */
    private static SettingFragment fragment;
    @Bind(R.id.SettingLangSwitcherAll)
    View SettingLangSwitcherAll;
    @Bind(R.id.SettingWipeCacheAll)
    View SettingWipeCacheAll;
    @Bind(R.id.SettingFeedbackAll)
    View SettingFeedbackAll;
    @Bind(R.id.SettingCheckForUpdatesAll)
    View SettingCheckForUpdatesAll;
    @Bind(R.id.SettingAccountSecurityAll)
    View SettingAccountSecurityAll;
    @Bind(R.id.Setting2DTo3DAll)
    View Setting2DTo3DAll;
    @Bind(R.id.SettingAboutUsAll)
    View SettingAboutUsAll;
    @Bind(R.id.SettingLogoutAll)
    View SettingLogoutAll;

    @Bind(R.id.SettingSize)
    TextView SettingSize;
    @Bind(R.id.SettingVersion)
    TextView SettingVersion;

    /**
     * Index of the language choice. It is loaded from preferences when the dialog opens, changed
     * by each radio tap, and read when OK is pressed.
     */
    int Select = 0;

    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        // ButterKnife.bind has to run before the setOnClickListener calls below, because the bound
        // fields stay null until then.
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        SettingLangSwitcherAll.setOnClickListener(this);
        SettingWipeCacheAll.setOnClickListener(this);
        SettingFeedbackAll.setOnClickListener(this);
        SettingCheckForUpdatesAll.setOnClickListener(this);
        SettingAccountSecurityAll.setOnClickListener(this);
        Setting2DTo3DAll.setOnClickListener(this);
        SettingAboutUsAll.setOnClickListener(this);
        SettingLogoutAll.setOnClickListener(this);

        // The cache size and version text are read once, at inflation, so they do not change until
        // the view is built again.
        SettingSize.setText(DataCleanManager.getTotalCacheSize(ct));
        SettingVersion.setText(getVersion());
        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // A single listener serves all eight rows and picks the action from the clicked view's id.
        // Rows with an empty case do nothing.
        switch (v.getId()) {
            case R.id.SettingLangSwitcherAll:
                // When no language has been saved yet, the preference lookup falls back to
                // AllUtils.ChanegBySystem.
                Select = SharePrefUtil.getInt(ct, "LanguageType", AllUtils.ChanegBySystem);
                // The array index doubles as the checked position and as the value compared with
                // the AllUtils language constants on OK, so the order of these labels must match
                // those constants.
                final String[] MyItems = {getString(R.string.SettingChangeBySystem),
                        getString(R.string.SettingChangeEnglish),
                        getString(R.string.SettingChangeSimpleChinese),
                        getString(R.string.SettingChangeTraditionalChinese)};
                AlertDialog dialog = new AlertDialog.Builder(ct)
                        .setSingleChoiceItems(MyItems, Select,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Select = which;
                                    }
                                })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })

                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // If Select matches none of the four constants, nothing is saved,
                                // but the dialog is still dismissed and the restart still runs.
                                if (Select == AllUtils.ChanegBySystem) {
                                    SharePrefUtil.saveInt(ct, "LanguageType", AllUtils.ChanegBySystem);
                                } else if (Select == AllUtils.EnglishUS) {
                                    SharePrefUtil.saveInt(ct, "LanguageType", AllUtils.EnglishUS);
                                } else if (Select == AllUtils.ChineseSimple) {
                                    SharePrefUtil.saveInt(ct, "LanguageType", AllUtils.ChineseSimple);
                                } else if (Select == AllUtils.ChineseTraditional) {
                                    SharePrefUtil.saveInt(ct, "LanguageType", AllUtils.ChineseTraditional);
                                }
                                dialog.dismiss();
                                // The host is restarted only when it is a BaseActivity, so the new
                                // language setting can take effect. Any other host just sees the
                                // dialog close.
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).StartActivity();
                                }
                            }
                        }).create();
                dialog.show();
                // This runs after show(), because AlertDialog only creates its buttons when it is
                // shown, and getButton would return null before that.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ct.getResources().getColor(R.color.middle_gray));
                break;
            case R.id.SettingWipeCacheAll:
                try {
                    // Opens the system's app-details page for this package. If the launch fails,
                    // the exception message is shown as a toast.
                    Uri packageURI = Uri.parse("package:" + ct.getPackageName());
                    Intent intent =
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                    mToast(e.getMessage());
                }
                break;

            case R.id.SettingFeedbackAll:

                break;

            case R.id.SettingCheckForUpdatesAll:
                break;
            case R.id.SettingAccountSecurityAll:
                break;

            case R.id.Setting2DTo3DAll:
                PackageInfo packageInfo = null;
                try {
                    // getPackageInfo throws when the 3D app is not installed. The catch turns that
                    // into null, which selects the download prompt below.
                    packageInfo =
                            ct.getPackageManager().getPackageInfo(AllUtils.Version3DPackage, PackageManager.GET_ACTIVITIES);

                } catch (Exception e) {
                    packageInfo = null;
                    e.printStackTrace();
                }
                if (packageInfo == null) {
                    android.app.AlertDialog.Builder builder =
                            new android.app.AlertDialog.Builder(getContext());
                    builder.setMessage(R.string.Setting_2DTo3D_Message);
                    builder.setPositiveButton(R.string.Setting_2DTo3D_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent it = new Intent(Intent.ACTION_VIEW);
                                    it.setData(Uri.parse(AllUtils.Version3DDownLoad));
                                    // Wrapping the intent in a chooser lets the user pick which
                                    // app opens the download link.
                                    it = Intent.createChooser(it, null);
                                    startActivity(it);
                                    getActivity().overridePendingTransition(android.R.anim.fade_in,
                                            android.R.anim.fade_out);
                                }
                            });
                    builder.setNegativeButton(R.string.Setting_2DTo3D_no,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    android.app.AlertDialog mAlertDialog = builder.create();
                    mAlertDialog.show();
                    mAlertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(ct.getResources().getColor(R.color.middle_gray));
                } else {
                    try {
                        Intent it = new Intent();
                        Bundle bd = new Bundle();
                        // The saved token and email are handed to the 3D app. Either one defaults
                        // to an empty string when it is missing from preferences.
                        bd.putString("UserToken", SharePrefUtil.getString(ct, "Token", ""));
                        bd.putString("UserEmail",SharePrefUtil.getString(ct, "UserEmail", ""));
                        // The explicit package and activity class name launch the 3D app directly.
                        // A failure shows the SettingTo3DError toast.
                        it.setClassName(AllUtils.Version3DPackage, AllUtils.Version3DPackageActivity);
                        it.putExtras(bd);
                        startActivity(it);
                        getActivity().overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mToast(getString(R.string.SettingTo3DError));
                    }
                }
                break;

            case R.id.SettingAboutUsAll:
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse("https://www.vendor.example/about-us"));
                // As with the download link, the about page is opened through a chooser.
                it = Intent.createChooser(it, null);
                startActivity(it);
                getActivity().overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            case R.id.SettingLogoutAll:
                // The login screen is started before the stored login state is cleared through
                // AllUtils.Logout and the host activity is finished, so Back cannot return to the
                // signed-in screens.
                startActivity(new Intent(ct, LoginActivity.class));
                getActivity().overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                AllUtils.Logout(ct);
                getActivity().finish();
                break;
        }
    }

    /**
     * Each call creates a new fragment and also records it in the static field.
     */
    public static SettingFragment newInstance() {

        fragment = new SettingFragment();
        return fragment;

    }

    /**
     * Returns the version_name string resource followed by the package's versionName. For example,
     * a prefix of "Version " and a versionName of "1.2" give "Version 1.2".
     */
    public String getVersion() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            versionName = getActivity().getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing package entry or no attached activity, produces an
            // empty label rather than an error.
            versionName = "";
        }
        return versionName;
    }
}
