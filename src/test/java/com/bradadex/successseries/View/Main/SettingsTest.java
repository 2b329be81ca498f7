/*
 * Checks the settings page, reached through MainActivity's menu, and the UserSettingActivity
 * account page under Robolectric. A signed-in session is written to shared preferences before
 * every test. Most tests open MainActivity through settings(row), click a row and then read the
 * intent it started, the newest dialog or a toast. Sign-out from either screen is checked by
 * assertSignedOutTo, which needs main to have been built first because it also expects main to be
 * finishing.
 */
package com.bradadex.successseries.View.Main;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.AppTestBase;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bradadex.successseries.Base.MyApplication;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.Login.LoginActivity;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;
import com.bradadex.successseries.View.Main.Acitivty.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page and the account page.
 */
public class SettingsTest extends AppTestBase {
    /**
     * The test application; it is used for preferences, the shadow package manager and the content
     * resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void signIn() {
        // Saved before any activity is built so the screens start signed in.
        // accountPageSendsASignedOutCustomerToSignIn clears the email again afterwards.
        SharePrefUtil.saveString(app, "Token", "token-1");
        SharePrefUtil.saveString(app, "UserEmail", "sam@example.com");
        SharePrefUtil.saveBoolean(app, "LoginSuccess", true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View settings(int row) {
        // Builds a fresh main, opens the settings fragment and runs its transaction. It then
        // clears earlier launches so next() sees only the row click's launch, and returns the
        // requested row view, such as R.id.SettingWipeCacheAll.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.MenuSetting).performClick();
        idle();
        shadowOf(main).clearNextStartedActivities();
        return main.findViewById(row);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static Uri chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps its target intent in EXTRA_INTENT; the target's data is the URI that
        // would be opened.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
    }

    private void assertSignedOutTo(Activity from) {
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // The defaults ("x", true) differ from the expected values. The asserts therefore pass
        // only when the keys were written back as an empty string and false, not when they are
        // simply missing.
        assertEquals("", SharePrefUtil.getString(app, "UserEmail", "x"));
        assertEquals("", SharePrefUtil.getString(app, "Token", "x"));
        assertFalse(SharePrefUtil.getBoolean(app, "LoginSuccess", true));
        // main is checked even when signing out from the account page, so sign-out there also
        // finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void showsTheCacheSizeAndTheVersion() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            // 1536 bytes is 1.5 × 1024, which the row shows as 1.50KB with two decimals.
            out.write(new byte[1536]);
        }
        View row = settings(R.id.SettingWipeCacheAll);
        assertEquals("1.50KB", ((TextView) row.findViewById(R.id.SettingSize)).getText().toString());
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.SettingVersion)).getText().toString());
    }

    @Test
    public void languageIsSavedAndTheAppRestartsIntoIt() {
        settings(R.id.SettingLangSwitcherAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list item 2, the same index that is read back below as LanguageType.
        dialog.getListView().performItemClick(null, 2, 2);
        SecurityManager before = System.getSecurityManager();
        // Confirming the language calls System.exit. This manager turns the exit into a
        // SecurityException carrying the status, so the test JVM keeps running, and its empty
        // checkPermission lets every other check through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Reached only when confirming did not exit.
            throw new AssertionError("the app did not restart");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that later tests run under the previous manager even if an
            // assert here fails.
            System.setSecurityManager(before);
        }
        assertEquals(2, SharePrefUtil.getInt(app, "LanguageType", 0));
        Intent restart = next();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is queued before the exit and opens MainActivity with the task
        // cleared.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        ((MyApplication) app).onCreate();
        // MyApplication.onCreate has just been run again to apply the stored language. With
        // LoginSuccess false, a new LoginActivity must show its sign-in label in language 2.
        SharePrefUtil.saveBoolean(app, "LoginSuccess", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", ((TextView) login.findViewById(R.id.LoginSignIn)).getText().toString());
    }

    @Test
    public void wipeCacheOpensTheAppsSystemDetails() {
        settings(R.id.SettingWipeCacheAll).performClick();
        Intent it = next();
        // The cache row opens the system app-details screen for this package rather than clearing
        // anything itself.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", it.getAction());
        assertEquals("package:com.bradadex.successseries", it.getDataString());
    }

    @Test
    public void twoDTo3DOffersTheDownloadPageWithoutTheOtherApp() {
        settings(R.id.Setting2DTo3DAll).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the other package absent, a framework AlertDialog (not the support one) asks first.
        // Its positive button opens the download page through a chooser.
        assertEquals("The 3D app is not installed. Download it?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("https://www.pgyer.com/npnR"), chosen(next()));
    }

    @Test
    public void twoDTo3DLaunchesTheOtherAppWithTheSession() {
        PackageInfo other = new PackageInfo();
        // Registering a package with this name in the shadow package manager makes the row launch
        // it directly, with no dialog.
        other.packageName = "com.ZongBu.Successseries";
        shadowOf(app.getPackageManager()).installPackage(other);
        settings(R.id.Setting2DTo3DAll).performClick();
        Intent it = next();
        assertEquals("com.cheng.skiputil.SkipAndroidActivity", it.getComponent().getClassName());
        // The token and email saved in signIn are passed along as extras.
        assertEquals("token-1", it.getStringExtra("UserToken"));
        assertEquals("sam@example.com", it.getStringExtra("UserEmail"));
    }

    @Test
    public void aboutOpensTheAboutPage() {
        settings(R.id.SettingAboutUsAll).performClick();
        // The about row also opens its page through a chooser.
        assertEquals(Uri.parse("https://www.vendor.example/about-us"), chosen(next()));
    }

    @Test
    public void logoutFromSettingsClearsTheSession() {
        settings(R.id.SettingLogoutAll).performClick();
        assertSignedOutTo(main);
    }

    @Test
    public void accountPageShowsTheCustomerTakesOrPicksANewAvatarAndLogsOut() throws Exception {
        // main is built first because assertSignedOutTo checks that it finishes.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        TextView name = (TextView) a.findViewById(R.id.userName);
        // The name shows up only after asynchronous loading, so it is waited on.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("sam", name.getText().toString());
        assertEquals("sam@example.com", ((TextView) a.findViewById(R.id.userEmail)).getText().toString());

        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ImageView icon = (ImageView) a.findViewById(R.id.UserIcon);
        // Item 0 of the avatar dialog starts ACTION_IMAGE_CAPTURE for a result. Returning a 16×16
        // bitmap in the "data" extra must end with Glide setting the image.
        icon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);
        // Clearing the drawable lets the next wait tell the picked image apart from the camera
        // one.
        icon.setImageDrawable(null);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are served for this content URI, so the gallery path decodes a real image.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        icon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Item 1 starts ACTION_GET_CONTENT, and the result's data is the registered URI.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> icon.getDrawable() instanceof GlideDrawable);

        a.findViewById(R.id.main_logout).performClick();
        assertSignedOutTo(a);
    }

    @Test
    public void accountPageSendsASignedOutCustomerToSignIn() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The email is cleared after main is built but before the account page is. The page then
        // treats the customer as signed out: it shows a toast, starts LoginActivity and finishes.
        SharePrefUtil.saveString(app, "UserEmail", "");
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
