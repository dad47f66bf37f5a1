package com.blankj.utilcode.util;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for utilcode 1.x JsonUtils (not served in this package).
public final class JsonUtils {
    // The string under key in the json object, or null when there is none.
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
