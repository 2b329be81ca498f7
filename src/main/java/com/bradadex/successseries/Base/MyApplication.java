/*
 * Builds the app-wide networking objects once at process start and applies the saved display
 * language before any screen loads. onCreate creates one OkHttpClient, builds the DayDreamApi on
 * top of it through RetrofitService, then overrides the resource locale and font scale and
 * initialises FileDownloader. The two getters hand the client and the API to other components, and
 * both return null until onCreate has run.
 */
package com.bradadex.successseries.Base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.bradadex.httplib.http.API.DayDreamApi;
import com.bradadex.httplib.http.Utils.OkHttpClientServer;
import com.bradadex.httplib.http.Utils.SharePrefUtil;
import com.bradadex.httplib.http.service.RetrofitService;
import com.bradadex.successseries.Utils.AllUtils;

import java.net.Proxy;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * This client is also the one handed to the Retrofit service built in onCreate.
     */
    OkHttpClient mOkHttpClient;
    DayDreamApi mDayDreamApi;
    @Override
    public void onCreate() {
        super.onCreate();
        mOkHttpClient  = OkHttpClientServer.getOkHttpClient(getApplicationContext());
        // The base URL can be overridden with the "store.url" system property; without it the
        // built-in default is used.
        mDayDreamApi = RetrofitService.getInstance(mOkHttpClient,System.getProperty("store.url","https://www.videostore.example/"))
                .createService(DayDreamApi.class);

        Resources mResources =getResources();
        Configuration mConfiguration = mResources.getConfiguration();
        // Saved LanguageType: ChanegBySystem (the default when unset) follows the system locale;
        // any value other than the four below keeps the current locale.
        int LanguageType = SharePrefUtil.getInt(getBaseContext(),"LanguageType", AllUtils.ChanegBySystem);
        if (LanguageType == AllUtils.ChanegBySystem){
            mConfiguration.locale = Locale.getDefault();
        }else if (LanguageType == AllUtils.EnglishUS){
            mConfiguration.locale = Locale.US;
        }else if (LanguageType == AllUtils.ChineseSimple){
            mConfiguration.locale = Locale.SIMPLIFIED_CHINESE;
        }else if (LanguageType == AllUtils.ChineseTraditional){
            mConfiguration.locale = Locale.TRADITIONAL_CHINESE;
        }
        // Forces a font scale of 1.0 so the system text-size setting does not enlarge or shrink
        // layouts.
        mConfiguration.fontScale = 1.0f;
        // Pushes the chosen locale and font scale into the application's Resources, so strings
        // resolved later through these resources use that language.
        mResources.updateConfiguration(mConfiguration,mResources.getDisplayMetrics());
        // Downloads use 15 000 ms connect and read timeouts and bypass any proxy.
        FileDownloader.init(getApplicationContext(),
                (new DownloadMgrInitialParams.InitCustomMaker())
                        .connectionCreator(new FileDownloadUrlConnection
                                .Creator(new FileDownloadUrlConnection.Configuration()
                                .connectTimeout(15_000)
                                .readTimeout(15_000)
                                .proxy(Proxy.NO_PROXY) // set proxy
                        )));
    }

    public OkHttpClient getOkHttpClient(){
        return  mOkHttpClient;
    }

    public DayDreamApi getDayDreamApi(){
        return mDayDreamApi;
    }
}
