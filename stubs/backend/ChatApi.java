// Part of the backend stand-in (see BackendServer): IM chat: pre-chat info, answers, recalls, anchor replacement, follow ids.
// A recall is done as the server does it: the IM stand-in delivers an MsgDeleteMessage of the read message to its reader.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class ChatApi {
    /** Plot users and the anchors who take their conversations over. */
    static final Map<String, String> replacements = new LinkedHashMap<>();

    private ChatApi() {
    }

    static void seed() {
        replacements.clear();
        replacements.put("10025", "10004");
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/msg/v1/beforeMsgChat":
            case "api/2/msg/v1/choose_answer":
            case "api/2/msg/v1/recallReadReceipt":
            case "api/2/special/anchorReplace":
            case "api/2/userCenter/v1/myFollowAllIds":
                return me == null ? relogin() : act(p, body, me, me.get("id").getAsString());
            default:
                return null;
        }
    }

    private static JsonObject act(String p, JsonElement body, JsonObject me, String myId) {
        switch (p) {
            case "api/2/msg/v1/beforeMsgChat": {
                JsonObject target = users.get(str(body, null));
                if (target == null) {
                    return fail(ERROR, "用户不存在");
                }
                JsonObject r = new JsonObject();
                r.addProperty("targetUid", target.get("id").getAsString());
                copy(target, r, "nickname", "avatar", "gender", "photos");
                r.addProperty("follow", set(follows, myId).contains(target.get("id").getAsString()));
                r.addProperty("enableVoice", target.get("voiceSwitch").getAsBoolean());
                r.addProperty("enableVideo", target.get("videoSwitch").getAsBoolean());
                r.addProperty("voicePrice", target.get("voicePrice").getAsInt());
                r.addProperty("videoPrice", target.get("videoPrice").getAsInt());
                r.addProperty("msgPrice", target.get("msgPrice").getAsInt());
                r.addProperty("coins", me.get("coins").getAsInt());
                r.addProperty("points", me.get("point").getAsInt());
                r.addProperty("age", HomeApi.age(target) + "岁");
                r.addProperty("location", str(target, "city"));
                return ok(r);
            }
            case "api/2/msg/v1/choose_answer": {
                if (str(body, "answerId") == null || users.get(str(body, "targetId")) == null) {
                    return fail(ERROR, "请选择答案");
                }
                return ok(new JsonPrimitive(true));
            }
            case "api/2/msg/v1/recallReadReceipt": {
                String uid = str(body, "uid");
                String senderId = str(body, "senderId");
                if (uid == null || senderId == null) {
                    return fail(ERROR, "消息不存在");
                }
                JsonObject delete = new JsonObject();
                delete.addProperty("msgId", uid);
                delete.addProperty("uid", myId);
                io.rong.imlib.RongIMClient.injectIncomingMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, senderId, senderId,
                        "app:msgDeleteMsg", delete.toString());
                return ok(new JsonPrimitive(true));
            }
            case "api/2/special/anchorReplace": {
                JsonArray list = new JsonArray();
                JsonElement ids = body != null && body.isJsonObject() ? body.getAsJsonObject().get("conversationIds") : null;
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    String anchor = replacements.get(id.getAsString());
                    if (anchor != null) {
                        JsonObject row = new JsonObject();
                        row.addProperty("plotUserId", id.getAsString());
                        row.addProperty("anchorUserId", anchor);
                        list.add(row);
                    }
                }
                return ok(list);
            }
            case "api/2/userCenter/v1/myFollowAllIds": {
                JsonArray list = new JsonArray();
                for (String id : set(follows, myId)) {
                    list.add(id);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            default:
                return null;
        }
    }
}
