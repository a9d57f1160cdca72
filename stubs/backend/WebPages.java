// Part of the backend stand-in (see BackendServer): the web pages the app opens in its in-app browser, served on GET:
// the points rule, a user's invite page (by the login token in its path), the privacy policy and the user agreement.
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class WebPages {
    private WebPages() {
    }

    static boolean serves(String path) {
        return path.startsWith("/web/v1/") || path.startsWith("/privacy/") || path.equals("/agreement.html");
    }

    /** A page for the path, or status 404 with a page saying so. */
    static MockResponse page(String path) {
        if (path.equals("/web/v1/pointRule")) {
            return html(200, "积分规则", "每日签到可获得金币和积分，连续签到奖励递增，中断后从第一天重新计算。积分可在积分商城兑换礼品。");
        }
        if (path.startsWith("/web/v1/share/index/")) {
            JsonObject user;
            synchronized (Store.class) {
                user = users.get(tokens.get(path.substring("/web/v1/share/index/".length())));
            }
            return user == null ? html(404, "邀请好友", "邀请链接已失效")
                    : html(200, "邀请好友", user.get("nickname").getAsString() + " 邀请你一起来聊天交友，注册时填写邀请码 " + user.get("id").getAsString() + "。");
        }
        if (path.startsWith("/privacy/")) {
            return html(200, "隐私政策", "我们只收集提供服务所需的信息，并依法保护你的个人信息。");
        }
        if (path.equals("/agreement.html")) {
            return html(200, "用户协议", "使用本服务即表示你同意遵守平台规则，文明交友。");
        }
        return html(404, "页面不存在", "页面不存在：" + path);
    }

    private static MockResponse html(int code, String title, String text) {
        log("GET page " + title + " (" + code + ")");
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>" + text + "</p></body></html>");
    }
}
