package com.bradadex.successseries.Utils;

import android.app.Activity;

/**
 * Applies the app's day theme to a screen before its views are made.
 */
public class NightModeHelper {

    public NightModeHelper(Activity activity, int theme) {
        activity.setTheme(theme);
    }
}
