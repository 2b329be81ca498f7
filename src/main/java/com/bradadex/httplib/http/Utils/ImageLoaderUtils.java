package com.bradadex.httplib.http.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL, a file path or a content URI into an ImageView with Glide.
 */
public class ImageLoaderUtils {

    public static void display(Context ct, ImageView imageView, String url) {
        Glide.with(ct).load(url).crossFade().into(imageView);
    }

    public static void display(Context ct, ImageView imageView, String url, int placeholder) {
        Glide.with(ct).load(url).placeholder(placeholder).error(placeholder).crossFade().into(imageView);
    }
}
