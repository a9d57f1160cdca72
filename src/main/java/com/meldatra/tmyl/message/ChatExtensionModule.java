/*
 * Builds the input-panel plugin list for a conversation, in this order: image first, then an
 * optional location plugin, then file. The location plugin is added only when the network location
 * client class loads. A private chat gets the combined location plugin; any other conversation
 * type gets the default one.
 */
package com.meldatra.tmyl.message;

import com.orhanobut.logger.Logger;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public final class ChatExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        ImagePlugin imagePlugin = new ImagePlugin();
        FilePlugin filePlugin = new FilePlugin();
        pluginModules.add(imagePlugin);
        try {
            // Class.forName throws when the class is absent, so the catch skips both location
            // plugins and logs a message, leaving only image and file.
            if (Class.forName("com.amap.api.netlocation.AMapNetworkLocationClient") != null) {
                CombineLocationPlugin combineLocationPlugin = new CombineLocationPlugin();
                DefaultLocationPlugin defaultLocationPlugin = new DefaultLocationPlugin();
                if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    pluginModules.add(combineLocationPlugin);
                } else {
                    pluginModules.add(defaultLocationPlugin);
                }
            }
        } catch (Exception e) {
            Logger.d("Not include AMap");
        }
        // File is appended after the try block, so it is present whether or not the location
        // lookup failed.
        pluginModules.add(filePlugin);
        return pluginModules;
    }
}
