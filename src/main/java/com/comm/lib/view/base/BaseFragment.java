/*
 * Fragment base that inflates getLayoutId() without attaching it, binds ButterKnife to the
 * inflated view, and calls initViews once the view exists. It keeps one loading dialog built on
 * the host activity; onDestroyView dismisses it, unbinds the views and calls
 * RxDisposableManager.unsubscribe for this fragment before the superclass tears down the view.
 */
package com.comm.lib.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.app.AppContext;
import com.comm.lib.view.widgets.DialogFactory;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类，继承自Fragmentation的SupportFragment
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Set to true in onLazyInitView(); this class never clears it.
     */
    protected boolean isActivityCreated;
    private Dialog loadingDialog;
    protected Unbinder unbinder;
    protected ViewGroup contentView;

    protected View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // Not attached to the container because the fragment manager adds the returned view; the
        // cast means the layout root must be a ViewGroup.
        contentView = (ViewGroup) inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, getLayoutId());
    }

    /**
     * @return Layout资源ID
     */
    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view and its bindings exist, so initViews can use bound views.
        initViews();
    }

    /**
     * 初始化控件参数
     */
    protected void initViews() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onDestroyView() {
        // Null when the view was not built through inflateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoading();
        RxDisposableManager.unsubscribe(this);
        super.onDestroyView();
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));
    }

    /**
     * 打开指定Activity并携带Bundle数据
     */
    public void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    /**
     * 打开指定Activity并携带Bundle数据
     */
    public void openActivityForResultWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        // The request code is fixed at 3, so onActivityResult sees 3 for every launch through this
        // method.
        startActivityForResult(intent, 3);
    }

    public final void showLoading(int messageId) {
        // If a dialog is already showing nothing happens, and its message is not updated.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        AppContext.prepareDialog();
        loadingDialog = DialogFactory.createLoadingDialog(getActivity(), this.getString(messageId));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
