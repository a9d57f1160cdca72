package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.contract.RankingCardContract;
import com.meldatra.tmyl.presenter.RankingPresenter2;
import com.meldatra.tmyl.view.adapter.RichRinkingSubAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * One page of the anchor ranking. The rank type arrives by name in the "type" argument.
 */
public class AnchorRinkingSubFragment extends MvpFragment implements RankingCardContract.View2 {
    SmartRefreshLayout rankingRefresh;
    RecyclerView rankingRecyclerview;
    private RichRinkingSubAdapter adapter;
    private final RankingRequest request = new RankingRequest();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rankingsub;
    }

    @Override
    public Presenter createPresenter() {
        return new RankingPresenter2();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RankType rankType = RankType.valueOf(getArguments().getString("type"));
        request.setType(rankType);
        rankingRefresh = view.findViewById(R.id.rankingsub_refresh);
        rankingRecyclerview = view.findViewById(R.id.rankingsub_recyclerview);
        adapter = new RichRinkingSubAdapter(rankType) {
            @Override
            public void convert(BaseViewHolder helper, Object o) {
                super.convert(helper, o);
                // The anchor board's rows carry the follow control that the rich board hides.
                helper.setGone(R.id.item_ranking_anchor_follow, true);
                helper.addOnClickListener(R.id.item_ranking_anchor_follow);
            }
        };
        rankingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankingRecyclerview.setAdapter(adapter);
        // A tap on a row opens that user's home page.
        adapter.setOnItemClickListener((rankingAdapter, itemView, position) -> {
            Bundle uid = new Bundle();
            uid.putString("uid", ((RankingUser) adapter.getItem(position)).getUser().getId());
            openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), uid);
        });
        adapter.setOnItemChildClickListener((rankingAdapter, followView, position) ->
                ((RankingPresenter2) presenter).followUser(followView, (RankingUser) adapter.getItem(position)));
        rankingRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((RankingPresenter2) presenter).loadRanking(false, request);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((RankingPresenter2) presenter).loadRanking(true, request);
            }
        });
        ((RankingPresenter2) presenter).loadRanking(true, request);
    }

    @Override
    public void showRanking(RankingResponse response, boolean isRefresh) {
        if (isRefresh) {
            rankingRefresh.finishRefresh();
            adapter.replaceData(response.getList());
        } else {
            rankingRefresh.finishLoadMore();
            adapter.addData(response.getList());
        }
        rankingRefresh.setEnableLoadMore(!response.isLast());
    }

    @Override
    public void showError(String msg) {
        rankingRefresh.finishRefresh();
        rankingRefresh.finishLoadMore();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * The follow failed: the control takes taps again and the message shows.
     */
    @Override
    public void bindItem(View itemView, String message) {
        itemView.setEnabled(true);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void followStart(View itemView) {
        itemView.setEnabled(false);
    }

    @Override
    public void showItemSelected(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
