/*
 * Static helpers and shared constants for the app: mapping a path or URL to a file in the
 * "Successseries" folder on external storage, turning byte counts into readable sizes, making
 * video thumbnails from a local path or a URL, spotting video files by extension, and clearing the
 * saved login values. Every method is static and works only on its arguments, so calls can come in
 * any order. The public static fields are plain mutable values that other classes read directly.
 */
package com.bradadex.successseries.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bradadex.httplib.http.Utils.SharePrefUtil;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class AllUtils {
    /**
     * Computed once, when the class loads. It is the same folder that getOutFile builds by hand.
     */
    public static String SdPackage = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Successseries";
    public static int MovieTypeSdCard = 1;
    public static int MovieTypeHttp = 2;
    public static boolean TypeStart = true;
    public static int VIDEO_TYPE_MONO = 3;
    public static int VIDEO_TYPE_VR = 5;
    public static int VIDEO_TYPE_2D = 4;
    public static String consumer_key = "YOUR_CONSUMER_KEY";
    public static String consumer_secret = "YOUR_CONSUMER_SECRET";

    /**
     * Keeps only the text after the last "/" and places it in the Successseries folder. For
     * example, "/data/x/clip.mp4" gives "<external storage>/Successseries/clip.mp4". A name
     * without "/" is used whole. It only builds the File object and creates nothing on disk.
     */
    public static File getOutFile(String url){
        File file = new File(url);
        String Path = file.getPath();
        String name = Path;
        if (Path.contains("/")){
            name = Path.split("/")[Path.split("/").length - 1];
        }
        String mFileString = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Successseries" +  File.separator +  name;
        File file1 = new File(mFileString);
        return file1;
    }

    /**
     * Declared as a non-static inner class, so creating a CommentAll or a Comment needs an
     * enclosing instance.
     */
    public class CommentAll implements Serializable {
        public List<Comment> comments;
        public class Comment implements Serializable{
            public String values;
            public String resType;
            public String testTplId;
        }
    }

    public static final int ChanegBySystem = 0;
    public static final int EnglishUS = 1;
    public static final int ChineseSimple = 2;
    public static final int ChineseTraditional = 3;
    public static final String Version3DPackage = "com.ZongBu.Successseries";
    public static final String Version3DPackageActivity = "com.cheng.skiputil.SkipAndroidActivity";
    public static final String Version3DDownLoad = "https://www.pgyer.com/npnR";

    public static int ProductALL = 1;
    public static int ProductLimit = 2;
    public static int ProductSearch = 3;

    /**
     * byte转换为B、KB、MB或GB，保留两位小数
     * @param fileS byte
     */
    public static String FormetFileSize(long fileS) {
        // With "#.00", fractions keep two decimals but the integer part may be dropped. 1536
        // becomes 1.5, formatted as "1.50KB", and 512 gives "512.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0B";
        // Zero skips formatting and returns "0B". Negative values fall into the first branch
        // because they are less than 1024.
        if (fileS != 0){
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }
    public static Bitmap getImage(String SdUrl){
        Bitmap bitmap = null;
        try {
            // Takes a MINI_KIND frame from the local video. It is then cropped and scaled to 100
            // by 100. Any exception is printed, and the method returns null.
            Bitmap bitmapi = ThumbnailUtils.createVideoThumbnail(SdUrl,MediaStore.Video.Thumbnails.MINI_KIND);
            bitmap = ThumbnailUtils.extractThumbnail(bitmapi, 100, 100);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap getHttpImage(String url, int width, int height) {
        Bitmap bitmap = null;
        // The frame is read through MediaMetadataRetriever, which accepts a remote URL as well as
        // a file path.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // kind never changes, so the later test reduces to checking that a frame was read.
        int kind = MediaStore.Video.Thumbnails.MICRO_KIND;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On API 14 and later, the overload that takes a header map is used, here with an
                // empty map.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // With no time given, the retriever picks a representative frame. Any failure above
            // leaves bitmap null.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Invalid source; return no frame.
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                // Runs whether or not reading succeeded, so the retriever's native resources are
                // freed on every path.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        if (kind == MediaStore.Video.Thumbnails.MICRO_KIND && bitmap != null) {
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the width-by-height crop is
            // made.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static boolean IsMovieType(String fileName){
        // The match is case-sensitive, so "clip.MP4" returns false. A null name throws
        // NullPointerException.
        boolean IsMovie = fileName.endsWith(".m4v") || fileName.endsWith(".mp4")
                || fileName.endsWith(".mov") || fileName.endsWith(".avi") || fileName.endsWith(".mpeg");
        return IsMovie;
    }

    /**退出登入*/
    public static void Logout(Context ct){
        // Logs out by overwriting the stored keys with empty strings, false and null, rather than
        // removing them.
        SharePrefUtil.saveString(ct, "Token", "");
        SharePrefUtil.saveString(ct, "UserEmail", "");
        SharePrefUtil.saveString(ct, "UserId", "");
        SharePrefUtil.saveBoolean(ct, "LoginSuccess", false);
        SharePrefUtil.saveObj(ct, "mProductsMap",null);
    }
}
