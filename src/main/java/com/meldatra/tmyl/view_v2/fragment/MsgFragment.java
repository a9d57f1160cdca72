package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息：主页的消息页签，承载 IM 的会话列表。
 */
public class MsgFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.msg_conversationlist, new ConversationListFragment()).commit();
        }
    }
}
