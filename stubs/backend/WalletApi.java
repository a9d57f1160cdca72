// Part of the backend stand-in (see BackendServer): wallet, records, products, VIP lists, exchange, withdraw, bound accounts and pay orders.
// Orders are made unpaid; nothing here pays one.
// Settings (system properties, read at each order): backend.wxpay = WX_APP (default), WX_MINIAPP3 (UMS mini program) or
// PLUGIN (the pay plugin app); backend.alipay = ALIPAY_APP (default) or ALIPAY_AIBEI.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WalletApi {
    /** id, title, price (yuan), coins; the first-charge offer, coin products, VIP levels (coins 0). */
    static final String[] FIRST_CHARGE = {"f1", "首充100", "1", "100", "10"};
    static final String[][] COIN_PRODUCTS = {{"c1", "60钻", "6", "60"}, {"c2", "300钻", "30", "300"}, {"c3", "680钻", "68", "680"},
            {"c4", "1280钻", "128", "1280"}, {"c5", "3280钻", "328", "3280"}, {"c6", "6480钻", "648", "6480"}};
    static final String[][] VIPS = {{"v1", "1个月会员", "30", "0"}, {"v2", "3个月会员", "88", "0"}, {"v3", "12个月会员", "298", "0"}};
    /** id, reward title, price in talent coins, coins given. */
    static final String[][] TALENT_REWARDS = {{"t1", "10钻", "100", "10"}, {"t2", "60钻", "500", "60"}, {"t3", "120钻", "1000", "120"},
            {"t4", "300钻", "2500", "300"}};
    static final String PLUGIN_PKG = "com.standin.payplugin";
    static final int PAGE = 10;
    /** Per user: talentCoins, incomeAmount (cents), aliPayAccount, bankAccount. */
    static final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    /** Every record, oldest first: uid, kind, desc, createTime, amount, state, stateDesc. */
    static final List<JsonObject> records = new ArrayList<>();
    static final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private WalletApi() {
    }

    static void seed() {
        wallets.clear();
        records.clear();
        orders.clear();
        objects.put("/standin/plugin/payplugin.apk", "pay plugin stand-in".getBytes());
        for (String id : users.keySet()) {
            wallet(id);
        }
        wallet("10001").addProperty("incomeAmount", 12345);
        wallet("10001").addProperty("talentCoins", 800);
        wallet("10001").addProperty("aliPayAccount", "xiaoyu@example.com");
        // 10003 may exchange talent coins; 10005 sees the exchange entry before talent income is on, and buys on charge version v1.
        users.get("10003").addProperty("showTalentIncomeSetting", true);
        users.get("10003").addProperty("enableTalentIncome", true);
        wallet("10003").addProperty("talentCoins", 300);
        users.get("10005").addProperty("showTalentIncomeSetting", true);
        users.get("10005").addProperty("chargeVersion", "v1");
        for (String uid : new String[]{"10001", "10002"}) {
            for (int i = 0; i < 12; i++) {
                String[] p = COIN_PRODUCTS[i % 3];
                record(uid, "RECHARGE", "充值" + p[1], p[2], null);
                record(uid, i % 2 == 0 ? "INCOME" : "EXPEND", i % 2 == 0 ? "充值获得" : "赠送礼物", (i % 2 == 0 ? "+" : "-") + p[3], null);
                record(uid, i % 2 == 0 ? "TALENT_INCOME" : "TALENT_EXPEND", i % 2 == 0 ? "收到礼物" : "兑换10钻", (i % 2 == 0 ? "+" : "-") + 100, null);
                record(uid, "INCOME_AMOUNT", "视频通话收益", "+" + (i + 1) + ".50", null);
                String[] state = {"IN_PROCESS", "SUCCESS", "FAILURE"};
                record(uid, i % 2 == 0 ? "WITHDRAW" : "WITHDRAW_COINS", "提现到支付宝", (10 * (i + 1)) + ".00", state[i % 3]);
            }
        }
        for (int i = 0; i < records.size(); i++) {
            records.get(i).addProperty("createTime", time(records.size() - i));
        }
    }

    /** The answer to a POST on path p (no leading slash) by the logged-in user me (null when logged out), else null. */
    static JsonObject route(String p, JsonElement body, JsonObject me) {
        switch (p) {
            case "api/2/userCenter/v1/myWallet":
            case "api/2/userCenter/v1/rechargeRecord":
            case "api/2/userCenter/v1/coinRecord":
            case "api/2/userCenter/v1/talentCoinRecord":
            case "api/2/userCenter/v1/withdrawRecord":
            case "api/2/userCenter/v1/talentCoinReward":
            case "api/2/userCenter/v1/exchangeTalentReward":
            case "api/2/userWallet/v1/index":
            case "api/2/userWallet/v1/incomeDetail":
            case "api/2/userWallet/v1/withdrawIndex":
            case "api/2/userWallet/v1/withdrawApply":
            case "api/2/userCenter/v1/commitWithdraw":
            case "api/2/userWallet/v1/bindWithdrawInfo":
            case "api/2/userCenter/v1/bindWithdrawWay":
            case "api/2/pay/wxpay":
            case "api/2/pay/alipay":
                return me == null ? relogin() : mine(p, body, me, me.get("id").getAsString());
            case "api/2/other/v1/coins":
            case "api/2/other/v2/coins":
                return me == null ? relogin() : coins(me.get("id").getAsString());
            case "api/2/pay/listVips/V1":
            case "api/2/pay/listVips/V2": {
                JsonObject d = new JsonObject();
                d.add("list", products(VIPS, "v2"));
                return ok(d);
            }
            default:
                return null;
        }
    }

    private static JsonObject mine(String p, JsonElement body, JsonObject me, String uid) {
        JsonObject w = wallet(uid);
        int page = num(body, "pageNumber");
        switch (p) {
            case "api/2/userCenter/v1/myWallet": {
                JsonObject d = new JsonObject();
                d.addProperty("coins", me.get("coins").getAsString());
                copy(me, d, "role");
                copy(w, d, "aliPayAccount", "bankAccount");
                d.addProperty("amount", w.get("incomeAmount").getAsLong() / 100.0);
                d.addProperty("withdraw_coins", w.get("talentCoins").getAsString());
                d.addProperty("today_amount", 0.0);
                d.addProperty("today_coins", "0");
                d.addProperty("desc", "可提现金额即收益余额，按1元起提");
                d.addProperty("statement", "提现申请提交后1-3个工作日到账");
                return ok(d);
            }
            case "api/2/userCenter/v1/rechargeRecord": {
                JsonObject d = page(uid, page, "RECHARGE");
                long total = 0;
                for (JsonObject r : of(uid, "RECHARGE")) {
                    total += Long.parseLong(r.get("amount").getAsString());
                }
                d.addProperty("tRecharge", total);
                return ok(d);
            }
            case "api/2/userCenter/v1/coinRecord":
            case "api/2/userCenter/v1/talentCoinRecord": {
                String kind = (p.contains("talent") ? "TALENT_" : "") + or(str(body, "type"), "INCOME");
                JsonObject d = page(uid, page, kind);
                long count = 0;
                for (JsonObject r : of(uid, kind)) {
                    count += Math.abs(Long.parseLong(r.get("amount").getAsString()));
                }
                d.addProperty("count", count);
                return ok(d);
            }
            case "api/2/userCenter/v1/withdrawRecord": {
                String state = or(str(body, "state"), "ALL");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : of(uid, "WITHDRAW", "WITHDRAW_COINS")) {
                    if ("ALL".equals(state) || state.equals(r.get("state").getAsString())) list.add(r);
                }
                return ok(page(list, page));
            }
            case "api/2/userWallet/v1/incomeDetail": {
                String type = or(str(body, "type"), "INCOME_AMOUNT");
                String[] kinds = {"INCOME_AMOUNT", "COINS", "TALENT_COINS", "WITHDRAW_RECORD", "WITHDRAW_COINS_RECORD", "TALENT_REWARD"};
                String[][] asKinds = {{"INCOME_AMOUNT"}, {"INCOME", "EXPEND"}, {"TALENT_INCOME"}, {"WITHDRAW"}, {"WITHDRAW_COINS"}, {"TALENT_EXPEND"}};
                return ok(page(of(uid, asKinds[Arrays.asList(kinds).indexOf(type)]), page));
            }
            case "api/2/userCenter/v1/talentCoinReward": {
                JsonObject d = new JsonObject();
                d.addProperty("talent_coins", w.get("talentCoins").getAsInt());
                JsonArray list = new JsonArray();
                for (String[] r : TALENT_REWARDS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r[0]);
                    o.addProperty("title", r[1]);
                    o.addProperty("price", r[2]);
                    list.add(o);
                }
                d.add("list", list);
                return ok(d);
            }
            case "api/2/userCenter/v1/exchangeTalentReward": {
                String[] reward = find(TALENT_REWARDS, str(body, "id"));
                if (reward == null) {
                    return fail(ERROR, "兑换项不存在");
                }
                int price = Integer.parseInt(reward[2]);
                if (w.get("talentCoins").getAsInt() < price) {
                    return fail(ERROR, "魅力值不足，无法兑换");
                }
                w.addProperty("talentCoins", w.get("talentCoins").getAsInt() - price);
                me.addProperty("coins", me.get("coins").getAsInt() + Integer.parseInt(reward[3]));
                record(uid, "TALENT_EXPEND", "兑换" + reward[1], "-" + price, null);
                record(uid, "INCOME", "魅力值兑换", "+" + reward[3], null);
                JsonObject d = new JsonObject();
                d.addProperty("popTip", "兑换成功，获得" + reward[1]);
                return ok(d);
            }
            case "api/2/userWallet/v1/index": {
                boolean anchor = "ANCHOR".equals(me.get("role").getAsString());
                boolean talent = bool(me, "showTalentIncomeSetting") || anchor;
                JsonObject d = new JsonObject();
                d.add("incomeAmount", w.get("incomeAmount"));
                d.add("talentCoins", w.get("talentCoins"));
                d.add("coins", me.get("coins"));
                d.addProperty("showWalletBalance", anchor);
                d.addProperty("showCoinBalance", true);
                d.addProperty("showTalentCoinsBalance", talent);
                d.addProperty("showTalentVer", talent);
                d.addProperty("remark", "收益和钻石可提现，1钻=0.1元");
                return ok(d);
            }
            case "api/2/userWallet/v1/withdrawIndex": {
                boolean money = !"INCOME_COINS".equals(str(body, "type"));
                JsonObject d = new JsonObject();
                d.addProperty("amount", money ? w.get("incomeAmount").getAsLong() : me.get("coins").getAsLong() * 10);
                d.addProperty("coins", me.get("coins").getAsString());
                copy(w, d, "aliPayAccount", "bankAccount");
                d.addProperty("remark", "提现申请提交后1-3个工作日到账，1钻=0.1元");
                return ok(d);
            }
            case "api/2/userWallet/v1/withdrawApply":
            case "api/2/userCenter/v1/commitWithdraw":
                return withdraw(me, w, str(body, "withdrawWay"), !"INCOME_COINS".equals(str(body, "type")),
                        body.getAsJsonObject().get("amount").getAsLong() * (p.contains("commit") ? 1 : 100));
            case "api/2/userWallet/v1/bindWithdrawInfo":
            case "api/2/userCenter/v1/bindWithdrawWay": {
                boolean ali = "ALI_PAY".equals(str(body, "withdrawWay"));
                String account = or(str(body, "account"), str(body, ali ? "aliPayAccount" : "bankAccount"));
                if (p.contains("Info") && !codeMatches(me.get("mobile").getAsString(), str(body, "code"))) {
                    return fail(ERROR, "验证码错误");
                }
                if (or(str(body, "name"), "").isEmpty() || or(account, "").isEmpty()) {
                    return fail(ERROR, "请填写姓名和账号");
                }
                w.addProperty(ali ? "aliPayAccount" : "bankAccount", account);
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            default:
                return order(p, body, me, uid);
        }
    }

    /** A withdrawal of cents from the income (money) or from coins (1 coin = 10 cents) to the bound account of the way. */
    private static JsonObject withdraw(JsonObject me, JsonObject w, String way, boolean money, long cents) {
        if ("NORMAL".equals(me.get("role").getAsString())) {
            return fail(ERROR, "普通用户不能提现");
        }
        String account = "ALI_PAY".equals(way) ? "aliPayAccount" : "bankAccount";
        if (!w.has(account)) {
            return fail(ERROR, "请先绑定提现账号");
        }
        long max = money ? w.get("incomeAmount").getAsLong() : me.get("coins").getAsLong() * 10;
        if (cents <= 0 || cents > max) {
            return fail(ERROR, "提现金额不能大于可提现金额");
        }
        if (money) {
            w.addProperty("incomeAmount", max - cents);
        } else {
            me.addProperty("coins", me.get("coins").getAsLong() - cents / 10);
        }
        record(me.get("id").getAsString(), money ? "WITHDRAW" : "WITHDRAW_COINS", "提现到" + ("ALI_PAY".equals(way) ? "支付宝" : "银行卡"),
                String.format(Locale.US, "%.2f", cents / 100.0), "IN_PROCESS");
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** The coin products; the offer of a first charge stands until the user's first recharge. */
    private static JsonObject coins(String uid) {
        JsonObject d = new JsonObject();
        d.add("list", products(COIN_PRODUCTS, "c2"));
        JsonObject first = product(FIRST_CHARGE, "");
        first.addProperty("discount", true);
        first.addProperty("costPrice", FIRST_CHARGE[4]);
        d.add("firstChargeProduct", first);
        d.addProperty("showFirstCharge", of(uid, "RECHARGE").isEmpty());
        d.addProperty("tip", "1元=10钻");
        return ok(d);
    }

    /** Makes an unpaid order of the product and answers the pay path that the settings choose. */
    private static JsonObject order(String p, JsonElement body, JsonObject me, String uid) {
        String pid = str(body, "pid");
        String[] product = or(pid, "").equals(FIRST_CHARGE[0]) ? FIRST_CHARGE : find(COIN_PRODUCTS, pid);
        product = product != null ? product : find(VIPS, pid);
        if (product == null) {
            return fail(ERROR, "商品不存在");
        }
        String id = "ord" + (orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("pid", product[0]);
        o.addProperty("paid", false);
        orders.put(id, o);
        JsonObject d = new JsonObject();
        if (p.endsWith("alipay")) {
            String type = System.getProperty("backend.alipay", "ALIPAY_APP");
            d.addProperty("alipayType", type);
            d.addProperty("payDetail", "app_id=standin&out_trade_no=" + id + "&total_amount=" + product[2] + "&subject=" + product[1]);
            d.addProperty("abTransid", id);
            d.addProperty("abAppid", "standin-aibei");
            return ok(d);
        }
        String type = System.getProperty("backend.wxpay", "WX_APP");
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx-standin");
        wx.addProperty("partnerid", "1900000109");
        wx.addProperty("prepayid", id);
        wx.addProperty("noncestr", Long.toHexString(id.hashCode()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("sign", "standin");
        d.addProperty("alipayType", type.equals("PLUGIN") ? "WX_APP" : type);
        d.addProperty("info", wx.toString());
        if (type.equals("WX_MINIAPP3")) {
            JsonObject ums = new JsonObject();
            ums.addProperty("appid", "wx-standin-mini");
            ums.addProperty("miniuser", "gh_standin");
            ums.addProperty("merOrderId", id);
            ums.addProperty("totalAmount", product[2]);
            JsonObject sdkOrder = new JsonObject();
            sdkOrder.add("appPayRequest", ums);
            d.add("sdkOrderResp", sdkOrder);
        }
        if (type.equals("PLUGIN")) {
            d.addProperty("needPlugin", true);
            d.addProperty("pluginUrl", mediaUrl("plugin/payplugin.apk"));
            d.addProperty("pluginPkgName", PLUGIN_PKG);
            d.addProperty("pluginClsName", PLUGIN_PKG + ".PayActivity");
            d.addProperty("pluginVersionCode", 2);
            d.addProperty("pluginInstallTips", "支付需要先安装支付插件");
            d.addProperty("pluginUpdateTips", "支付插件版本过低，请更新");
        }
        return ok(d);
    }

    private static JsonObject wallet(String uid) {
        return wallets.computeIfAbsent(uid, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("talentCoins", 0);
            w.addProperty("incomeAmount", 0);
            return w;
        });
    }

    static void record(String uid, String kind, String desc, String amount, String state) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("kind", kind);
        r.addProperty("desc", desc);
        r.addProperty("createTime", time(0));
        r.addProperty("amount", amount);
        if (state != null) {
            r.addProperty("state", state);
            r.addProperty("stateDesc", state.equals("IN_PROCESS") ? "提现中" : state.equals("SUCCESS") ? "提现成功" : "提现失败");
        }
        records.add(r);
    }

    private static String time(int hoursAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(System.currentTimeMillis() - hoursAgo * 3_600_000L));
    }

    /** The user's records of those kinds, newest first. */
    private static List<JsonObject> of(String uid, String... kinds) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            if (r.get("uid").getAsString().equals(uid) && Arrays.asList(kinds).contains(r.get("kind").getAsString())) list.add(r);
        }
        return list;
    }

    private static JsonObject page(String uid, int page, String kind) {
        return page(of(uid, kind), page);
    }

    /** Page number (from 0) of PAGE records: list and last. */
    private static JsonObject page(List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) {
            JsonObject r = new JsonObject();
            copy(all.get(i), r, "desc", "createTime", "amount", "stateDesc");
            list.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("last", (page + 1) * PAGE >= all.size());
        return d;
    }

    private static JsonArray products(String[][] table, String selected) {
        JsonArray list = new JsonArray();
        for (String[] p : table) {
            list.add(product(p, selected));
        }
        return list;
    }

    private static JsonObject product(String[] p, String selected) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p[0]);
        o.addProperty("title", p[1]);
        o.addProperty("price", p[2]);
        o.addProperty("select", p[0].equals(selected));
        o.addProperty("defaultSelectPayType", "WX_PAY");
        return o;
    }

    static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) return row;
        }
        return null;
    }
}
