package backend;

import com.google.gson.JsonObject;

/** Test code only: pays an unpaid order as the pay service would tell the server. Nothing outside the tests can. */
public final class PayOrders {
    private PayOrders() {
    }

    /**
     * Pays an unpaid order: coins and a recharge record, or VIP. The server's pay message (coins, point, vip) reaches
     * the app through the IM stand-in when that user is connected. False when there is no such unpaid order.
     */
    public static boolean markPaid(String orderId) {
        JsonObject msg = new JsonObject();
        String uid;
        synchronized (Store.class) {
            JsonObject o = WalletApi.orders.get(orderId);
            if (o == null || o.get("paid").getAsBoolean()) {
                return false;
            }
            o.addProperty("paid", true);
            uid = o.get("uid").getAsString();
            JsonObject u = Store.users.get(uid);
            String pid = o.get("pid").getAsString();
            String[] product = pid.equals(WalletApi.FIRST_CHARGE[0]) ? WalletApi.FIRST_CHARGE : WalletApi.find(WalletApi.COIN_PRODUCTS, pid);
            if (product == null) {
                u.addProperty("vip", true);
            } else {
                u.addProperty("coins", u.get("coins").getAsInt() + Integer.parseInt(product[3]));
                WalletApi.record(uid, "RECHARGE", "充值" + product[1], product[2], null);
                WalletApi.record(uid, "INCOME", "充值获得", "+" + product[3], null);
            }
            Store.copy(u, msg, "coins", "point", "vip");
        }
        if (uid.equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId())) {
            io.rong.imlib.RongIMClient.injectIncomingMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    "10000", "10000", "app:payMsg", msg.toString());
        }
        return true;
    }
}
