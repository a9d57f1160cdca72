package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MenuMine;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.MyKnapsackActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.RankingActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;
import com.comm.lib.view.base.MvpFragment;

import java.util.List;

/**
 * 我的（主播等非普通角色）：头像、昵称、ID、会员、钻石、积分、关注/粉丝/访客/等级/背包入口和 MenuMine 菜单。
 * 每次回到页面都重新拉取用户资料。普通用户的页面是 V2MineFragmentSub（V2MenuMine 菜单）。
 */
public class V2MineFragment extends MvpFragment implements UserProfileContract.UserProfileView {

    private ImageView mineAvatar;
    private TextView mineNickname;
    private TextView mineId;
    private TextView mineVip;
    private TextView mineCoins;
    private TextView minePoints;
    private BaseQuickAdapter<Object, BaseViewHolder> menuAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2mine;
    }

    @Override
    protected final Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mineAvatar = (ImageView) view.findViewById(R.id.mine_avatar);
        mineNickname = (TextView) view.findViewById(R.id.mine_nickname);
        mineId = (TextView) view.findViewById(R.id.mine_id);
        mineVip = (TextView) view.findViewById(R.id.mine_vip);
        mineCoins = (TextView) view.findViewById(R.id.mine_coins);
        minePoints = (TextView) view.findViewById(R.id.mine_points);
        RecyclerView menuList = (RecyclerView) view.findViewById(R.id.mine_menu_recyclerview);
        menuAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_mine_menu) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindMenu(helper, item);
            }
        };
        menuAdapter.setOnItemClickListener((adapter, itemView, position) -> onMenuClick(((Enum) menuAdapter.getItem(position)).name()));
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuList.setAdapter(menuAdapter);
        view.findViewById(R.id.mine_header).setOnClickListener(v -> openActivity(EditUserInfoActivity.class));
        mineCoins.setOnClickListener(v -> onMenuClick("COIN"));
        minePoints.setOnClickListener(v -> onMenuClick("POINT"));
        view.findViewById(R.id.mine_follow).setOnClickListener(v -> openActivity(MyFollowActivity.class));
        view.findViewById(R.id.mine_fans).setOnClickListener(v -> openActivity(MyFansActivity.class));
        view.findViewById(R.id.mine_visitors).setOnClickListener(v -> openActivity(MyVisitorsActivity.class));
        view.findViewById(R.id.mine_level).setOnClickListener(v -> openActivity(MyLevelActivity.class));
        view.findViewById(R.id.mine_knapsack).setOnClickListener(v -> openActivity(MyKnapsackActivity.class));
    }

    /** The menus as the presenter builds them for this page. */
    protected List<?> getMenus(boolean isMan) {
        return MinePresenter.getMineMenus(isMan);
    }

    protected void bindMenu(BaseViewHolder helper, Object item) {
        helper.setImageResource(R.id.item_mine_menu_img, ((MenuMine) item).getImg());
        helper.setText(R.id.item_mine_menu_title, ((MenuMine) item).getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) presenter).loadUserInfo();
    }

    /** A MenuMine or V2MenuMine item by name. */
    private void onMenuClick(String menu) {
        UserInfoBean userInfo = UserManager.InstanceHolder.getInstance().userInfo;
        switch (menu) {
            case "VIP":
                BrowserNavigator.openBuyVip(getActivity(), PayEntry.USER_CENTER);
                break;
            case "COIN":
                BrowserNavigator.openBuyCoin(getActivity(), PayEntry.USER_CENTER);
                break;
            case "POINT":
                openActivity(MyIntegralActivity.class);
                break;
            case "TASK":
                openActivity(TaskCenterV2Activity.class);
                break;
            case "EXPAND":
                BrowserNavigator.openCommBrowser(getActivity(), MenuMine.EXPAND.getTitle(), "/web/v1/share/index/" + userInfo.getToken());
                break;
            case "DYNAMIC":
                Bundle bundle = new Bundle();
                bundle.putString("uid", userInfo.getId());
                openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
                break;
            case "WALLET":
                openActivity(userInfo.getRole() == Role.ANCHOR ? WalletAnchorActivity.class : WalletActivity.class);
                break;
            case "CHATFEE":
                openActivity(ChatChargingSettingsActivity.class);
                break;
            case "RANKING":
                openActivity(RankingActivity.class);
                break;
            case "FEEDBACK":
                openActivity(FeedbackActivity.class);
                break;
            case "SETTING":
                openActivity(SettingActivity.class);
                break;
            case "ANCHOR":
                openActivity(V2AnchorAuthAcitivity.class);
                break;
            default: // AUTH
                openActivity(RealnameAuthActivity.class);
                break;
        }
    }

    @Override
    public final void showUserProfile(UserInfoBean response) {
        ImageLoaderUtil.displayImage(response.getAvatar(), mineAvatar);
        mineNickname.setText(response.getNickname());
        mineId.setText(getString(R.string.mine_id, response.getShortId()));
        mineVip.setText(response.isVip() ? R.string.mine_vip_on : R.string.mine_vip_off);
        mineCoins.setText(getString(R.string.mine_coins, response.getCoins()));
        minePoints.setText(getString(R.string.mine_points, response.getPoint()));
        menuAdapter.setNewData((List<Object>) getMenus(response.getGender() == Gender.MALE));
    }

    @Override
    public final void onError(String error) {
        ToastUtils.showToast(getActivity(), error);
    }
}
