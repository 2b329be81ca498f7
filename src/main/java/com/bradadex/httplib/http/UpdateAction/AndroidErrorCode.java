/*
 * Maps error-code strings to Chinese messages for display. The static initializer fills the map
 * once, when the class loads.
 */
package com.bradadex.httplib.http.UpdateAction;

import java.util.HashMap;
import java.util.Map;

public class AndroidErrorCode {
    public static String ERROR_CODE_IO_ERROR = "ERROR_CODE_IO_ERROR";
    public static String ERROR_CODE_UN_KNOW = "ERROR_CODE_UN_KNOW";
    public static String LOGIN_FAILED_NOT_FOUND = "LOGIN_FAILED_NOT_FOUND";
    public static String LOGIN_FAILED = "LOGIN_FAILED";
    public static String NOTIFY_SERVER_ERROR = "NOTIFY_SERVER_ERROR";
    public static String SHOULD_SEND_CODE = "SHOULD_SEND_CODE";
    public static String ERROR_CODE = "ERROR_CODE";
    public static String LOGIN_FAILED_USER_ISLOCKED = "LOGIN_FAILED_USER_ISLOCKED";


    /**
     * Keys are the code strings as they stand when the static block runs; Map.get returns null for
     * any code not listed, so callers need a fallback.
     */
    public static Map<String, String> AndroidErrorCodeMap = new HashMap<>();

    static {
        AndroidErrorCodeMap.put(ERROR_CODE_IO_ERROR, "网络超时");
        AndroidErrorCodeMap.put(ERROR_CODE_UN_KNOW, "未知的错误");
        AndroidErrorCodeMap.put(LOGIN_FAILED_NOT_FOUND, "没有这个用户");
        AndroidErrorCodeMap.put(LOGIN_FAILED, "密码错误");
        // NOTIFY_SERVER_ERROR and ERROR_CODE both map to the same verification-code error text.
        AndroidErrorCodeMap.put(NOTIFY_SERVER_ERROR, "验证码错误");
        AndroidErrorCodeMap.put(SHOULD_SEND_CODE, "请点击发送验证码");
        AndroidErrorCodeMap.put(ERROR_CODE, "验证码错误");
        AndroidErrorCodeMap.put(LOGIN_FAILED_USER_ISLOCKED, "用户已被锁定");

    }
}
