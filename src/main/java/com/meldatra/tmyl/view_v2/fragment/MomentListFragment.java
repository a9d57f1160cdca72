package com.meldatra.tmyl.view_v2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.comm.lib.view.widgets.SpaceItemDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentListContract;
import com.meldatra.tmyl.presenter.MomentListPresenter;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view_v2.adapter.MomentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 动态：主页的动态页签。点行进详情，点作者进个人主页，点图片预览，可点赞和发布。
 */
public class MomentListFragment extends MvpFragment implements MomentListContract.MomentListView {
    /** A full page tells there may be more. */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout momentRefresh;
    private MomentListAdapter adapter;
    private PageStateHelper statusView;
    private final MomentRequest request = new MomentRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_momentlist;
    }

    @Override
    protected final Presenter createPresenter() {
        return new MomentListPresenter();
    }

    @Override
    public final void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        ((MomentListPresenter) presenter).loadMoments(request, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        momentRefresh = view.findViewById(R.id.moment_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.moment_recyclerview);
        statusView = PageStateHelper.create(momentRefresh, new PageStateListener() {
            @Override
            public final void onEmptyRetry(View view) {
                view.setOnClickListener(v -> ((MomentListPresenter) presenter).loadMoments(request, true));
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener(v -> ((MomentListPresenter) presenter).loadMoments(request, true));
            }
        });
        momentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(request, true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(request, false);
            }
        });
        adapter = new MomentListAdapter();
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.item_moment_praise) {
                ((MomentListPresenter) presenter).praiseMoment((TextView) v, adapter.getItem(position).getId());
            } else {
                MomentListAdapter.openAuthorOrVideo(getActivity(), adapter.getItem(position), v.getId());
            }
        });
        adapter.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("momentId", adapter.getItem(position).getId());
            openActivityForResultWithBundle(MomentDetailActivity.class, bundle);
        });
        view.findViewById(R.id.moment_publish).setOnClickListener(v -> openActivityForResultWithBundle(PublishMomentActivity.class, new Bundle()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), ScreenUtils.dp2px(getActivity(), 6.0F)));
        recyclerView.setAdapter(adapter);
    }

    /** A publish, or a like, comment or delete on the detail, is read back. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ((MomentListPresenter) presenter).loadMoments(request, true);
        }
    }

    @Override
    public final void showLoading() {
        if (adapter.getData().isEmpty()) statusView.showLoading();
    }

    @Override
    public final void showMoments(List<MomentBean> data, boolean refresh) {
        momentRefresh.finishRefresh();
        momentRefresh.finishLoadMore();
        momentRefresh.setEnableLoadMore(data.size() >= PAGE_SIZE);
        if (refresh) {
            adapter.replaceData(data);
        } else if (data.isEmpty()) {
            ToastUtils.showToastRes(getActivity(), R.string.no_more_data);
        } else {
            adapter.addData(data);
        }
        if (adapter.getData().isEmpty()) {
            statusView.showNoData();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public final void onPageChanged(int loadType) {
    }

    @Override
    public final void showText(TextView text, String data) {
        text.setEnabled(true);
        ToastUtils.showToast(getActivity(), data);
    }

    @Override
    public final void onError(String error) {
        if (adapter.getData().isEmpty()) {
            statusView.showError();
        } else {
            statusView.showContent();
        }
        momentRefresh.finishRefresh();
        momentRefresh.finishLoadMore();
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public final void showCounter(TextView view) {
        view.setEnabled(false);
    }

    @Override
    public final void showPraise(TextView view, PraiseBean data) {
        MomentBean moment = (MomentBean) view.getTag();
        moment.setPraised(data.isPraised());
        moment.setPraiseCount(data.getPraiseCount());
        view.setEnabled(true);
        view.setSelected(data.isPraised());
        view.setText(getString(data.isPraised() ? R.string.moment_praised : R.string.moment_praise, data.getPraiseCount()));
    }

    @Override
    public final void onLikeFailed(String error) {
        ToastUtils.showToast(getActivity(), error);
    }
}
