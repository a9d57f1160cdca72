// Stand-in for RongCloud IMKit 2.x io.rong.imkit.RongContext (kit context: user-info cache and templates).
package io.rong.imkit;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return RongIM.getInstance().getUserInfoFromCache(userId);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return RongIM.getMessageTemplate(type);
    }

    public UserInfo getCurrentUserInfo() {
        return RongIM.getInstance().getCurrentUserInfo();
    }
}
