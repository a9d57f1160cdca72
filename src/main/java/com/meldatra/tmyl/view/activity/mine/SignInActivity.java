/*
 * Runs the daily check-in screen. initData sets the title, links the right-hand text to the
 * point-rule web page, attaches the list adapter and asks CheckInPresenter for the check-in
 * detail. The presenter then calls back into the View2 methods here, and showCheckInDetail
 * switches the header between "check in now" and "already checked in" while filling the list. A
 * tap on the check-in area sends the check-in call through the presenter's model, and
 * CheckInCallback handles the result. Whether the adapter is empty marks the first load, which is
 * the only time the loading dialog is shown or dismissed by the progress and detail callbacks.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.DailyCheckInContract2;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.CheckInModel;
import com.meldatra.tmyl.presenter.CheckInPresenter;
import com.meldatra.tmyl.presenter.CheckInCallback;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.SignInAdapter;

/**
 * 签到
 */
public class SignInActivity extends BaseMvpActivity implements DailyCheckInContract2.View2 {
    @BindView(R.id.signin_status)
    TextView signinStatus;
    @BindView(R.id.signin_day)
    TextView signinDay;
    @BindView(R.id.signin_recyclerview)
    RecyclerView signinRecyclerview;
    @BindView(R.id.signin_invite)
    Button signinInvite;
    @BindView(R.id.signin_checkin)
    TextView signinCheckin;
    @BindView(R.id.signin_day_tv)
    TextView signinDayTv;
    @BindView(R.id.signin_checkin_click)
    RelativeLayout signinCheckinClick;
    /**
     * Stays null until initData runs, and showProgress, showError and showCheckInDetail read it,
     * so initData has to run before any presenter callback.
     */
    private SignInAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public final Presenter createPresenter() {
        return new CheckInPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.signin_awards);
        // The right title text opens the point-rule page whatever view is passed in.
        setRightTextRes(R.string.detail_rule, v -> {
            openPointRule(v);
        });

        adapter = new SignInAdapter();
        signinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        signinRecyclerview.setAdapter(adapter);

        ((CheckInPresenter) presenter).loadCheckInDetail();
    }

    private void openPointRule(View view) {
        BrowserNavigator.openCommBrowser(this, null, "/web/v1/pointRule");
    }

    @OnClick({R.id.signin_invite, R.id.signin_checkin_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signin_invite:
                // The share path ends with the current user's token, so token "abc" gives
                // "/web/v1/share/index/abc". userInfo must already be loaded here.
                String url = String.format("/web/v1/share/index/%s", UserManager.InstanceHolder.getInstance().userInfo.getToken());
                BrowserNavigator.openCommBrowser(this, null, url);
                break;
            case R.id.signin_checkin_click:
                // The check-in request goes straight through the presenter's model API. Casting
                // getView() to LifecycleProvider requires the view to implement it, and the
                // binding ties the request to that view's lifecycle.
                CheckInPresenter checkInPresenter = (CheckInPresenter) presenter;
                ((CheckInModel) checkInPresenter.model).api.checkInClick()
                        .compose(RxTransformers.bindLifecycle((LifecycleProvider) checkInPresenter.getView()))
                        .subscribe(new CheckInCallback(checkInPresenter));
                break;
        }
    }

    @Override
    public final void showProgress() {
        // The spinner appears only before the first list arrives, so later refreshes don't cover a
        // screen that already has data.
        if (adapter.getData().size() == 0){
            showLoading(R.string.waitting);
        }
    }

    @Override
    public final void showError(String msg) {
        // Mirrors showProgress: the dialog is dismissed only while the list is still empty,
        // because only then was it shown.
        if (adapter.getData().size() == 0){
            dismissLoading();
        }
        DialogManager.getDialog();
        ToastUtils.showToast(this,msg);
    }

    @Override
    public final void showCheckInDetail(DailyCheckInDetailResponse response) {
        if (adapter.getData().size() == 0){
            dismissLoading();
        }
        // true offers the check-in button and makes the area clickable; false hides it, shows the
        // status and day count, and disables the click so a second check-in can't be sent from
        // this view.
        boolean isToday = response.isShowCheckInTip();
        int day = response.getDay();
        if (isToday){
            signinCheckin.setVisibility(View.VISIBLE);
            signinStatus.setVisibility(View.GONE);
            signinDay.setVisibility(View.GONE);
            signinDayTv.setVisibility(View.GONE);
            signinCheckinClick.setClickable(true);
        }else {
            signinCheckin.setVisibility(View.GONE);
            signinStatus.setVisibility(View.VISIBLE);
            signinDay.setVisibility(View.VISIBLE);
            signinDayTv.setVisibility(View.VISIBLE);
            signinCheckinClick.setClickable(false);
        }
        // Appending "" turns the int into text. setText(int) would read the number as a string
        // resource id, so day 3 would look up resource 3.
        signinDay.setText(day+"");
        // After the list is replaced it is no longer empty (unless the response list is empty), so
        // later progress callbacks skip the dialog.
        adapter.replaceData(response.getList());

    }

    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showToast(String message) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this,message);
    }

    @Override
    public final void showEmpty() {
        // Dismisses the dialog and fetches the detail again, so the header and list are redrawn
        // from fresh data.
        dismissLoading();
        ((CheckInPresenter) presenter).loadCheckInDetail();
    }
}
