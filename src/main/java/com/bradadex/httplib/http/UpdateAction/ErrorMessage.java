/*
 * Turns any Throwable from a request into a ResponseErrorBean and never returns null. For a
 * Retrofit HttpException it parses the error body as JSON. It takes code and message from the
 * first entry of an errors array, or else from top-level fields. Any other throwable gets the code
 * Http Error and the exception's own message.
 */
package com.bradadex.httplib.http.UpdateAction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorMessage {
    public static ResponseErrorBean handle(Throwable e) {

        ResponseErrorBean mResponseErrorBean = null;
        try {
            if (e instanceof HttpException) {
                final HttpException exception = (HttpException) e;
                try {
                    // string() consumes the error body, so this is the only read; a body that is
                    // not JSON, or not an object, throws and lands in the catch below.
                    JsonObject obj = new JsonParser().parse(exception.response().errorBody().string()).getAsJsonObject();
                    if (obj.get("errors")!=null) {
                        // Example: {"errors":[{"code":"x","message":"y"}]} yields code x and
                        // message y; entries after the first are ignored.
                        JsonObject jsonObject = obj.get("errors").getAsJsonArray().get(0).getAsJsonObject();
                        mResponseErrorBean = new ResponseErrorBean();
                        mResponseErrorBean.code = jsonObject.get("code").getAsString();
                        mResponseErrorBean.message = jsonObject.get("message").getAsString();
                    }else if (obj.get("code")!=null){
                        mResponseErrorBean = new ResponseErrorBean();
                        mResponseErrorBean.code = obj.get("code").getAsString();
                        mResponseErrorBean.message = obj.get("message").getAsString();
                    }
                } catch (Exception parseError) {
                    // unreadable error body: fall back to an empty error
                    mResponseErrorBean = new ResponseErrorBean();
                }
                // JSON with neither key leaves the bean null, so an empty one is made to keep the
                // result non-null.
                if (mResponseErrorBean==null) {
                    mResponseErrorBean = new ResponseErrorBean();
                }
            }else {
                mResponseErrorBean = new ResponseErrorBean();
                mResponseErrorBean.code = "Http Error";
                // The message may be null when the throwable carries none.
                mResponseErrorBean.message = e.getMessage();
            }
        }catch (Exception e2){
            e2.printStackTrace();
            mResponseErrorBean = new ResponseErrorBean();
            mResponseErrorBean.code = "Http Error";
            mResponseErrorBean.message = "Http Error";
        }
        return mResponseErrorBean;
    }
}
