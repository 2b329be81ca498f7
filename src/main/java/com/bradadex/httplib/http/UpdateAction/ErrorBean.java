/*
 * Holds a fuller server error shape; message and code default to empty strings instead of null.
 */
package com.bradadex.httplib.http.UpdateAction;

import com.bradadex.httplib.http.Bean.BaseBean;

public class ErrorBean extends BaseBean {

    public String name;
    public int status;
    public int statusCode;
    public String message = "";
    public String stack;
    public String code = "";
}
