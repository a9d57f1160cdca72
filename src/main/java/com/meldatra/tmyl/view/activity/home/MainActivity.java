package com.meldatra.tmyl.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.DailyCheckInContract;
import com.meldatra.tmyl.helper.FloatViewHelper;
import com.meldatra.tmyl.presenter.HomePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view_v2.fragment.V2MineFragmentSub;
import com.meldatra.tmyl.view_v2.fragment.V3FateFragment;

/**
 * 主页：宿缘和我的两个页签。页签由启动 Intent 的布尔 extra 选择（TAG_HOME 等），
 * 已打开时再次启动走 onNewIntent。
 */
public class MainActivity extends BaseMvpActivity implements DailyCheckInContract.DailyCheckInView {

    private static final int TAB_HOME = 0;
    private static final int TAB_MINE = 1;

    private final Fragment[] fragments = new Fragment[2];
    private TextView mainTabHome;
    private TextView mainTabMine;
    private int currentTab = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public final void initData() {
        hideActionBar();
        mainTabHome = (TextView) findViewById(R.id.main_tab_home);
        mainTabMine = (TextView) findViewById(R.id.main_tab_mine);
        mainTabHome.setOnClickListener(v -> showTab(TAB_HOME));
        mainTabMine.setOnClickListener(v -> showTab(TAB_MINE));
        fragments[TAB_HOME] = new V3FateFragment();
        fragments[TAB_MINE] = new V2MineFragmentSub();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, fragments[TAB_HOME])
                .add(R.id.main_container, fragments[TAB_MINE])
                .hide(fragments[TAB_MINE])
                .commit();
        showTab(TAB_HOME);
        ((HomePresenter) presenter).checkUpdate();
    }

    /**
     * The moment, message and room tabs have no page here, so TAG_MOMENT, TAG_MSG and
     * TAG_ROOMCHAT all land on the home tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(TAB_HOME);
    }

    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[tab == TAB_HOME ? TAB_MINE : TAB_HOME])
                .show(fragments[tab])
                .commit();
        mainTabHome.setSelected(tab == TAB_HOME);
        mainTabMine.setSelected(tab == TAB_MINE);
        currentTab = tab;
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatViewHelper.show(this);
    }

    @Override
    public void onPause() {
        FloatViewHelper.hide(this);
        super.onPause();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showCheckInDetail(DailyCheckInDetailResponse response) {
    }

    @Override
    public final void onCheckInError(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showUpdate(UpdateBean response) {
        AppDialogs.showUpdateDialog(this, response);
    }

    @Override
    public final void showPopupNotice(PopupNoticeVO popupNoticeVO) {
    }

    @Override
    public final void showFateDay(FateDayResponse response) {
    }

    @Override
    public final void showRoomCheck(RoomCheckResponse response) {
    }

    @Override
    public final void onRequestSuccess() {
    }
}
