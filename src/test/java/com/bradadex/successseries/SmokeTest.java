package com.bradadex.successseries;

import android.widget.Button;

import com.bradadex.successseries.View.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends AppTestBase {
    @Test
    public void launcher() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Sign in", ((Button) a.findViewById(R.id.LoginSignIn)).getText().toString());
    }
}
