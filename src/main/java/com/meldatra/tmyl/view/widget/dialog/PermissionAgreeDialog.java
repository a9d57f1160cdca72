/*
 * A dialog asking the user to accept privacy terms. Two links open PrivacyActivity on the Privacy
 * or Register page. Agree stores true under "sp.permission.agree" and calls the optional
 * agreeListener. Both agree and decline close the dialog, and decline writes no preference.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

public class PermissionAgreeDialog extends Dialog {
    /**
     * This is optional. It is called only after the preference has been written.
     */
    public AgreeListener agreeListener;

    public PermissionAgreeDialog(Context context) {
        super(context, R.style.ACPLDialog);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_agree, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_permission_privacy, R.id.dialog_permission_privacy2, R.id.dialog_permission_agree_yes, R.id.dialog_permission_agree_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The privacy links leave the dialog open, so the user can come back and still decide.
            case R.id.dialog_permission_privacy:
                PrivacyActivity.start(getContext(), Privacy.Privacy);
                break;
            case R.id.dialog_permission_privacy2:
                PrivacyActivity.start(getContext(), Privacy.Register);
                break;
            case R.id.dialog_permission_agree_yes:
                // The value is written before the listener runs, so code called from onAgree can
                // already read the stored true value.
                PrefsHelper.SingletonHolder.getInstance().putBoolean2("sp.permission.agree", true);
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
                // falls through to dismiss
            case R.id.dialog_permission_agree_no:
                dismiss();
                break;
        }
    }

    public interface AgreeListener {
        void onAgree();
    }
}
