// Part of the backend stand-in (see BackendServer): one-key match. A match runs for COUNTDOWN seconds; no partner is
// ever found here (a found match reaches the app as an IM OneKeyMatchCallMessage, which a test or the start command
// injects), so the app's countdown runs out unless the match is cancelled.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class MatchApi {
    static final int COUNTDOWN = 30;
    /** When each matching user's match ends, by user id. */
    static final Map<String, Long> matchEnds = new LinkedHashMap<>();

    private MatchApi() {
    }

    static void seed() {
        matchEnds.clear();
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        if (!p.startsWith("api/2/home/v1/oneKeyMatch")) {
            return null;
        }
        if (me == null) {
            return relogin();
        }
        String myId = me.get("id").getAsString();
        switch (p) {
            case "api/2/home/v1/oneKeyMatch": {
                // A match still running goes on with the seconds it has left.
                long now = System.currentTimeMillis();
                Long end = matchEnds.get(myId);
                if (end == null || end <= now) {
                    end = now + COUNTDOWN * 1000L;
                    matchEnds.put(myId, end);
                }
                JsonObject r = new JsonObject();
                r.addProperty("countdown", (int) ((end - now + 999) / 1000));
                r.addProperty("pushUrl", "ANCHOR".equals(str(me, "role")) ? "rtmp://" + BackendServer.HOST + "/live/" + myId : "");
                return ok(r);
            }
            case "api/2/home/v1/oneKeyMatch/cancel":
                return ok(new JsonPrimitive(matchEnds.remove(myId) != null));
            default:
                return null;
        }
    }
}
