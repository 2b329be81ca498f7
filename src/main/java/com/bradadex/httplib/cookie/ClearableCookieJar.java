/*
 * Extends OkHttp's CookieJar with one operation that drops every stored cookie.
 */
package com.bradadex.httplib.cookie;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /**
     * 清空所有 cookie
     */
    void clear();
}
