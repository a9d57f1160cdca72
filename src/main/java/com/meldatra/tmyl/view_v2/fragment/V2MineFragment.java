package com.meldatra.tmyl.view_v2.fragment;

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
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.V2MenuMine;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.MinePresenter;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.comm.lib.view.base.MvpFragment;

/**
 * 我的：头像、昵称和菜单。每次回到页面都重新拉取用户资料。
 */
public class V2MineFragment extends MvpFragment implements UserProfileContract.UserProfileView {

    private ImageView mineAvatar;
    private TextView mineNickname;
    private BaseQuickAdapter<V2MenuMine, BaseViewHolder> menuAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2mine;
    }

    @Override
    protected final Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mineAvatar = (ImageView) view.findViewById(R.id.mine_avatar);
        mineNickname = (TextView) view.findViewById(R.id.mine_nickname);
        RecyclerView menuList = (RecyclerView) view.findViewById(R.id.mine_menu_recyclerview);
        menuAdapter = new BaseQuickAdapter<V2MenuMine, BaseViewHolder>(R.layout.item_mine_menu) {
            @Override
            protected void convert(BaseViewHolder helper, V2MenuMine item) {
                helper.setImageResource(R.id.item_mine_menu_img, item.getImg());
                helper.setText(R.id.item_mine_menu_title, item.getTitle());
            }
        };
        menuAdapter.setOnItemClickListener((adapter, itemView, position) -> onMenuClick(menuAdapter.getItem(position)));
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuList.setAdapter(menuAdapter);
        view.findViewById(R.id.mine_header).setOnClickListener(v -> openActivity(EditUserInfoActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenter) presenter).loadUserInfo();
    }

    private void onMenuClick(V2MenuMine menu) {
        switch (menu) {
            case VIP:
                BrowserNavigator.openBuyVip(getActivity(), PayEntry.USER_CENTER);
                break;
            case COIN:
                BrowserNavigator.openBuyCoin(getActivity(), PayEntry.USER_CENTER);
                break;
            case POINT:
                openActivity(MyIntegralActivity.class);
                break;
            case TASK:
                openActivity(TaskCenterV2Activity.class);
                break;
            case WALLET:
                openActivity(WalletActivity.class);
                break;
            case FEEDBACK:
                openActivity(FeedbackActivity.class);
                break;
            case SETTING:
                openActivity(SettingActivity.class);
                break;
            case ANCHOR:
                openActivity(V2AnchorAuthAcitivity.class);
                break;
            case AUTH:
                openActivity(RealnameAuthActivity.class);
                break;
            default:
                ToastUtils.showToastRes(getActivity(), R.string.coming_soon);
                break;
        }
    }

    @Override
    public final void showUserProfile(UserInfoBean response) {
        ImageLoaderUtil.displayImage(response.getAvatar(), mineAvatar);
        mineNickname.setText(response.getNickname());
        menuAdapter.setNewData(MinePresenter.getV2MineMenus(UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE));
    }

    @Override
    public final void onError(String error) {
        ToastUtils.showToast(getActivity(), error);
    }
}
