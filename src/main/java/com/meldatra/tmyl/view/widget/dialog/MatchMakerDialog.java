/*
 * A dialog about contacting a matchmaker. The contact button opens a private chat using the
 * matchmaker's id, nickname and avatar. The cancel button calls the optional cancelListener.
 * Either tap then closes the dialog.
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
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchMakerDialog extends Dialog {
    @BindView(R.id.matchmaker_head)
    CircleImageView matchmakerHead;
    @BindView(R.id.matchmaker_content)
    TextView matchmakerContent;
    /**
     * This must be set before the contact button is tapped, because onViewClicked reads its id,
     * nickname and avatar directly.
     */
    MatchmakerResponse matchmaker;
    View.OnClickListener cancelListener;

    public MatchMakerDialog(Context context) {
        super(context, R.style.ACPLDialog);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_matchmaker, null);
        setContentView(view);
        ButterKnife.bind(this, view);


    }

    @OnClick({R.id.matchmaker_contact, R.id.matchmaker_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.matchmaker_contact:
                ImManager.getInstance();
                ImManager.startPrivateChat(getContext(), matchmaker.getId(), matchmaker.getNickname(), matchmaker.getAvatar());
                break;
            case R.id.matchmaker_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
        }
        // This sits outside the switch, so both buttons close the dialog after their own action.
        dismiss();
    }
}
