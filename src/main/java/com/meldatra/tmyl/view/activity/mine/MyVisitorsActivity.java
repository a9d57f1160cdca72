/*
 * Lists the users who visited the current user's profile in a three-column grid, under a header
 * with the user's avatar and the visit count. initData creates a PageStateHelper that switches the
 * page between loading, error and content, then asks the MyVisitorsPresenter to load visitors. The
 * View2 callbacks showLoading, showError and showVisitorUser drive those page states. Tapping a
 * visitor opens that person's home page, with the visitor id in the bundle under uid.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VisitUserVO;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorUserContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.MyVisitorsPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.MyVisitorsAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyVisitorsActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener,
        VisitorUserContract.View2 {

    @BindView(R.id.myvisitor_recyclerview)
    RecyclerView    myvisitorRecyclerview;

    /**
     * Rebuilt on each showVisitorUser call, so onItemClick always reads from the latest list.
     */
    private MyVisitorsAdapter adapter;

    /**
     * Must exist before loadVisitors is called, because showLoading and showError use it.
     */
    private PageStateHelper   loadingHelper;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.who_visiteme);

        loadingHelper = PageStateHelper.create(this, new PageStateListener() {

            @Override
            public void onErrorRetry(View retry) {
                // The helper hands over its retry view in the error state, and a click on it
                // repeats the same loadVisitors call that initData makes.
                retry.setOnClickListener(this::retry);
            }

            private void retry(View view) {
                ((MyVisitorsPresenter) presenter).loadVisitors();
            }

        });
        // 请求我的访客数据
        ((MyVisitorsPresenter) presenter).loadVisitors();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        // The tapped item's id becomes the uid string for the person home page picked by
        // BrowserNavigator.
        bundle.putString("uid", ((VisitUserVO) adapter.getItem(i)).getId());
        openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
    }

    @Override
    public final void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public final void showError(String error) {
        // Switches the page to its error state, where the retry view reloads, and closes any
        // DialogManager dialog before showing the message.
        loadingHelper.showError();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showVisitorUser(VisitorUserResponse visitorUserResponse) {
        loadingHelper.showContent();
        // Each result gets a new adapter and a new header view built from that response.
        adapter = new MyVisitorsAdapter(visitorUserResponse.getVisitors());
        View view = LayoutInflater.from(this)
                .inflate(R.layout.header_myvisitors, null);
        CircleImageView circleImageView = view.findViewById(R.id.header_myvisitors_head);
        TextView textView = view.findViewById(R.id.header_myvisitors_des);
        ImageLoaderUtil.displayImage(UserManager.InstanceHolder.getInstance().userInfo
                .getAvatar(), circleImageView);
        // The visit count from the response fills the format argument of myvisitors_des.
        textView.setText(getString(R.string.myvisitors_des, visitorUserResponse.getVisitCount()));
        adapter.addHeaderView(view);
        // Three visitors per row, with the header above the grid.
        myvisitorRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(this);
        myvisitorRecyclerview.setAdapter(adapter);
    }

    @Override
    public final Presenter createPresenter() {
        return new MyVisitorsPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myvisitors;
    }
}
