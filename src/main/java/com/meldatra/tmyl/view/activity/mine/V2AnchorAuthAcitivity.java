/*
 * Shows a three-step anchor verification flow: a row of dots, dividers and labels marks progress,
 * and the frame holds the fragment for the current step. On start the views are gathered into
 * arrays and the presenter is asked for the current progress. showCount and AnchorAuthEvent both
 * pass a 1-based progress to showStep, which turns it into a 0-based index; an event marked done
 * closes the screen instead. showStep reads the arrays and fragment manager that initWithPresenter
 * fills, so those must be set before any step is shown.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.view.base.MvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.AnchorAuthEvent;
import com.meldatra.tmyl.contract.CommonContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.ProgressPresenter;
import com.meldatra.tmyl.view.fragment.AnchorAuthStep1Fragment;
import com.meldatra.tmyl.view.fragment.AnchorAuthStep2Fragment;
import com.meldatra.tmyl.view.fragment.AnchorAuthStep3V3Fragment;

/**
 * 认证
 */

@SuppressWarnings("unchecked")
public class V2AnchorAuthAcitivity extends MvpActivity implements CommonContract.CommonView {

    @BindView(R.id.anchorauth_dot1)
    ImageView anchorauthDot1;
    @BindView(R.id.anchorauth_divider1)
    View anchorauthDivider1;
    @BindView(R.id.anchorauth_dot2)
    ImageView anchorauthDot2;
    @BindView(R.id.anchorauth_divider2)
    View anchorauthDivider2;
    @BindView(R.id.anchorauth_dot3)
    ImageView anchorauthDot3;
    @BindView(R.id.anchorauth_tv1)
    TextView anchorauthTv1;
    @BindView(R.id.anchorauth_tv2)
    TextView anchorauthTv2;
    @BindView(R.id.anchorauth_tv3)
    TextView anchorauthTv3;
    @BindView(R.id.anchorauth_frame)
    FrameLayout anchorauthFrame;
    
    /**
     * Views in step order: three dots and three labels, and two dividers, one between each pair of
     * neighbouring dots.
     */
    private ImageView[] dots;
    private View[] dividers;
    private TextView[] stepTexts;
    /**
     * Fragment class for each step, indexed by showStep's 0-based position and created through its
     * no-argument constructor.
     */
    private Class[] stepFragments = {AnchorAuthStep1Fragment.class, AnchorAuthStep2Fragment.class, AnchorAuthStep3V3Fragment.class};
    private FragmentManager fragmentManager;

    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.anchorauth);
        dots = new ImageView[]{anchorauthDot1, anchorauthDot2, anchorauthDot3};
        dividers = new View[]{anchorauthDivider1, anchorauthDivider2};
        stepTexts = new TextView[]{anchorauthTv1, anchorauthTv2, anchorauthTv3};
        fragmentManager = getSupportFragmentManager();
        ((ProgressPresenter) presenter).verifyProgress();
    }

    @Override
    public final void initViews() {
        EventBusHelper.subscribe(this, AnchorAuthEvent.class, this::onAuthEvent);
    }
    
    /**
     * Progress in the event is 1-based, so a progress of 1 shows the first step.
     */
    private void onAuthEvent(AnchorAuthEvent authEvent) throws Exception {
        if (authEvent.isDone()) {
            finish();
        } else {
            showStep(authEvent.getProgress() - 1);
        }
    }

    private void showStep(int position) {
        // A progress of 0 or less gives a negative position and leaves every view unchanged.
        if (position < 0) return;
        // 进度值过大时显示第三步
        if (position >= stepFragments.length) {
            // For example, progress 4 gives position 3, which is drawn as index 2.
            position = 2;
        }
        // 圆点和文字的显示
        for (int i = 0; i < dots.length; i++) {
            // Earlier steps get the finished dot and the current step gets the ring; at position
            // 1, dot 0 is finished, dot 1 is current and dot 2 is gray.
            if (i < position) {
                dots[i].setImageResource(R.drawable.dot_red_auth);
                stepTexts[i].setTextColor(getResources().getColor(R.color.text_common_black));
            } else if (i == position) {
                dots[i].setImageResource(R.drawable.ic_circle_red_auth);
                stepTexts[i].setTextColor(getResources().getColor(R.color.text_common_black));
            } else {
                dots[i].setImageResource(R.drawable.dot_gray_auth);
                stepTexts[i].setTextColor(getResources().getColor(R.color.text_common_gray));
            }
        }
        //分割线的显示
        for (int i = 0; i < dividers.length; i++) {
            // Divider i sits between dots i and i+1, so it turns red once step i+1 is reached; at
            // position 1 only the first divider is red.
            if (position >= i + 1) {
                dividers[i].setBackgroundColor(getResources().getColor(R.color.comm_red));
            } else {
                dividers[i].setBackgroundColor(Color.parseColor("#c2c2c2"));
            }
        }

        // newInstance throws if the fragment class has no accessible no-argument constructor, and
        // then the frame keeps its previous fragment. commitAllowingStateLoss lets the swap go
        // through even after the activity's state was saved, at the risk of losing it on restore.
        try {
            fragmentManager.beginTransaction()
                    .replace(R.id.anchorauth_frame, (Fragment) stepFragments[position].newInstance())
                    .commitAllowingStateLoss();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override public final int getLayoutId() {
        return R.layout.activity_v2anchorauth;
    }

    @Override public final Presenter createPresenter() {
        return new ProgressPresenter();
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onError(String msg) {
        dismissLoading();
        DialogManager.dismissDialog();
        com.comm.lib.ui.ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showCount(Integer count) {
        dismissLoading();
        // The count from the presenter uses the same 1-based progress as the events.
        showStep(count - 1);
    }
}
