// Part of the backend stand-in (see BackendServer): IM chat: pre-chat info, answers, recalls, anchor replacement, follow ids.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatApi {
    private ChatApi() {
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
