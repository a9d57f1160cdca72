// Part of the backend stand-in (see BackendServer): user search.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SearchApi {
    private SearchApi() {
    }

    static void seed() {
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/home/v1/home/search": {
                if (me == null) {
                    return relogin();
                }
                // The body is the bare keyword; it matches a nickname containing it or an exact user id.
                String key = or(str(body, null), "").trim();
                if (key.isEmpty()) {
                    return fail(ERROR, "请输入要搜索的用户");
                }
                JsonArray found = new JsonArray();
                for (JsonObject u : users.values()) {
                    String id = u.get("id").getAsString();
                    if (!id.equals(me.get("id").getAsString()) && (id.equals(key) || u.get("nickname").getAsString().contains(key))) {
                        JsonObject row = new JsonObject();
                        copy(u, row, "id", "avatar", "nickname", "gender");
                        row.add("slogan", u.get("sentence"));
                        found.add(row);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("users", found);
                return ok(r);
            }
            default:
                return null;
        }
    }
}
