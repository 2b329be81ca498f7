/*
 * Code and message pair handed to error callbacks; both are empty strings by default.
 */
package com.bradadex.httplib.http.UpdateAction;

import com.bradadex.httplib.http.Bean.BaseBean;

public class ResponseErrorBean extends BaseBean {
    public String code = "";
    public String message = "";
}
