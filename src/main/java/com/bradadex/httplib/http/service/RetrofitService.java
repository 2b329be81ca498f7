/*
 * Wraps one Retrofit built for a base URL over a caller-supplied OkHttp client. getInstance makes
 * a new wrapper on each call, and createService turns an annotated interface into a working proxy.
 */
package com.bradadex.httplib.http.service;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over the shared OkHttp client, with Gson bodies and RxJava 1 Observables.
 */
public class RetrofitService {
    private Retrofit mRetrofit;

    private RetrofitService(OkHttpClient mOkHttpClient, String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitService getInstance(OkHttpClient mOkHttpClient, String baseUrl) {
        return new RetrofitService(mOkHttpClient, baseUrl);
    }

    /**
     * Each call asks Retrofit for a new proxy; the RxJava adapter lets the interface's methods
     * return Observables.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
