// Part of the backend stand-in (see BackendServer): calls: invite, pre-call checks, per-minute billing, hang-up, call records and ratings, lock screen.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CallApi {
    private CallApi() {
    }

    static void seed() {
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            default:
                return null;
        }
    }
}
