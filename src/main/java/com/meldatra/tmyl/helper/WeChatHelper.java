/*
 * Manages one IWXAPI used for WeChat login, sharing and, through PayHelper, payment. The API is
 * built by init or, on first use, by getApi from an app id saved with saveAppId; with no saved id,
 * getApi returns null. checkInstalled guards login and sharing, dismissing the shared waiting
 * dialog and showing a toast when WeChat is unavailable.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ImageUtils;
import com.comm.lib.ui.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ShareBean;

public final class WeChatHelper {
    private IWXAPI api;

    public WeChatHelper() {
    }

    public static final class InstanceHolder {
        private static final WeChatHelper instance = new WeChatHelper();

        public static WeChatHelper getInstance() {
            return instance;
        }
    }

    /**
     * Creates the API with signature checking off and registers the app id; a later call replaces
     * the held API.
     */
    public final void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    /**
     * A null id is ignored; the stored id is what getApi reads when no API exists yet.
     */
    public static void saveAppId(String appId) {
        if (appId == null) {
            return;
        }
        PrefsHelper.SingletonHolder.getInstance().putString2("WECHAT_APPID", appId);
    }

    public final void sendLoginRequest(Context context) {
        if (!checkInstalled(context)) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state unchanged in its login response, so a response can be matched
        // to this request.
        req.state = "diandi_wx_login";
        getApi(context).sendReq(req);
    }

    public final IWXAPI getApi(Context context) {
        if (api == null) {
            String appId = PrefsHelper.SingletonHolder.getInstance().getString("WECHAT_APPID", "");
            if (TextUtils.isEmpty(appId)) {
                return null;
            }
            init(context, appId);
        }
        return api;
    }

    /**
     * type is passed unchanged as the scene, choosing where the page is shared; the launcher icon
     * is encoded as the thumbnail, and the current time in milliseconds names the transaction.
     */
    public final void share(Context context, int type, ShareBean bean) {
        if (!checkInstalled(context)) {
            return;
        }

        WXWebpageObject wx = new WXWebpageObject();
        wx.webpageUrl = bean.getLink();
        WXMediaMessage msg = new WXMediaMessage(wx);
        msg.title = bean.getTitle();
        msg.description = bean.getContent();
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = ImageUtils.toByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        getApi(context).sendReq(req);

    }

    private boolean checkInstalled(Context context) {
        IWXAPI wxApi = getApi(context);
        // A null API, which comes from having no saved app id, is treated the same as WeChat not
        // being installed.
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            DialogManager.dismissDialog();
            ToastUtils.showToast(context, context.getString(R.string.wechat_not_install));
            return false;
        }
        return true;
    }
}
