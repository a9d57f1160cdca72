// Stand-in for RongCloud IMKit 2.x io.rong.imkit.IExtensionModule (input-bar extension).
package io.rong.imkit;


import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    void onInit(String appKey);

    void onConnect(String token);

    void onDisconnect();

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
