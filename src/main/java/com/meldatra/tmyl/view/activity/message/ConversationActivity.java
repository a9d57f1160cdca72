/*
 * Chat screen around the messaging kit's ConversationFragment. It takes the chat partner's id and
 * title from the launch Uri, falls back to the fragment and the kit's user cache, and sets the
 * action-bar colour, the right-hand icon and the call button. It also registers a typing listener
 * that briefly swaps the title for an "inputing" label while the partner types. ChatInfoPresenter
 * is created through createPresenter. initWithPresenter must run before any click, because
 * targetId is set there.
 */
package com.meldatra.tmyl.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.view.base.MvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.contract.ViewContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.MessageDbHelper;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.message.content.MsgTag;
import com.meldatra.tmyl.message.content.TagMessage;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.presenter.ChatInfoPresenter;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Collection;

public class ConversationActivity extends MvpActivity implements ViewContract {

    @BindView(R.id.conversation_back)
    ImageView conversationBack;
    @BindView(R.id.conversation_user_self_id)
    TextView conversationUserSelfId;
    @BindView(R.id.conversation_title)
    TextView conversationTitle;
    @BindView(R.id.conversation_info)
    public TextView conversationInfo;
    @BindView(R.id.conversation_rightimg)
    ImageView conversationRightimg;
    /**
     * The title from the Uri; it stays null when the Uri carries none, even if the cache or the id
     * supplied the text on screen.
     */
    private String title;
    /**
     * The chat partner's id, used by the icon switch, the typing filter, the call button and the
     * profile link.
     */
    private String targetId;
    private Uri uri;
    @BindView(R.id.conversation_call)
    ImageView conversationCall;
    @BindView(R.id.conversation_actionbar)
    RelativeLayout conversationActionbar;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public final void initWithPresenter() {
        uri = getIntent().getData();
        // getQueryParameter returns null when the key is missing, and that null drives both
        // fallbacks below.
        title = uri.getQueryParameter("");
        targetId = uri.getQueryParameter("");
        // The query keys are blank here; the kit's fragment reads the target from the same Uri on its own.
        if (targetId == null) {
            targetId = ((ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation_fragment)).getTargetId();
        }

        // Title order: the Uri value, then the cached user's name, then the raw target id.
        if (title == null) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (info != null) {
                conversationTitle.setText(info.getName());
            } else {
                conversationTitle.setText(targetId);
            }
        } else {
            conversationTitle.setText(title);
        }

        // The action-bar colour depends on the AppConfig flag, so both resources must exist.
        if (AppConfig.isRegPageV3()) {
            conversationActionbar.setBackgroundColor(getResources().getColor(R.color.v2_colorPrimary));
        } else {
            conversationActionbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // The listed ids either hide the right-hand icon or show the settings icon. Any other id
        // shows the head icon, which leads to the profile in onViewClicked.
        switch (targetId) {
            case "30000": {
                conversationRightimg.setVisibility(View.GONE);
            }
            break;
            case "20000":
            case "40000": {
                conversationRightimg.setImageResource(R.drawable.setting_btn_blue);
                conversationRightimg.setVisibility(View.VISIBLE);
            }
            break;
            case "10000": {
                conversationRightimg.setVisibility(View.GONE);
            }
            break;
            case "20001": {
                conversationRightimg.setVisibility(View.GONE);
            }
            break;
            default: {
                conversationRightimg.setImageResource(R.drawable.ic_head_white);
                conversationRightimg.setVisibility(View.VISIBLE);
            }
        }
        // The user's own short id is shown only when it is non-empty; otherwise the view keeps its
        // layout text.
        String id = UserManager.InstanceHolder.getInstance().userInfo.getShortId();
        if (!TextUtils.isEmpty(id)) {
            conversationUserSelfId.setText(id);
        }
        AppActivityReporter.Holder.getInstance().requestMsg();

        // non-VIP normal users get the call button when the chat is tagged as voice
        if (!UserManager.InstanceHolder.getInstance().userInfo.isVip()
                && UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            TagMessage message = MessageDbHelper.MessageDbHelperHolder.getInstance().getTagMessage(targetId);
            if (message != null && message.getMsgTag() == MsgTag.VOICE) {
                conversationCall.setVisibility(View.VISIBLE);
            }
        }

        // The lambda's targetId parameter shadows the field; onTypingStatusChanged compares the
        // two explicitly.
        RongIMClient.setTypingStatusListener((converType, targetId, userId) -> this.onTypingStatusChanged(converType, targetId, userId));
        // The current user's info is refreshed after the listener is registered, at the end of
        // setup.
        ImManager.getInstance().updateCurrentUserInfo();
    }

    private void onTypingStatusChanged(Conversation.ConversationType converType, String targetId, Collection userId) {
        // Only private chats with this screen's partner change the title. Any reported typer shows
        // "inputing", and an empty collection restores the title field.
        if (converType.equals(Conversation.ConversationType.PRIVATE)) {
            if (targetId.equals(this.targetId)) {
                if (userId.size() > 0) {
                    postTitle(getString(R.string.inputing));
                } else {
                    postTitle(title);
                }
            }
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new ChatInfoPresenter();
    }

    @OnClick({R.id.conversation_back, R.id.conversation_rightimg, R.id.conversation_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.conversation_back:
                onBackPressedSupport();
                break;
            case R.id.conversation_call:
                // Starts a call to the chat partner with the last two arguments as null.
                ImManager.getInstance().startCall(this, targetId, null, null);
                break;
            case R.id.conversation_rightimg:
                Bundle bundle = new Bundle();
                // The first two branches pair a hash check with an equality check and open the
                // link-assistant dialog. Every other target opens the person home page with its id
                // under "uid".
                int hashCode = targetId.hashCode();
                if (hashCode == 49500724 && targetId.equals("")) {
                    DialogManager.getDialog();
                    AppDialogs.showLinkAssistantDialog(getSupportFragmentManager(), "");
                } else if (hashCode == 47653682 && targetId.equals("")) {
                    DialogManager.getDialog();
                    AppDialogs.showLinkAssistantDialog(getSupportFragmentManager(), "");
                } else {
                    bundle.putString("uid", targetId);
                    openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
                }
                break;
        }
    }

    private void postTitle(String title) {
        // Posts through the main-thread handler so the TextView is only touched on the UI thread,
        // whatever thread delivers the typing callback.
        ThreadUtils.getMainHandler().post(() -> updateTitle(title));
    }

    private void updateTitle(String title) {
        conversationTitle.setText(title);
    }

    @Override
    public final void onBackPressedSupport() {
        super.onBackPressedSupport();
        // After the normal back handling, reopens the main screen if it is not alive, so closing a
        // chat that was opened on its own still lands there.
        if (!AppManager.getInstance().isActivityAlive(BrowserNavigator.getMainClass())) {
            openActivity(BrowserNavigator.getMainClass());
        }
    }
}
