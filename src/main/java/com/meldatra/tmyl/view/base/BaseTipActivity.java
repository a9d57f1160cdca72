/*
 * Base activity that wraps each screen's layout in a shared root holding an unread-message tip
 * banner. initContentView inflates the root, inserts the subclass layout beneath the tip, wires
 * the tip and close clicks, and binds ButterKnife. onCreate then refreshes the tip from the IM
 * unread count. Clicking the tip opens the main screen with a TAG_MSG extra, and closing it turns
 * off AppManager's allowTip setting.
 */
package com.meldatra.tmyl.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.comm.lib.app.AppManager;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;

import io.rong.imlib.RongIMClient;

public abstract class BaseTipActivity extends BaseActivity {

    private View tipLayout;
    private TextView tipText;
    private RelativeLayout rootLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshUnreadTip();
    }

    @Override
    public final void initContentView() {
        rootLayout = (RelativeLayout) View.inflate(this, R.layout.layout_contentview, null);
        layoutId = getLayoutId();
        // A layout id of 0 skips inflating content and wiring the tip, leaving only the empty
        // root.
        if (layoutId != 0) {
            View contentView = View.inflate(this, layoutId, null);

            tipLayout = rootLayout.findViewById(R.id.layout_tip);
            // Without an action bar the tip is pushed below the top area
            if (getSupportActionBar() == null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
                params.setMargins(ScreenUtils.dp2px(this, 7.0f),ScreenUtils.dp2px(this, 50.0f)
                ,ScreenUtils.dp2px(this, 7.0f),0);
            }
            tipText = rootLayout.findViewById(R.id.txt_msg_tip);
            tipText.setOnClickListener(this::onTipClicked);
            rootLayout.findViewById(R.id.container_close).setOnClickListener(this::onTipCloseClicked);
            // Index 0 places the content first in the RelativeLayout, so the tip from the root
            // layout draws on top of it.
            rootLayout.addView(contentView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        setContentView(rootLayout);
        // ButterKnife binds after setContentView so that subclass view lookups see the full
        // hierarchy.
        unbinder = ButterKnife.bind(this);
    }

    private void onTipClicked(View view) {
        Intent intent = new Intent(this, BrowserNavigator.getMainClass());
        intent.putExtra("TAG_MSG", true);
        startActivity(intent);
    }

    private void onTipCloseClicked(View view) {
        AppManager.getInstance().setAllowTip(false);
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the unread message count tip when logged in and tips are allowed.
     */
    public final void refreshUnreadTip() {
        if (UserManager.InstanceHolder.getInstance().hasUserInfo() && AppManager.getInstance().allowTip()) {
            ImManager.getInstance().getUnreadCount2(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Integer count = (Integer) o;
                    // Counts above 99 show a capped message and 0 hides the tip; for example, 5
                    // shows the count string filled with "5".
                    if (count > 99) {
                        tipLayout.setVisibility(View.VISIBLE);
                        tipText.setText(getString(R.string.msg_unread_max));
                    } else if (count == 0) {
                        tipLayout.setVisibility(View.GONE);
                    } else {
                        tipLayout.setVisibility(View.VISIBLE);
                        tipText.setText(getString(R.string.msg_unread_count, count.toString()));
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // On error the text changes to a generic hint, but the tip's visibility is
                    // left as it was.
                    tipText.setText(getString(R.string.hint_new_msg_unread));
                }
            });
        } else {
            // With no user info, or after the tip was closed, the banner is hidden.
            tipLayout.setVisibility(View.GONE);
        }
    }
}
