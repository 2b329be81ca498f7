package com.bradadex.httplib.http.Bean;

import android.graphics.Bitmap;

/**
 * A video file on the device: its path, its title, its thumbnail (in mBitmap) and its size as
 * text.
 */
public class DownLoadBaseBean extends BaseDownLoadBean {
    public String file;
    public String title;
    public String size;

    public DownLoadBaseBean(String file, String title, Bitmap mBitmap, String size) {
        this.file = file;
        this.title = title;
        this.mBitmap = mBitmap;
        this.size = size;
    }
}
