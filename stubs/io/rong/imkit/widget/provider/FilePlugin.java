// Stand-in for RongCloud IMKit 2.x io.rong.imkit.widget.provider.FilePlugin (an input-bar plugin): it asks the system
// picker for a file and sends the picked one to the conversation as a FileMessage.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class FilePlugin implements IPluginModule {
    private static final int REQUEST_FILE = 22;
    private ConversationFragment fragment;

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, Object extension) {
        fragment = (ConversationFragment) currentFragment;
        currentFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            long size = "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : 0;
            FileMessage file = FileMessage.obtain(uri, uri.getLastPathSegment(), size);
            RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(), file), null, null, null);
        }
    }
}
