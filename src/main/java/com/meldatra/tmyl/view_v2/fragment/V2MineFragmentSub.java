/*
 * Supplies the ordinary user's mine-page menu from MinePresenter and binds each V2MenuMine row,
 * filling the count placeholder in its title from the current user's info.
 */
package com.meldatra.tmyl.view_v2.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.V2MenuMine;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.presenter.MinePresenter;

import java.util.List;

/**
 * 我的（普通用户）：V2MenuMine 菜单，钻石和积分项的标题带上数量。
 */
public class V2MineFragmentSub extends V2MineFragment {

    @Override
    protected List<?> getMenus(boolean isMan) {
        return MinePresenter.getV2MineMenus(isMan);
    }

    @Override
    protected void bindMenu(BaseViewHolder helper, Object item) {
        // Items come from getMenus, so the cast holds.
        V2MenuMine menu = (V2MenuMine) item;
        UserInfoBean userInfo = UserManager.InstanceHolder.getInstance().userInfo;
        helper.setImageResource(R.id.item_mine_menu_img, menu.getImg());
        // The COIN entry takes the coin count as the format argument, and every other entry takes
        // the point count.
        helper.setText(R.id.item_mine_menu_title, String.format(menu.getTitle(), menu == V2MenuMine.COIN ? userInfo.getCoins() : userInfo.getPoint()));
    }
}
