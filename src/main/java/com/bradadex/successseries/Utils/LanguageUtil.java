package com.bradadex.successseries.Utils;

import android.content.Context;

import com.bradadex.httplib.http.Utils.SharePrefUtil;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Whether the context already shows the language that the saved LanguageType selects, as
     * MyApplication maps it. An unknown type keeps whatever is current, so it counts as set.
     */
    public static boolean isSetValue(Context ct) {
        Locale current = ct.getResources().getConfiguration().locale;
        int LanguageType = SharePrefUtil.getInt(ct, "LanguageType", AllUtils.ChanegBySystem);
        Locale wanted = current;
        if (LanguageType == AllUtils.ChanegBySystem) {
            wanted = Locale.getDefault();
        } else if (LanguageType == AllUtils.EnglishUS) {
            wanted = Locale.US;
        } else if (LanguageType == AllUtils.ChineseSimple) {
            wanted = Locale.SIMPLIFIED_CHINESE;
        } else if (LanguageType == AllUtils.ChineseTraditional) {
            wanted = Locale.TRADITIONAL_CHINESE;
        }
        return wanted.equals(current);
    }
}
