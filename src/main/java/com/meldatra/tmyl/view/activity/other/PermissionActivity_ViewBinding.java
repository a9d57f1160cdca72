package com.meldatra.tmyl.view.activity.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;
    private View permissionConfirmView;

    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;
        target.permissionTitle = Utils.findRequiredViewAsType(source, R.id.permission_title, "field 'permissionTitle'", TextView.class);
        target.permissionList = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.permission_confirm, "field 'permissionConfirm' and method 'onViewClicked'");
        target.permissionConfirm = Utils.castView(view, R.id.permission_confirm, "field 'permissionConfirm'", Button.class);
        permissionConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.permissionContentview = Utils.findRequiredViewAsType(source, R.id.permission_contentview, "field 'permissionContentview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.permissionTitle = null;
        target.permissionList = null;
        target.permissionConfirm = null;
        target.permissionContentview = null;
        permissionConfirmView.setOnClickListener(null);
        permissionConfirmView = null;
    }
}
