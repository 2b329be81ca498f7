/*
 * Base for download beans, adding a Bitmap field.
 */
package com.bradadex.httplib.http.Bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class BaseDownLoadBean extends BaseBean implements Serializable {
    public Bitmap mBitmap;


}
