/*
 * Compound view that inflates its own layout into itself and binds the request button through
 * ButterKnife. Every constructor runs initView, so the button exists before any caller can
 * register a click listener on it.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.tmyl.R;

public class LocationDeniedView extends LinearLayout {

    @BindView(R.id.locationdenied_request)
    Button locationdeniedRequest;

    public void setOnRequestClickListener(OnClickListener listener) {
        locationdeniedRequest.setOnClickListener(listener);
    }

    public LocationDeniedView(Context context) {
        super(context);
        initView();
    }

    public LocationDeniedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LocationDeniedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_locationdenied, this);
        // Binding against the inflated view throws if the layout lacks a Button with id
        // locationdenied_request.
        ButterKnife.bind(this, view);
    }
}
