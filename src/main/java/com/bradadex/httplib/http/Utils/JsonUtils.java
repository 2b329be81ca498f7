/*
 * Turns a Gson JsonObject into an instance of the given class through one shared Gson.
 */
package com.bradadex.httplib.http.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonUtils {
    private static final Gson mGson = new Gson();

    public static <T> T deserialize(JsonObject object, Class<T> clazz) {
        return mGson.fromJson(object, clazz);
    }
}
