package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ChatPriceHintDialog_ViewBinding implements Unbinder {
    private ChatPriceHintDialog target;
    private View iknowView;

    public ChatPriceHintDialog_ViewBinding(final ChatPriceHintDialog target, View source) {
        this.target = target;
        target.chatpricehintTitle = Utils.findRequiredViewAsType(source, R.id.chatpricehint_title, "field 'chatpricehintTitle'", TextView.class);
        target.chatpricehintContent = Utils.findRequiredViewAsType(source, R.id.chatpricehint_content, "field 'chatpricehintContent'", TextView.class);
        // This view serves as both a field and a click source, so it is found once and then cast
        // with castView, which throws if it is not a TextView.
        View view = Utils.findRequiredView(source, R.id.chatpricehint_iknow, "field 'chatpricehintIknow' and method 'onViewClicked'");
        target.chatpricehintIknow = Utils.castView(view, R.id.chatpricehint_iknow, "field 'chatpricehintIknow'", TextView.class);
        this.iknowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked();
                                      }
                                  });
        target.chatpricehintCb = Utils.findRequiredViewAsType(source, R.id.chatpricehint_cb, "field 'chatpricehintCb'", CheckBox.class);
        target.chatpricehintLl = Utils.findRequiredViewAsType(source, R.id.chatpricehint_ll, "field 'chatpricehintLl'", LinearLayout.class);
        target.chatpricehintIcon = Utils.findRequiredViewAsType(source, R.id.chatpricehint_icon, "field 'chatpricehintIcon'", ImageView.class);
    }

    @Override
    public final void unbind() {
        ChatPriceHintDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the rest is what makes a repeated unbind hit the
        // exception above.
        this.target = null;
        target.chatpricehintTitle = null;
        target.chatpricehintContent = null;
        target.chatpricehintIknow = null;
        target.chatpricehintCb = null;
        target.chatpricehintLl = null;
        target.chatpricehintIcon = null;
        this.iknowView.setOnClickListener(null);
        this.iknowView = null;
    }
}
