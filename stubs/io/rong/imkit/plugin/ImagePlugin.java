// Stand-in for RongCloud IMKit 2.x io.rong.imkit.plugin.ImagePlugin (an input-bar plugin): it asks the system picker for
// an image and sends the picked one to the conversation as an ImageMessage (the picked Uri stands for the uploaded one).
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 21;
    private ConversationFragment fragment;

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, Object extension) {
        fragment = (ConversationFragment) currentFragment;
        currentFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ImageMessage image = ImageMessage.obtain(data.getData(), data.getData());
            image.setRemoteUri(data.getData());
            RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(), image), null, null, null);
        }
    }
}
