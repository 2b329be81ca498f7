/*
 * Reads and writes strings, ints, booleans and serialized objects in the app-private preferences
 * file named by FILE_NAME. Every save commits before returning, so a read right after sees the
 * value. Objects go through saveString and getString under the same key.
 */
package com.bradadex.httplib.http.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * All values live in one preferences file. Objects are stored as Base64 of their Java
 * serialization; saving null removes the key.
 */
public class SharePrefUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context ct) {
        return ct.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ct, String key, String defValue) {
        return getSp(ct).getString(key, defValue);
    }

    public static void saveString(Context ct, String key, String value) {
        // commit writes to disk on the calling thread and blocks until it is done; its success
        // result is ignored.
        getSp(ct).edit().putString(key, value).commit();
    }

    public static int getInt(Context ct, String key, int defValue) {
        return getSp(ct).getInt(key, defValue);
    }

    public static void saveInt(Context ct, String key, int value) {
        getSp(ct).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context ct, String key, boolean defValue) {
        return getSp(ct).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context ct, String key, boolean value) {
        getSp(ct).edit().putBoolean(key, value).commit();
    }

    public static void saveObj(Context ct, String key, Object value) {
        if (value == null) {
            getSp(ct).edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            // Closing flushes the object stream's buffered bytes into bos; reading bos before this
            // could give a truncated record.
            oos.close();
            saveString(ct, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure, such as a value that is not Serializable, is only printed; nothing is
            // stored and the old value stays.
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under key or the stored bytes no longer read back.
     */
    public static Object getObj(Context ct, String key) {
        String value = getString(ct, key, "");
        // An empty string is the default for a missing key, so a stored empty string also reads
        // back as null.
        if (value.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
