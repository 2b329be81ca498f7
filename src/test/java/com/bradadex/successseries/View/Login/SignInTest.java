/*
 * Drives LoginActivity, LoginToMainActivity and RegistActivity through their views, with requests
 * going to the shop server that AppTestBase starts. Text is typed into EditTexts by id, buttons
 * are pressed with performClick, and the screen opened next is read from the activity's queue of
 * started intents. Checks that need a server reply wait with waitFor, either until the activity
 * finishes or until a toast appears; form checks that stop before any request are asserted
 * straight after the click, together with the absence of any dialog.
 */
package com.bradadex.successseries.View.Login;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.AppTestBase;
import com.bradadex.successseries.R;
import com.bradadex.successseries.View.Main.Acitivty.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher, sign in and register, against the shop stand-in.
 */
public class SignInTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see each started
     * screen once and in order.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsTwoWaysInOrGoesOnWhenSignedIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The launcher shows two entries: sign-in opens LoginToMainActivity and register opens
        // RegistActivity.
        assertEquals("Sign in", ((TextView) a.findViewById(R.id.LoginSignIn)).getText().toString());
        a.findViewById(R.id.LoginSignIn).performClick();
        assertEquals(LoginToMainActivity.class.getName(), next(a));
        a.findViewById(R.id.LoginRegister).performClick();
        assertEquals(RegistActivity.class.getName(), next(a));

        // With LoginSuccess saved, a newly built launcher is expected to go straight to
        // MainActivity and finish itself.
        SharePrefUtil.saveBoolean(a, "LoginSuccess", true);
        LoginActivity signedIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(signedIn));
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void rightPasswordSavesTheSessionAndOpensMain() {
        LoginToMainActivity a = Robolectric.buildActivity(LoginToMainActivity.class).setup().get();
        type(a, R.id.EnterName, "sam");
        type(a, R.id.EnterPassword, "golf2017");
        a.findViewById(R.id.LoginButton).performClick();
        // Finishing marks the end of a successful login; only then are the saved token, email and
        // flag checked.
        waitFor(a::isFinishing);
        assertFalse(SharePrefUtil.getString(a, "Token", "").isEmpty());
        assertEquals("sam@example.com", SharePrefUtil.getString(a, "UserEmail", ""));
        assertTrue(SharePrefUtil.getBoolean(a, "LoginSuccess", false));
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void wrongPasswordToastsTheShopsMessageAndStays() {
        LoginToMainActivity a = Robolectric.buildActivity(LoginToMainActivity.class).setup().get();
        type(a, R.id.EnterName, "sam");
        type(a, R.id.EnterPassword, "wrong1");
        a.findViewById(R.id.LoginButton).performClick();
        // The toast carries the shop's own error message, and the activity neither finishes nor
        // saves LoginSuccess.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The password you entered for the username sam is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SharePrefUtil.getBoolean(a, "LoginSuccess", false));
    }

    @Test
    public void emptyNameOrPasswordStopsBeforeAnyRequest() {
        LoginToMainActivity a = Robolectric.buildActivity(LoginToMainActivity.class).setup().get();
        // The name is checked before the password, each with its own toast; no dialog appears for
        // either attempt.
        a.findViewById(R.id.LoginButton).performClick();
        assertEquals("Please enter your user name", ShadowToast.getTextOfLatestToast());
        type(a, R.id.EnterName, "sam");
        a.findViewById(R.id.LoginButton).performClick();
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerChecksTheFormInOrder() {
        // The form is checked in a fixed order: terms checkbox, then name, then email, then
        // password. Each step below fixes the field that was just rejected and clears the next
        // one.
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(a, R.id.EnterName, "kim");
        type(a, R.id.EnterEmail, "kim@example.com");
        type(a, R.id.EnterPassword, "abc123");
        a.findViewById(R.id.registAll).performClick();
        assertEquals("Please accept the terms of use", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.RigistCheckBox)).setChecked(true);
        type(a, R.id.EnterName, "");
        a.findViewById(R.id.registAll).performClick();
        assertEquals("Please enter a user name", ShadowToast.getTextOfLatestToast());
        type(a, R.id.EnterName, "kim");
        type(a, R.id.EnterEmail, "");
        a.findViewById(R.id.registAll).performClick();
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        type(a, R.id.EnterEmail, "kim@example.com");
        // "ab1" is too short, "abcdef" has no digit and "123456" no letter; all three are expected
        // to give the same message.
        for (String weak : new String[]{"ab1", "abcdef", "123456"}) {
            type(a, R.id.EnterPassword, weak);
            a.findViewById(R.id.registAll).performClick();
            assertEquals("The password needs at least 6 characters, with letters and digits", ShadowToast.getTextOfLatestToast());
        }
        // No dialog appears for any rejected form.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Fills a form that passes every local check (password "abc123", terms accepted) and submits
     * it, so the result depends only on the shop's reply.
     */
    private RegistActivity register(String name, String email) {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(a, R.id.EnterName, name);
        type(a, R.id.EnterEmail, email);
        type(a, R.id.EnterPassword, "abc123");
        ((CheckBox) a.findViewById(R.id.RigistCheckBox)).setChecked(true);
        a.findViewById(R.id.registAll).performClick();
        return a;
    }

    @Test
    public void aGoodFormCreatesTheCustomerAndSignsIn() {
        // A new email is expected to create the customer, save the email and LoginSuccess, then
        // open MainActivity and finish.
        RegistActivity a = register("kim", "kim@example.com");
        waitFor(a::isFinishing);
        assertEquals("kim@example.com", SharePrefUtil.getString(a, "UserEmail", ""));
        assertTrue(SharePrefUtil.getBoolean(a, "LoginSuccess", false));
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void aTakenEmailToastsTheShopsMessage() {
        // An email already held by another customer is rejected with the shop's message, and the
        // form stays open.
        RegistActivity a = register("samuel", "sam@example.com");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("An account is already registered with your email address. Please log in.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
