/*
 * Checks rules that the screens depend on, under Robolectric alone and without the shop server:
 * ErrorMessage.handle turning HTTP and IO failures into a ResponseErrorBean, size formatting and
 * video-extension checks in AllUtils, the RegistActivity password rule, SharePrefUtil saves that
 * are already written when the call returns, and LanguageUtil.isSetValue against the current
 * locale. Each test calls the static helpers directly with hand-built inputs and compares exact
 * strings or booleans.
 */
package com.bradadex.successseries;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.bradadex.httplib.http.UpdateAction.ErrorMessage;
import com.bradadex.httplib.http.UpdateAction.ResponseErrorBean;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.Utils.LanguageUtil;
import com.bradadex.successseries.View.Login.RegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Wraps the body in a 400 retrofit error response with a JSON media type, so handle has to
     * read the code and message out of the body text.
     */
    private static ResponseErrorBean httpError(String body) {
        return ErrorMessage.handle(new HttpException(Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), body))));
    }

    @Test
    public void shopErrorsBecomeMessages() {
        // When the body has an errors array, only its first entry supplies code and message.
        ResponseErrorBean first = httpError("{\"errors\":[{\"code\":\"a\",\"message\":\"first\"},{\"code\":\"b\",\"message\":\"second\"}]}");
        assertEquals("a", first.code);
        assertEquals("first", first.message);
        // A flat object supplies code and message directly, kept as-is including the bracketed
        // prefix.
        ResponseErrorBean jwt = httpError("{\"code\":\"[jwt_auth] incorrect_password\",\"message\":\"wrong\"}");
        assertEquals("[jwt_auth] incorrect_password", jwt.code);
        assertEquals("wrong", jwt.message);
        // A body that is not JSON, or JSON without a message, still yields a bean, with an empty
        // message rather than an exception.
        assertEquals("", httpError("<html>bad gateway</html>").message);
        assertEquals("", httpError("{\"status\":500}").message);
        // A non-HTTP failure gets the fixed code "Http Error" and the exception's own message.
        ResponseErrorBean io = ErrorMessage.handle(new java.io.IOException("timeout"));
        assertEquals("Http Error", io.code);
        assertEquals("timeout", io.message);
    }

    @Test
    public void fileSizesAreFormatted() {
        // Zero is the only case written without decimals; the others keep two decimals, e.g. 1536
        // / 1024 = 1.5, giving "1.50KB", and 2 * 1048576 gives "2.00MB".
        assertEquals("0B", AllUtils.FormetFileSize(0));
        assertEquals("512.00B", AllUtils.FormetFileSize(512));
        assertEquals("1.50KB", AllUtils.FormetFileSize(1536));
        assertEquals("2.00MB", AllUtils.FormetFileSize(2 * 1048576L));
        assertEquals("3.00GB", AllUtils.FormetFileSize(3 * 1073741824L));
    }

    @Test
    public void onlyVideoFilesCount() {
        // Only lower-case extensions count: "a.MP4" is rejected, and so is "a.mp4.txt", whose name
        // does not end in a video extension.
        assertTrue(AllUtils.IsMovieType("a.mp4") && AllUtils.IsMovieType("a.m4v") && AllUtils.IsMovieType("a.mov")
                && AllUtils.IsMovieType("a.avi") && AllUtils.IsMovieType("a.mpeg"));
        assertFalse(AllUtils.IsMovieType("a.MP4"));
        assertFalse(AllUtils.IsMovieType("a.mp4.txt"));
    }

    @Test
    public void passwordsNeedLettersAndDigits() {
        // Both a letter and a digit are needed, in any order, and other characters such as "!" are
        // allowed alongside them; letters alone or digits alone are rejected.
        assertTrue(RegistActivity.isLetterDigitOrChinese("abc123"));
        assertTrue(RegistActivity.isLetterDigitOrChinese("123abc"));
        assertTrue(RegistActivity.isLetterDigitOrChinese("abc123!"));
        assertFalse(RegistActivity.isLetterDigitOrChinese("abcdef"));
        assertFalse(RegistActivity.isLetterDigitOrChinese("123456"));
    }

    /** Settings are saved right before the process ends (a language switch), so a save may not be deferred. */
    @Test
    public void savesAreOnDiskWhenTheCallReturns() {
        Application app = RuntimeEnvironment.getApplication();
        // Returns preferences whose editor ignores apply(), so a save counts here only if it is
        // written by commit() before the helper returns.
        Context endsAfterTheCall = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                SharedPreferences.Editor editor = super.getSharedPreferences(name, mode).edit();
                Object deferredWritesAreLost = Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{SharedPreferences.Editor.class},
                        (proxy, method, args) -> {
                            // Dropping apply() without delegating loses any deferred write, which
                            // is what the later reads through the plain application context
                            // detect.
                            if (method.getName().equals("apply")) {
                                return null;
                            }
                            Object result = method.invoke(editor, args);
                            // Builder methods such as putInt return the real editor; handing back
                            // the proxy instead keeps chained calls, and a final apply(), on the
                            // proxy.
                            return result == editor ? proxy : result;
                        });
                SharedPreferences prefs = super.getSharedPreferences(name, mode);
                // Only edit() is intercepted; reads and every other call go to the real
                // preferences.
                return (SharedPreferences) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{SharedPreferences.class},
                        (proxy, method, args) -> method.getName().equals("edit") ? deferredWritesAreLost : method.invoke(prefs, args));
            }
        };
        SharePrefUtil.saveInt(endsAfterTheCall, "LanguageType", AllUtils.ChineseSimple);
        SharePrefUtil.saveString(endsAfterTheCall, "UserEmail", "sam@example.com");
        SharePrefUtil.saveBoolean(endsAfterTheCall, "LoginSuccess", true);
        // Writing null through saveObj under the string key is expected to make it read back as
        // the empty string.
        SharePrefUtil.saveObj(endsAfterTheCall, "UserEmail", null);
        assertEquals(AllUtils.ChineseSimple, SharePrefUtil.getInt(app, "LanguageType", 0));
        assertTrue(SharePrefUtil.getBoolean(app, "LoginSuccess", false));
        assertEquals("", SharePrefUtil.getString(app, "UserEmail", ""));
    }

    @Test
    public void theSavedLanguageIsSetOnlyWhenTheScreenShowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = app.getResources().getConfiguration();
        // Forces the US locale, so the check below compares each saved language value against
        // English.
        config.locale = Locale.US;
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        SharePrefUtil.saveInt(app, "LanguageType", AllUtils.EnglishUS);
        // English saved against a US locale is expected to give true, both Chinese values false,
        // and the value 9 true.
        assertTrue(LanguageUtil.isSetValue(app));
        SharePrefUtil.saveInt(app, "LanguageType", AllUtils.ChineseSimple);
        assertFalse(LanguageUtil.isSetValue(app));
        SharePrefUtil.saveInt(app, "LanguageType", AllUtils.ChineseTraditional);
        assertFalse(LanguageUtil.isSetValue(app));
        SharePrefUtil.saveInt(app, "LanguageType", 9);
        assertTrue(LanguageUtil.isSetValue(app));
    }
}
