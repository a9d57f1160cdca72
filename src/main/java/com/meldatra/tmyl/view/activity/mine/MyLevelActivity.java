/*
 * Shows the signed-in user's level page: avatar, nickname with a gender icon, level, charm,
 * wealth, a description and a list of level rows. initData fills the profile part at once from the
 * user info cached in UserManager. It then requests getMyLevel from the SAPI service and
 * subscribes a MyLevelObserver built on the presenter. showLevel receives the result and
 * onLevelLoadFailed receives an error message. The request is bound to the lifecycle of the
 * presenter's view.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.ItemDividerDecoration;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MyLevelObserver;
import com.meldatra.tmyl.presenter.MyLevelPresenter;
import com.meldatra.tmyl.view.adapter.MyLevelAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity extends BaseMvpActivity implements MyLevelContract.MyLevelView {

    @BindView(R.id.mylevel_charm)
    TextView             mylevelCharm;
    @BindView(R.id.mylevel_des)
    TextView             mylevelDes;
    @BindView(R.id.mylevel_head)
    CircleImageView      mylevelHead;
    @BindView(R.id.mylevel_level)
    TextView             mylevelLevel;
    @BindView(R.id.mylevel_ll)
    LinearLayout         mylevelLl;
    @BindView(R.id.mylevel_ll2)
    LinearLayout         mylevelLl2;
    @BindView(R.id.mylevel_nickname)
    TextView             mylevelNickname;
    @BindView(R.id.mylevel_recyclerview)
    RecyclerView         mylevelRecyclerview;
    @BindView(R.id.mylevel_treasure)
    TextView             mylevelTreasure;

    /**
     * Replaced with a new adapter over the response list each time showLevel runs.
     */
    private MyLevelAdapter adapter;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.mylevel);
        // The avatar and nickname come from the cached userInfo, so they appear before the level
        // request returns.
        ImageLoaderUtil.displayImage(UserManager.InstanceHolder.getInstance().userInfo
                .getAvatar(), mylevelHead);
        mylevelNickname.setText(UserManager.InstanceHolder.getInstance().userInfo
                .getNickname());
        // MALE selects the male icon; any other gender value selects the female one.
        Drawable drawable = getResources().getDrawable(UserManager.InstanceHolder.getInstance().userInfo
                .getGender() == Gender.MALE ? R.drawable.ic_male_home : R.drawable.ic_female_home);
        // setCompoundDrawables draws a drawable only within its bounds, so the icon is given its
        // minimum size before it goes to the right of the nickname.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mylevelNickname.setCompoundDrawables(null, null, drawable, null);
        // Valid only because createPresenter returns a MyLevelPresenter. The request goes straight
        // to the service, and the presenter is used for the observer and the lifecycle.
        MyLevelPresenter levelPresenter = (MyLevelPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyLevel()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) levelPresenter.getView()))
                .subscribe(new MyLevelObserver(levelPresenter));
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onLevelLoadFailed(String str) {
        // Clears the loading indicator and any DialogManager dialog, then shows the failure text
        // as a toast.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showLevel(MyLevelResponse levelResponse) {
        dismissLoading();
        // A level value of 3 from the response reads as LV.3.
        mylevelLevel.setText("LV." + levelResponse.getNowLv());
        // Each label joins the localized word, a colon and the number, for example the charm word,
        // a colon and the glamour value.
        mylevelCharm.setText(getString(R.string.charm) + ":" + levelResponse.getGlamour());
        mylevelTreasure.setText(getString(R.string.treasure) + ":" + levelResponse.getWealth());
        mylevelDes.setText(levelResponse.getDesc());
        adapter = new MyLevelAdapter(levelResponse.getList());
        // Vertical scrolling is switched off for this list's own layout manager.
        mylevelRecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        // Every showLevel call adds one more divider decoration to the same RecyclerView.
        mylevelRecyclerview.addItemDecoration(new ItemDividerDecoration(this));
        mylevelRecyclerview.setAdapter(adapter);
    }

    @Override
    public final Presenter createPresenter() {
        return new MyLevelPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mylevel;
    }

    /**
     * The generated binding routes clicks on the avatar here, and the method does nothing with
     * them.
     */
    @OnClick
    public void onViewClicked() {
    }
}
