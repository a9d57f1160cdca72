/*
 * Offers three call types to one target in the BottomInDialog style: audio, AUDIOSECRET and video.
 * Each button passes targetId, the chosen media type and chatInfo to ImManager's startSingleCall,
 * then dismisses the dialog. The constructor never sets the public context, targetId and chatInfo
 * fields, so callers must fill them before a button is tapped.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.helper.ImManager;

import io.rong.callkit.RongCallKit;

public class CallChooseDialog extends Dialog {
    @BindView(R.id.dialog_callchoose_audio)
    public TextView audio;
    @BindView(R.id.dialog_callchoose_audiosecret)
    public TextView audioSecret;
    @BindView(R.id.dialog_callchoose_video)
    public TextView video;

    public String nickName;
    public String url;
    public String targetId;
    public BeforeChatInfoResponse chatInfo;
    public Context context;

    public CallChooseDialog(Context context) {
        super(context, R.style.BottomInDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_callchoose, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_callchoose_audio, R.id.dialog_callchoose_audiosecret,
            R.id.dialog_callchoose_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_callchoose_audio:
                // Uses the public context field, which stays null unless a caller sets it, rather
                // than getContext().
                ImManager.getInstance().startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO, chatInfo);
                break;
            case R.id.dialog_callchoose_audiosecret:
                ImManager.getInstance().startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIOSECRET, chatInfo);
                break;
            case R.id.dialog_callchoose_video:
                ImManager.getInstance().startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, chatInfo);
                break;
            // Any other id only dismisses the dialog.
            default:
                break;
        }
        // Dismisses after every tap, whichever call type was picked.
        dismiss();
    }
}
