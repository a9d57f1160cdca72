// Part of the backend stand-in (see BackendServer): the earning side: chat prices and switches, talent income, real-name and face verification, task centres and rewards, sign-in, anchor verification.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class EarnApi {
    private EarnApi() {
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
