package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingerActivity_ViewBinding implements Unbinder {
    private RingerActivity target;
    private View hugUpView;
    private View hugDownView;

    public RingerActivity_ViewBinding(final RingerActivity target, View source) {
        this.target = target;
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_container_hug_up, "field 'llContainerHugUp' and method 'onViewClicked'");
        target.llContainerHugUp = Utils.castView(view, R.id.ll_container_hug_up, "field 'llContainerHugUp'", LinearLayout.class);
        hugUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_hug_down, "field 'llContainerHugDown' and method 'onViewClicked'");
        target.llContainerHugDown = Utils.castView(view, R.id.ll_container_hug_down, "field 'llContainerHugDown'", LinearLayout.class);
        hugDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RingerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgAvatar = null;
        target.txtNickName = null;
        target.txtHint = null;
        target.llContainerHugUp = null;
        target.llContainerHugDown = null;
        hugUpView.setOnClickListener(null);
        hugUpView = null;
        hugDownView.setOnClickListener(null);
        hugDownView = null;
    }
}
