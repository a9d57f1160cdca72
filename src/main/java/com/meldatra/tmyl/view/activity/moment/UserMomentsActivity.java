package com.meldatra.tmyl.view.activity.moment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentFeedContract;
import com.meldatra.tmyl.presenter.MomentsPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view_v2.adapter.MomentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 一个用户的动态（extra "uid"）：分页、下拉刷新、加载更多、点赞，点行进详情。
 */
public class UserMomentsActivity extends BaseMvpActivity implements MomentFeedContract.MomentFeedView {
    /** A full page tells there may be more. */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout usermomentsRefresh;
    private MomentListAdapter adapter;
    private PageStateHelper statusView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_usermoments;
    }

    @Override
    public final Presenter createPresenter() {
        return new MomentsPresenter(getIntent().getStringExtra("uid"));
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.moment_user_moments);
        MomentsPresenter momentsPresenter = (MomentsPresenter) presenter;
        usermomentsRefresh = (SmartRefreshLayout) findViewById(R.id.usermoments_refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.usermoments_recyclerview);
        statusView = PageStateHelper.create(usermomentsRefresh, new PageStateListener() {
            @Override
            public final void onEmptyRetry(View view) {
                view.setOnClickListener(v -> momentsPresenter.loadMomentList(true));
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener(v -> momentsPresenter.loadMomentList(true));
            }
        });
        usermomentsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                momentsPresenter.loadMomentList(true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                momentsPresenter.loadMomentList(false);
            }
        });
        adapter = new MomentListAdapter();
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.item_moment_praise) {
                momentsPresenter.praiseMoment(v, adapter.getItem(position).getId(), position);
            } else {
                MomentListAdapter.openAuthorOrVideo(this, adapter.getItem(position), v.getId());
            }
        });
        adapter.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("momentId", adapter.getItem(position).getId());
            openActivityForResultWithBundle(MomentDetailActivity.class, bundle, 1);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        momentsPresenter.loadMomentList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ((MomentsPresenter) presenter).loadMomentList(true);
        }
    }

    @Override
    public final void showLoading() {
        if (adapter.getData().isEmpty()) statusView.showLoading();
    }

    @Override
    public final void onError(String error) {
        if (adapter.getData().isEmpty()) {
            statusView.showError();
        } else {
            statusView.showContent();
        }
        usermomentsRefresh.finishRefresh();
        usermomentsRefresh.finishLoadMore();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showFeed(List<MomentBean> data, boolean refresh) {
        usermomentsRefresh.finishRefresh();
        usermomentsRefresh.finishLoadMore();
        usermomentsRefresh.setEnableLoadMore(data.size() >= PAGE_SIZE);
        if (refresh) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        if (adapter.getData().isEmpty()) {
            statusView.showNoData();
        } else {
            statusView.showContent();
        }
    }

    /** The like at the position went through: it turns over. */
    @Override
    public final void onPageChanged(int position) {
        MomentBean moment = adapter.getItem(position);
        moment.setPraised(!moment.isPraised());
        moment.setPraiseCount(moment.getPraiseCount() + (moment.isPraised() ? 1 : -1));
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onRefreshFailed(String error) {
        ToastUtils.showToast(this, error);
    }
}
