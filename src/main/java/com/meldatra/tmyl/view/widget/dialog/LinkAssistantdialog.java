/*
 * Shows two switches for message settings in a centered dialog and sends each switch change to the
 * server. "40000" in assistantType shows the linkassistant strings and uses the connection flags.
 * "20000" shows the followradar strings, and any value other than "40000" uses the follow flags.
 * The switches start from the cached MsgSwitchVO without firing events. A user toggle disables the
 * switch and calls msgSwitch; success writes the new state into the cache and persists the user,
 * while failure shows the error and puts the switch back.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.emums.MsgSwitchType;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.response.MsgSwitchVO;
import com.meldatra.tmyl.model.PermissionModel;

public class LinkAssistantdialog extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    Unbinder unbinder;
    @BindView(R.id.linkassistant_setting_titl1)
    TextView linkassistantSettingTitl1;
    @BindView(R.id.linkassistant_setting_switch1)
    SwitchButton linkassistantSettingSwitch1;
    @BindView(R.id.linkassistant_setting_des1)
    TextView linkassistantSettingDes1;
    @BindView(R.id.linkassistant_setting_titl2)
    TextView linkassistantSettingTitl2;
    @BindView(R.id.linkassistant_setting_switch2)
    SwitchButton linkassistantSettingSwitch2;
    @BindView(R.id.linkassistant_setting_des2)
    TextView linkassistantSettingDes2;
    @BindView(R.id.linkassistant_setting_confirm)
    Button linkassistantSettingConfirm;

    /**
     * Set by the caller before the dialog is shown. onViewCreated switches on it, where a null
     * value throws, and the switch logic compares it to "40000".
     */
    String assistantType;

    @Override
    public void onCreate(Bundle tmylSavedInstanceState) {
        super.onCreate(tmylSavedInstanceState);
        // Frameless style with the BottomInDialog theme; size and position are set later in
        // onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle tmylSavedInstanceState) {
        // No title bar, so the inflated layout fills the whole dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_linkassistant, container);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The transparent window background lets only the layout's own background show. The window
        // is centered, 300 dp wide and as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;    //设置Dialog出现在Activity的中央
        params.width = ScreenUtils.dp2px(getActivity(), 300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle tmylSavedInstanceState) {
        super.onViewCreated(view, tmylSavedInstanceState);
        //根据类型区分是链接小助手还是定向雷达
        String type = assistantType;
        // Only "40000" and "20000" change the labels; any other value keeps the layout's text.
        switch (type) {
            case "40000":
                linkassistantSettingTitl1.setText(R.string.linkassistant_setting_titl1);
                linkassistantSettingDes1.setText(R.string.linkassistant_setting_des1);
                linkassistantSettingTitl2.setText(R.string.linkassistant_setting_titl2);
                linkassistantSettingDes2.setText(R.string.linkassistant_setting_des2);
                break;
            case "20000":
                linkassistantSettingTitl1.setText(R.string.followradar_setting_titl1);
                linkassistantSettingDes1.setText(R.string.followradar_setting_des1);
                linkassistantSettingTitl2.setText(R.string.followradar_setting_titl2);
                linkassistantSettingDes2.setText(R.string.followradar_setting_des2);
                break;
        }
        // Listeners are attached before the initial state is set, and setCheckedNoEvent skips
        // them, so opening the dialog sends no request.
        linkassistantSettingSwitch1.setOnCheckedChangeListener(this);
        linkassistantSettingSwitch2.setOnCheckedChangeListener(this);
        MsgSwitchVO msgSwitch = UserManager.InstanceHolder.getInstance().userInfo.getMsgSwitchVO();
        // With no cached settings both switches keep their layout defaults.
        if (msgSwitch != null) {
            linkassistantSettingSwitch1.setCheckedNoEvent(TextUtils.equals(assistantType, "40000") ?
                    msgSwitch.isConnection_remind() : msgSwitch.isFollow_remind()); //设置switch不触发事件
            linkassistantSettingSwitch2.setCheckedNoEvent(TextUtils.equals(assistantType, "40000") ?
                    msgSwitch.isConnection_stealth() : msgSwitch.isFollow_stealth()); //设置switch不触发事件
        }
    }

    @OnClick(R.id.linkassistant_setting_confirm)
    public void onViewClicked(View view) {
        // DialogManager.dismissDialog and the success toast run only for the confirm id. The
        // fragment dismisses itself either way, allowing state loss so the call does not throw
        // after the host has saved its state.
        if (view.getId() == R.id.linkassistant_setting_confirm){
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(getActivity(), R.string.set_success);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean z) {
        MsgSwitchType type = null;
        // Switch 1 maps to the remind setting and switch 2 to the stealth setting, each in the
        // connection or follow family depending on assistantType.
        switch (button.getId()) {
            case R.id.linkassistant_setting_switch1:
                type = TextUtils.equals(assistantType, "40000") ? MsgSwitchType.CONNECTION_REMIND : MsgSwitchType.FOLLOW_REMIND;
                break;
            case R.id.linkassistant_setting_switch2://不被看穿控制
                type = TextUtils.equals(assistantType, "40000") ? MsgSwitchType.CONNECTION_STEALTH : MsgSwitchType.FOLLOW_STEALTH;
                break;
        }
        // Copied into a final local so the observer below can read it.
        final MsgSwitchType msgSwitchType=type;
        PermissionModel.Holder.getInstance().apiService.msgSwitch(new MsgSwitchRequest(type)).compose(RxTransformers.bindLifecycle(null)).subscribe(new BaseObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The switch is disabled while the request runs, so it cannot be toggled again
                // before the result arrives.
                button.setEnabled(false);
            }

            @Override
            public void onNext(Object data) {
                //存入全局变量
                MsgSwitchVO msgSwitch = UserManager.InstanceHolder.getInstance().userInfo.getMsgSwitchVO();
                // A null cache skips the field update, but persistUser still runs.
                if (msgSwitch == null) {
                    // No stored settings object to update.
                } else if (MsgSwitchType.CONNECTION_REMIND == msgSwitchType) {
                    msgSwitch.setConnection_remind(z);
                } else if (MsgSwitchType.CONNECTION_STEALTH == msgSwitchType) {
                    msgSwitch.setConnection_stealth(z);
                } else if (MsgSwitchType.FOLLOW_REMIND == msgSwitchType) {
                    msgSwitch.setFollow_remind(z);
                } else if (MsgSwitchType.FOLLOW_STEALTH == msgSwitchType) {
                    msgSwitch.setFollow_stealth(z);
                }
                UserManager.InstanceHolder.getInstance().persistUser();
                // The switch is re-enabled only while the dialog is still showing.
                if (getDialog() != null && getDialog().isShowing()) {
                    button.setEnabled(true);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // The error is shown with the application context, which stays valid after the
                // dialog closes. If the dialog is still up, the switch is set back to !z without
                // firing another request.
                DialogManager.dismissDialog();
                ToastUtils.showToast(AppContext.application, e.message);
                if (getDialog() != null && getDialog().isShowing()) {
                    button.setEnabled(true);
                    ((SwitchButton)button).setCheckedNoEvent(!z);
                }
            }
        });
    }

}
