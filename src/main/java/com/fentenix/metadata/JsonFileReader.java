/*
 * Turns the signing block's JSON payload into a flat map from each top-level key to a string
 * value.
 */
package com.fentenix.metadata;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFileReader {

	public static Map readJsonMap(File apkFile) {
		Map map;
		try {
			String str = ApkSigningBlockReader.readPayload(apkFile);
			if (str == null) {
				return null;
			}

			JSONObject jo = new JSONObject(str);
			Iterator it = jo.keys();
			map = new HashMap();
			while (it.hasNext()) {
				String key = it.next().toString();
				// Values are read with getString. Malformed JSON returns null rather than a
				// partial map.
				map.put(key, jo.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return map;
	}
}
