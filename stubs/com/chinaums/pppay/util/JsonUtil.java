// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.util.JsonUtil (vendor SDK, not in source): JSON parsing.
package com.chinaums.pppay.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    public static JSONObject parse(String json) throws JSONException {
        return new JSONObject(json);
    }
}
