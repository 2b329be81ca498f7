/*
 * Carries a product's display data: image and upload strings, title and description, plus an
 * optional Bitmap, a File and three int type fields.
 */
package com.bradadex.httplib.http.Bean;

import android.graphics.Bitmap;

import java.io.File;

public class ProductBaseBean extends BaseBean {
    public String urlMoiveImage;
    public String uploadMoive;
    public String title;
    public String des;
    public Bitmap mBitmap;
    public File mFile;
    public int NetWork;
    public int PlayType;
    public int MovieType;

    /**
     * No-arg constructor leaves all fields null or zero.
     */
    public ProductBaseBean() {
    }

    public ProductBaseBean(String url, String uploadMoive, String title, String des) {
        this.urlMoiveImage = url;
        this.uploadMoive = uploadMoive;
        this.title = title;
        this.des = des;
    }
}
