package com.meldatra.tmyl.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FateDayVO;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.rxbus.CheckUpdateEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.contract.DailyCheckInContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.FloatViewHelper;
import com.meldatra.tmyl.presenter.HomePresenter;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.adapter.HomeTabPagerAdapter;
import com.meldatra.tmyl.view.adapter.TodayFateAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.CheckInDialog;
import com.meldatra.tmyl.view.widget.floatview.FloatRoomWindow;
import com.meldatra.tmyl.view.adapter.CheckInAdapter;
import com.meldatra.tmyl.view_v2.fragment.MomentListFragment;
import com.meldatra.tmyl.view_v2.fragment.MsgFragment;
import com.meldatra.tmyl.view_v2.fragment.RoomListFragment;
import com.meldatra.tmyl.view_v2.fragment.V2MineFragment;
import com.meldatra.tmyl.view_v2.fragment.V2MineFragmentSub;
import com.meldatra.tmyl.view_v2.fragment.V3FateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：宿缘、动态、缘分吧、消息和我的五个页签。页签由启动 Intent 的布尔 extra 选择（TAG_HOME、TAG_MOMENT、
 * TAG_ROOMCHAT、TAG_MSG），已打开时再次启动走 onNewIntent。打开时加载更新、公告、签到、今日缘分和房间检查。
 */
public class MainActivity extends BaseMvpActivity implements DailyCheckInContract.DailyCheckInView {

    /** Indexed by HomeTab values; the MINE page takes MINE or MINE_ANCHOR by role. */
    static final Class[] TAB_CLASSES = {V3FateFragment.class, MomentListFragment.class, RoomListFragment.class,
            MsgFragment.class, V2MineFragmentSub.class, V2MineFragment.class};

    private ViewPager mainViewpager;
    private TextView mainTitle;
    private TextView[] tabViews;
    private Dialog fateDayDialog;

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
        mainTitle = (TextView) findViewById(R.id.main_title);
        findViewById(R.id.main_search).setOnClickListener(v -> openActivity(SearchUserActivity.class));
        mainViewpager = (ViewPager) findViewById(R.id.main_viewpager);
        mainViewpager.setAdapter(new HomeTabPagerAdapter(getSupportFragmentManager(), TAB_CLASSES));
        mainViewpager.setOffscreenPageLimit(TAB_CLASSES.length - 2);
        mainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        tabViews = new TextView[]{(TextView) findViewById(R.id.main_tab_home), (TextView) findViewById(R.id.main_tab_moment),
                (TextView) findViewById(R.id.main_tab_fateba), (TextView) findViewById(R.id.main_tab_msg),
                (TextView) findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(v -> mainViewpager.setCurrentItem(tab, false));
        }
        EventBusHelper.subscribe(this, UnreadMsgEvent.class, event -> tabViews[HomeTab.MSG.getValue()].setText(
                event.getCount() > 0 ? getString(R.string.tab_msg_unread, event.getCount()) : getString(R.string.tab_msg)));
        ImManager.getInstance().fetchUnreadCount();
        int tab = Math.max(tabOf(getIntent()), 0);
        mainViewpager.setCurrentItem(tab, false);
        showTab(tab);
        HomePresenter homePresenter = (HomePresenter) presenter;
        EventBusHelper.subscribe(this, CheckUpdateEvent.class, event -> homePresenter.checkUpdate());
        homePresenter.checkUpdate();
        homePresenter.loadPopupNotice();
        homePresenter.loadCheckInDetail();
        homePresenter.loadFateDay();
        homePresenter.roomCheck();
    }

    /** The tab a start asks for; none asked keeps the current one (HOME at first). */
    static int tabOf(Intent intent) {
        if (intent.getBooleanExtra("TAG_MOMENT", false)) {
            return HomeTab.MOMENT.getValue();
        }
        if (intent.getBooleanExtra("TAG_ROOMCHAT", false)) {
            return HomeTab.FATEBA.getValue();
        }
        if (intent.getBooleanExtra("TAG_MSG", false)) {
            return HomeTab.MSG.getValue();
        }
        return intent.getBooleanExtra("TAG_HOME", false) ? HomeTab.HOME.getValue() : -1;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tab = tabOf(intent);
        if (tab >= 0) {
            mainViewpager.setCurrentItem(tab, false);
        }
    }

    private void showTab(int tab) {
        tab = Math.max(tab, 0);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        mainTitle.setText(tabViews[tab].getText().toString().replaceAll("\\(\\d+\\)", ""));
        findViewById(R.id.main_search).setVisibility(tab == HomeTab.HOME.getValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatViewHelper.show(this);
        // Back from a room the user is still in: the room's anchor floats over the main screen.
        FloatRoomWindow.Holder.getInstance().show(this);
    }

    @Override
    public void onPause() {
        FloatViewHelper.hide(this);
        FloatRoomWindow.Holder.getInstance().hide();
        super.onPause();
    }

    @Override
    public final void showLoading() {
    }

    /** The day's check-in is offered until the user has checked in today. */
    @Override
    public final void showCheckInDetail(DailyCheckInDetailResponse response) {
        if (response.isCheckInToday() || !response.isShowCheckInTip()) {
            return;
        }
        CheckInDialog dialog = new CheckInDialog(this);
        dialog.adapter = new CheckInAdapter();
        dialog.adapter.setNewData(response.getList());
        dialog.checkinRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dialog.checkinRecyclerview.setAdapter(dialog.adapter);
        dialog.checkinDaycount.setText(getString(R.string.checkin_daycount, response.getDay()));
        dialog.show();
    }

    @Override
    public final void onCheckInError(String error) {
        ToastUtils.showToast(this, error);
    }

    /** Only a newer version has a download address. */
    @Override
    public final void showUpdate(UpdateBean response) {
        if (!TextUtils.isEmpty(response.getUrl())) {
            AppDialogs.showUpdateDialog(this, response);
        }
    }

    @Override
    public final void showPopupNotice(PopupNoticeVO popupNoticeVO) {
        DialogManager.getDialog().showHintDialog(this, popupNoticeVO.getTitle(), popupNoticeVO.getContent());
    }

    /** Today's fate: the user picks from the candidates and greets them all at once. */
    @Override
    public final void showFateDay(FateDayResponse response) {
        if (!response.isShow() || response.getAnchorList() == null || response.getAnchorList().isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fateday, null);
        TodayFateAdapter adapter = new TodayFateAdapter(response.getAnchorList());
        adapter.setOnItemClickListener((a, v, position) -> {
            FateDayVO item = response.getAnchorList().get(position);
            item.setSelected(!item.isSelected());
            a.notifyItemChanged(position);
        });
        RecyclerView list = (RecyclerView) view.findViewById(R.id.fateday_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        view.findViewById(R.id.fateday_close).setOnClickListener(v -> fateDayDialog.dismiss());
        view.findViewById(R.id.fateday_sayhello).setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (FateDayVO item : response.getAnchorList()) {
                if (item.isSelected()) {
                    ids.add(item.getId());
                }
            }
            if (ids.isEmpty()) {
                ToastUtils.showToastRes(this, R.string.fateday_choose);
            } else {
                ((HomePresenter) presenter).fateDaySayHello(ids);
            }
        });
        fateDayDialog = new Dialog(this, R.style.ACPLDialog);
        fateDayDialog.setContentView(view);
        fateDayDialog.show();
    }

    /** The user was still in a room: offer to go back in. */
    @Override
    public final void showRoomCheck(RoomCheckResponse response) {
        if (TextUtils.isEmpty(response.getRoomId())) {
            return;
        }
        DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint), getString(R.string.room_check_back, response.getRoomName()),
                getString(R.string.forgetit), getString(R.string.confirm), v -> AudioRoomActivity.start(this, response.getRoomId()));
    }

    /** The fate-of-the-day greetings were sent. */
    @Override
    public final void onRequestSuccess() {
        if (fateDayDialog != null) {
            fateDayDialog.dismiss();
        }
        ToastUtils.showToastRes(this, R.string.fateday_sayhello_success);
    }
}
