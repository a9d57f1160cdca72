// Stand-in for RongCloud CallKit 2.x io.rong.callkit.CallEndMessageItemProvider (the call-record bubble; the view is
// built in code: one TextView with the outcome and, for finished calls, the duration kept in the message extra).
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CallSTerminateMessage.class, showSummaryWithName = false, showProgress = false, showWarning = false)
public class CallEndMessageItemProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    public void bindView(View v, int position, CallSTerminateMessage content, UIMessage message) {
        ((TextView) v).setText(describe(content));
    }

    @Override
    public Spannable getContentSummary(CallSTerminateMessage data) {
        return new SpannableString(data.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "[视频通话]" : "[语音通话]");
    }

    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
    }

    static String describe(CallSTerminateMessage content) {
        RongCallCommon.CallDisconnectedReason reason = content.getReason();
        String extra = content.getExtra() == null ? "" : content.getExtra();
        if (reason == null) {
            return extra;
        }
        switch (reason) {
            case HANGUP:
            case REMOTE_HANGUP:
                return "通话时长 " + extra;
            case CANCEL:
                return "已取消";
            case REJECT:
                return "已拒绝";
            case REMOTE_CANCEL:
                return "对方已取消";
            case REMOTE_REJECT:
                return "对方已拒绝";
            case NO_RESPONSE:
            case REMOTE_NO_RESPONSE:
                return "无人接听";
            case BUSY_LINE:
            case REMOTE_BUSY_LINE:
                return "对方忙";
            default:
                return extra.isEmpty() ? "通话结束" : extra;
        }
    }
}
