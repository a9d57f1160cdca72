/*
 * Shows the user's points, their current and next level, the level progress, a ranking sentence
 * and a list of items, with the avatar taken from the cached user info. initData sends getMyPoints
 * through a Retrofit service made by ApiRetrofitFactory, tied to the view's lifecycle, and
 * subscribes a MyPointsObserver that holds the presenter. Results return through showLoading,
 * onPointsLoadFailed and showPoints. A title-bar action opens IntegralDetailActivity.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.widgets.DividerDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.wallet.IntegralDetailActivity;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MyPointsPresenter;
import com.meldatra.tmyl.presenter.MyPointsObserver;
import com.meldatra.tmyl.view.adapter.MyIntegralAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIntegralActivity extends BaseMvpActivity implements MyPointsContract.MyPointsView {
    private MyIntegralAdapter integralAdapter;

    @BindView(R.id.myintegral_head)
    CircleImageView myintegralHead;
    @BindView(R.id.myintegral_count)
    TextView myintegralCount;
    @BindView(R.id.myintegral_level_des)
    TextView myintegralLevelDes;
    @BindView(R.id.myintegral_level_current)
    TextView myintegralLevelCurrent;
    @BindView(R.id.myintegral_level_next)
    TextView myintegralLevelNext;
    @BindView(R.id.myintegral_level_pb)
    ProgressBar myintegralLevelPb;
    @BindView(R.id.myintegral_recyclerview)
    RecyclerView myintegralRecyclerview;
    @BindView(R.id.myintegral_beat)
    TextView myintegralBeat;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myintegral;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.integral_level);
        // The right-hand title text opens the points detail page.
        setRightTextRes(R.string.integral_detail, v -> openActivity(IntegralDetailActivity.class));
        // The avatar comes from the cached user info, not from the points response, so it appears
        // before the request returns.
        ImageLoaderUtil.displayImage(UserManager.InstanceHolder.getInstance().userInfo.getAvatar(), myintegralHead);
        MyPointsPresenter pointsPresenter = (MyPointsPresenter) this.presenter;
        // The request is built here rather than inside the presenter. Giving the presenter to
        // MyPointsObserver is what routes the results back to this view.
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyPoints()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) pointsPresenter.getView()))
                .subscribe(new MyPointsObserver(pointsPresenter));

    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyPointsPresenter();
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onPointsLoadFailed(String error) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showPoints(MyPointsResponse pointsResponse) {
        dismissLoading();
        // The beat value is formatted into the myintegral_beat string resource.
        myintegralBeat.setText(getString(R.string.myintegral_beat, pointsResponse.getBeat()));
        // Joins the label and the count with a colon. For example, 1200 points show as the label
        // followed by ":1200".
        myintegralCount.setText(getString(R.string.myintegral) + ":" + pointsResponse.getPoints());
        myintegralLevelDes.setText(pointsResponse.getDesc());
        myintegralLevelCurrent.setText(pointsResponse.getNowLv());
        myintegralLevelNext.setText(pointsResponse.getNextLv());
        // The level-up progress is cast to int before it is set on the bar.
        myintegralLevelPb.setProgress((int) pointsResponse.getLevelUpProgress());
        // A new adapter is built from the response list on every call.
        integralAdapter = new MyIntegralAdapter(pointsResponse.getList());
        // Vertical scrolling is turned off in this layout manager, so the list never scrolls by
        // itself.
        myintegralRecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        myintegralRecyclerview.addItemDecoration(new DividerDecoration(this));
        myintegralRecyclerview.setAdapter(integralAdapter);
    }
}
