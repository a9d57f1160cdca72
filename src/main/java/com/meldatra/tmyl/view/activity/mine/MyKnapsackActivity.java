/*
 * Shows the user's gift backpack as a count and a grid. initData calls getMyGifts on the SAPI
 * service directly and subscribes a MyGiftsObserver built on the presenter. The stream is bound to
 * the lifecycle of the presenter's view. showGifts receives the result and onGiftsLoadFailed
 * receives an error message. createPresenter supplies the MyGiftsPresenter that initData casts
 * back, so the two must stay in step.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MyGiftsObserver;
import com.meldatra.tmyl.presenter.MyGiftsPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.MyKnapsackAdapter;

public class MyKnapsackActivity extends BaseMvpActivity implements MyGiftsContract.MyGiftsView {

    @BindView(R.id.myknapsack_giftcount)
    TextView            myknapsackGiftcount;
    @BindView(R.id.myknapsack_recyclerview)
    RecyclerView        myknapsackRecyclerview;
    /**
     * Replaced on every showGifts call and never reused afterwards.
     */
    private MyKnapsackAdapter knapsackAdapter;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.myknapsack);
        // The cast holds only because createPresenter returns a MyGiftsPresenter. The presenter's
        // view is cast to LifecycleProvider so the request can be bound to that lifecycle.
        MyGiftsPresenter giftsPresenter = (MyGiftsPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyGifts()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) giftsPresenter.getView()))
                .subscribe(new MyGiftsObserver(giftsPresenter));
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onGiftsLoadFailed(String str) {
        // Closes both the base-class loading indicator and any DialogManager dialog before showing
        // the message as a toast.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showGifts(MyGiftsResponse gifts) {
        dismissLoading();
        // The label's format argument is the number of gift entities, so an empty backpack shows
        // zero.
        myknapsackGiftcount.setText(getString(R.string.myknapsack_giftcount, gifts.getEntities()
                .size()));
        knapsackAdapter = new MyKnapsackAdapter(gifts.getEntities());
        // Five gifts per row, with a new layout manager and a new adapter for each result.
        myknapsackRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        myknapsackRecyclerview.setAdapter(knapsackAdapter);
    }

    @Override
    public final Presenter createPresenter() {
        return new MyGiftsPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myknapsack;
    }
}
