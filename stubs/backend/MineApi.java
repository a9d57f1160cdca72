// Part of the backend stand-in (see BackendServer): the mine tab and its screens: settings, black list, privacy settings, feedback, fans, follows, visitors, level, points, knapsack, rankings,
// and the hidden pay-channel test (pay list and test pay by a key only the server knows).
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineApi {
    static final int PAGE_SIZE = 10;
    /** The key the pay-channel test asks for. */
    static final String PAY_TEST_KEY = "paytest";
    static final String[][] POINT_TASKS = {{"每日签到", "10"}, {"完善资料", "20"}, {"发布动态", "5"}, {"邀请好友", "50"}};
    static final int[] POINT_LEVELS = {0, 100, 300, 600, 1000};
    static final int[] USER_LEVELS = {0, 500, 2000, 5000, 10000};
    /** Spending (total, this month), point records, gift ids received and visitor ids, by user id; feedback texts and test orders as sent. */
    static final Map<String, int[]> spent = new LinkedHashMap<>();
    static final Map<String, List<JsonObject>> pointRecords = new LinkedHashMap<>();
    static final Map<String, List<String>> receivedGifts = new LinkedHashMap<>();
    static final Map<String, List<String>> visitors = new LinkedHashMap<>();
    static final List<String> feedbacks = new ArrayList<>();
    static final List<JsonObject> testOrders = new ArrayList<>();

    private MineApi() {
    }

    /** 10002 follows 12 users (not 10005) and has 12 fans, 10003 blocked 12 users; every user has spending, gifts, visitors and point records. */
    static void seed() {
        spent.clear();
        pointRecords.clear();
        receivedGifts.clear();
        visitors.clear();
        feedbacks.clear();
        testOrders.clear();
        List<String> ids = new ArrayList<>(users.keySet());
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            JsonObject u = users.get(id);
            spent.put(id, new int[]{i * 7919 % 5000 + 100, (i * 7919 % 5000 + 100) % 1300 + 50});
            List<String> gifts = new ArrayList<>(), seen = new ArrayList<>();
            for (int n = 0; n < 3 + i % 4; n++) {
                gifts.add(String.valueOf(1 + (i + n * 3) % PersonApi.GIFTS.length));
                seen.add(ids.get((i + n + 1) % ids.size()));
            }
            receivedGifts.put(id, gifts);
            visitors.put(id, seen);
            List<JsonObject> records = new ArrayList<>();
            int points = 0;
            for (int n = 0; n < 14; n++) {
                String[] task = POINT_TASKS[(i + n) % POINT_TASKS.length];
                JsonObject r = new JsonObject();
                r.addProperty("desc", task[0]);
                r.addProperty("createTime", String.format("2026-11-%02d 10:%02d", 28 - n, n * 4));
                r.addProperty("amount", "+" + task[1]);
                records.add(r);
                points += Integer.parseInt(task[1]);
            }
            pointRecords.put(id, records);
            u.addProperty("point", points);
        }
        users.get("10002").addProperty("showTaskCenter", true);
        users.get("10001").addProperty("showTaskCenter", true);
        users.get("10001").addProperty("showTalentIncomeSetting", true);
        for (int n = 10006; n <= 10017; n++) {
            set(follows, "10002").add(String.valueOf(n));
        }
        for (int n = 10004; n <= 10016; n++) {
            set(follows, String.valueOf(n)).add(n == 10005 ? "10001" : "10002");
        }
        for (int n = 10014; n <= 10025; n++) {
            set(blocks, "10003").add(String.valueOf(n));
        }
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/userCenter/v1/blackList":
            case "api/2/user/v1/unblock":
            case "api/2/userCenter/v1/myFans":
            case "api/2/userCenter/v1/myFollow":
            case "api/2/userCenter/v1/visitors":
            case "api/2/userCenter/v1/myLevel":
            case "api/2/userCenter/v1/myPoints":
            case "api/2/userCenter/v1/pointRecord":
            case "api/2/userCenter/v1/myGifts":
            case "api/2/gift/v1/ranking":
            case "api/2/msg/v1/msgSwitch":
            case "api/2/userCenter/v1/feedback":
            case "api/2/user/v1/getCancelSmsCode":
            case "api/2/user/v1/cancelAccount":
            case "api/2/user/v1/unbindWx":
            case "api/2/pay/getAppPayList":
            case "api/2/pay/getWxAppPayList":
            case "api/2/pay/testWxPay":
            case "api/2/pay/testAliPay":
                return me == null ? relogin() : mine(p, body, me);
            default:
                return null;
        }
    }

    private static JsonObject mine(String p, JsonElement body, JsonObject me) {
        String myId = me.get("id").getAsString();
        int page = Math.max(0, num(body, "pageNumber"));
        switch (p) {
            case "api/2/userCenter/v1/blackList":
                return ok(page(new ArrayList<>(set(blocks, myId)), page, "name"));
            case "api/2/user/v1/unblock":
                if (!set(blocks, myId).remove(or(str(body, null), ""))) {
                    return fail(ERROR, "该用户不在黑名单中");
                }
                return ok(new JsonPrimitive(true));
            case "api/2/userCenter/v1/myFans": {
                List<String> fans = new ArrayList<>();
                for (String id : users.keySet()) {
                    if (set(follows, id).contains(myId)) {
                        fans.add(id);
                    }
                }
                return ok(page(fans, page, "nickname"));
            }
            case "api/2/userCenter/v1/myFollow":
                return ok(page(new ArrayList<>(set(follows, myId)), page, "nickname"));
            case "api/2/userCenter/v1/visitors": {
                JsonObject r = new JsonObject();
                List<String> seen = visitors.getOrDefault(myId, new ArrayList<>());
                r.addProperty("visitCount", seen.size() * 3);
                r.add("visitors", page(seen, 0, "nickname").get("list"));
                return ok(r);
            }
            case "api/2/userCenter/v1/myLevel": {
                int glamour = glamour(myId), wealth = coins(me, 0), lv = level(USER_LEVELS, glamour + wealth);
                JsonObject r = new JsonObject();
                r.addProperty("glamour", glamour);
                r.addProperty("wealth", wealth);
                r.addProperty("nowLv", lv);
                r.addProperty("desc", lv < USER_LEVELS.length ? "魅力值与财富值之和再得" + (USER_LEVELS[lv] - glamour - wealth) + "升到LV." + (lv + 1) : "已是最高等级");
                r.add("list", levels(USER_LEVELS, "LV.", "魅力值与财富值之和达到"));
                return ok(r);
            }
            case "api/2/userCenter/v1/myPoints": {
                int points = me.get("point").getAsInt(), lv = level(POINT_LEVELS, points), beaten = 0;
                for (JsonObject u : users.values()) {
                    beaten += u.get("point").getAsInt() < points ? 1 : 0;
                }
                JsonObject r = new JsonObject();
                r.addProperty("points", points);
                r.addProperty("beat", beaten * 100 / users.size() + "%");
                r.addProperty("nowLv", "LV." + lv);
                r.addProperty("nextLv", lv < POINT_LEVELS.length ? "LV." + (lv + 1) : "");
                r.addProperty("desc", lv < POINT_LEVELS.length ? "再得" + (POINT_LEVELS[lv] - points) + "积分升到LV." + (lv + 1) : "已是最高等级");
                r.addProperty("levelUpProgress", lv < POINT_LEVELS.length
                        ? 100f * (points - POINT_LEVELS[lv - 1]) / (POINT_LEVELS[lv] - POINT_LEVELS[lv - 1]) : 100f);
                r.add("list", levels(POINT_LEVELS, "LV.", "积分达到"));
                return ok(r);
            }
            case "api/2/userCenter/v1/pointRecord": {
                List<JsonObject> records = pointRecords.getOrDefault(myId, new ArrayList<>());
                JsonArray list = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(records.size(), (page + 1) * PAGE_SIZE); i++) {
                    list.add(records.get(i).deepCopy());
                }
                JsonObject r = new JsonObject();
                r.addProperty("balance", me.get("point").getAsString());
                r.add("list", list);
                return ok(r);
            }
            case "api/2/userCenter/v1/myGifts": {
                Map<String, JsonObject> byId = new LinkedHashMap<>();
                for (String giftId : receivedGifts.getOrDefault(myId, new ArrayList<>())) {
                    JsonObject gift = byId.computeIfAbsent(giftId, MineApi::gift).getAsJsonObject();
                    gift.addProperty("cnt", num(gift, "cnt") + 1);
                }
                JsonObject r = new JsonObject();
                JsonArray entities = new JsonArray();
                byId.values().forEach(entities::add);
                r.add("entities", entities);
                return ok(r);
            }
            case "api/2/gift/v1/ranking":
                return ok(ranking("MONTH".equals(str(body, "type")) ? 1 : 0, page));
            case "api/2/msg/v1/msgSwitch": {
                String type = str(body, "type");
                JsonObject switches = me.getAsJsonObject("msgSwitchVO");
                if (type == null || !switches.has(type.toLowerCase())) {
                    return fail(ERROR, "设置类型不正确");
                }
                switches.addProperty(type.toLowerCase(), !bool(switches, type.toLowerCase()));
                return ok(new JsonPrimitive(true));
            }
            case "api/2/userCenter/v1/feedback": {
                String content = str(body, "content");
                if (content == null || content.trim().isEmpty()) {
                    return fail(ERROR, "请输入反馈内容");
                }
                feedbacks.add(myId + ": " + content);
                return ok(new JsonPrimitive(true));
            }
            case "api/2/user/v1/getCancelSmsCode": {
                String mobile = str(me, "mobile");
                if (mobile == null || mobile.length() != 11) {
                    return fail(ERROR, "请先绑定手机号");
                }
                smsCodes.put(mobile, BackendServer.SMS_CODE);
                log("code for " + mobile + ": " + BackendServer.SMS_CODE);
                return ok(new JsonPrimitive("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
            }
            case "api/2/user/v1/cancelAccount":
                if (!codeMatches(str(me, "mobile"), str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                users.remove(myId);
                tokens.values().removeIf(myId::equals);
                return ok(new JsonPrimitive(true));
            case "api/2/user/v1/unbindWx":
                if (me.remove("wxOpenid") == null) {
                    return fail(ERROR, "未绑定微信");
                }
                return ok(new JsonPrimitive(true));
            default:
                return pay(p, body, me);
        }
    }

    /** The pay-channel list and a test order, both behind the test key; the order is stored unpaid. */
    private static JsonObject pay(String p, JsonElement body, JsonObject me) {
        if (!PAY_TEST_KEY.equals(str(body, "key"))) {
            return fail(ERROR, "密码错误");
        }
        boolean wx = p.equals("api/2/pay/getWxAppPayList") || "WEIXIN_APP".equals(str(body, "orderType")) || p.endsWith("testWxPay");
        JsonObject r = new JsonObject();
        if (p.contains("PayList")) {
            JsonArray list = new JsonArray();
            for (int n = 1; n <= 2; n++) {
                JsonObject channel = new JsonObject();
                channel.addProperty("id", (wx ? "wx-mch-100" : "ali-mch-200") + n);
                list.add(channel);
            }
            r.add("list", list);
            return ok(r);
        }
        if (num(body, "price") <= 0) {
            return fail(ERROR, "价格不正确");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "T" + (System.currentTimeMillis() % 1000000000L));
        order.addProperty("uid", me.get("id").getAsString());
        copy(body.getAsJsonObject(), order, "mchId", "price");
        order.addProperty("paid", false);
        testOrders.add(order);
        if (wx) {
            JsonObject info = new JsonObject();
            info.addProperty("appid", "wxstandin00000000");
            info.addProperty("partnerid", str(body, "mchId"));
            info.addProperty("prepayid", order.get("orderId").getAsString());
            info.addProperty("noncestr", "standin");
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("packageX", "Sign=WXPay");
            info.addProperty("sign", "standin");
            r.addProperty("alipayType", "WX_APP");
            r.addProperty("info", info.toString());
        } else {
            r.addProperty("alipayType", "ALIPAY_APP");
            r.addProperty("payDetail", "out_trade_no=" + order.get("orderId").getAsString() + "&total_amount=" + num(body, "price") / 100.0);
        }
        return ok(r);
    }

    /** One page of users by id, each with id, avatar and the nickname under the given name; last tells whether it is the final page. */
    private static JsonObject page(List<String> ids, int page, String nameField) {
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(ids.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject u = users.get(ids.get(i)), row = new JsonObject();
            if (u != null) {
                copy(u, row, "id", "avatar");
                row.add(nameField, u.get("nickname"));
                list.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("last", (page + 1) * PAGE_SIZE >= ids.size());
        return r;
    }

    /** Users by their spending (0 total, 1 this month), highest first: rank, coins and the gap to the one above. */
    private static JsonObject ranking(int field, int page) {
        List<JsonObject> ranked = new ArrayList<>(users.values());
        ranked.sort((a, b) -> coins(b, field) - coins(a, field));
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(ranked.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject row = new JsonObject(), user = new JsonObject();
            copy(ranked.get(i), user, "id", "avatar", "nickname", "gender");
            row.add("user", user);
            row.addProperty("index", String.valueOf(i + 1));
            row.addProperty("coins", coins(ranked.get(i), field));
            row.addProperty("differCoins", i == 0 ? 0 : coins(ranked.get(i - 1), field) - coins(ranked.get(i), field));
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("last", (page + 1) * PAGE_SIZE >= ranked.size());
        return r;
    }

    private static int coins(JsonObject user, int field) {
        return spent.getOrDefault(user.get("id").getAsString(), new int[2])[field];
    }

    private static JsonObject gift(String giftId) {
        for (JsonElement g : PersonApi.gifts) {
            if (g.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                return g.getAsJsonObject().deepCopy();
            }
        }
        return new JsonObject();
    }

    /** The coins of the gifts a user received. */
    private static int glamour(String id) {
        int sum = 0;
        for (String giftId : receivedGifts.getOrDefault(id, new ArrayList<>())) {
            sum += num(gift(giftId), "coins");
        }
        return sum;
    }

    /** The level (1 up) whose threshold the value reached. */
    private static int level(int[] thresholds, int value) {
        int lv = 0;
        while (lv < thresholds.length && value >= thresholds[lv]) {
            lv++;
        }
        return lv;
    }

    private static JsonArray levels(int[] thresholds, String prefix, String desc) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < thresholds.length; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("name", prefix + (i + 1));
            level.addProperty("desc", desc + thresholds[i]);
            list.add(level);
        }
        return list;
    }
}
