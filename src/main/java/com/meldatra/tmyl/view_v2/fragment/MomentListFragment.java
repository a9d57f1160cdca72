package com.meldatra.tmyl.view_v2.fragment;

import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.view.base.MvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentListContract;
import com.meldatra.tmyl.presenter.MomentListPresenter;

import java.util.List;

/**
 * 动态：主页的动态页签。
 */
public class MomentListFragment extends MvpFragment implements MomentListContract.MomentListView {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_momentlist;
    }

    @Override
    protected final Presenter createPresenter() {
        return new MomentListPresenter();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showMoments(List<MomentBean> data, boolean refresh) {
    }

    @Override
    public final void onPageChanged(int loadType) {
    }

    @Override
    public final void showText(TextView text, String data) {
    }

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void showCounter(TextView view) {
    }

    @Override
    public final void showPraise(TextView view, PraiseBean data) {
    }

    @Override
    public final void onLikeFailed(String error) {
    }
}
