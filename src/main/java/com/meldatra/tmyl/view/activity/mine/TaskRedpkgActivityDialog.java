/*
 * Shows a task reward envelope in a dialog-styled activity. The reward arrives as a
 * TaskRewardMessage extra and its title is displayed at once. Tapping the open image asks the
 * server to grant the award for that task id. While the request runs, the open image cannot be
 * clicked and its background animation plays. On success the amount and reward unit appear one
 * second later and an outside touch may close the dialog; on failure the animation stops, the
 * dialog closes and the server message is toasted. The close image finishes the activity at any
 * time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers$5;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public class TaskRedpkgActivityDialog extends BaseActivity {
    @BindView(R.id.dialog_redpkg_title)
    TextView dialogRedpkgTitle;
    @BindView(R.id.dialog_taskredpkg_close)
    ImageView dialogTaskredpkgClose;
    @BindView(R.id.dialog_taskredpkg_coin)
    TextView dialogTaskredpkgCoin;
    @BindView(R.id.dialog_taskredpkg_open)
    ImageView dialogTaskredpkgOpen;
    @BindView(R.id.taskredpkg_layout)
    RelativeLayout taskredpkgLayout;
    /**
     * Taken from the open image's background in onSubscribe; it stays null if that step was
     * skipped, which is why each stop is guarded.
     */
    AnimationDrawable openAnimation;
    /**
     * Service for receiveAward, created once when the activity is constructed.
     */
    private SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    TaskRewardMessage reward;

    @Override
    public final void initData(Bundle bundle) {
        // Outside touches cannot close the dialog until revealCoins allows it.
        setFinishOnTouchOutside(false);
        // The launching intent must carry a TaskRewardMessage under task_reward; the title here
        // and the task id, coins and reward type used later all come from it.
        this.reward = (TaskRewardMessage) getIntent().getParcelableExtra("task_reward");
        this.dialogRedpkgTitle.setText(this.reward.getTitle());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_taskredpkg;
    }

    /**
     * Dispatches clicks from the open and close images, which the binding class wires to this
     * method.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_taskredpkg_open:
                // Asks the server to grant the reward for this task id.
                this.api.receiveAward(new TaskRewardRequest(this.reward.getTaskId())).compose(new RxTransformers$5()).subscribe(new BaseObserver() {
                    @Override
                    public final void onFailure(ApiException apiException) {
                        // Each callback first checks isDestroyed, because the response may arrive
                        // after the activity has gone.
                        if (!TaskRedpkgActivityDialog.this.isDestroyed()) {
                            // Clickability is restored and the animation stopped before finishing,
                            // so nothing is left in the busy state.
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgOpen.setClickable(true);
                            if (TaskRedpkgActivityDialog.this.openAnimation != null) {
                                TaskRedpkgActivityDialog.this.openAnimation.stop();
                            }
                            TaskRedpkgActivityDialog.this.finish();
                            DialogManager.getDialog();
                            ToastUtils.showToast(TaskRedpkgActivityDialog.this, apiException.message);
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        if (!TaskRedpkgActivityDialog.this.isDestroyed()) {
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgOpen.setClickable(false);
                            // The open image's background must be an AnimationDrawable for this
                            // cast to succeed.
                            TaskRedpkgActivityDialog.this.openAnimation = (AnimationDrawable) TaskRedpkgActivityDialog.this.dialogTaskredpkgOpen.getBackground();
                            TaskRedpkgActivityDialog.this.openAnimation.start();
                        }
                    }

                    // Builds the label as the coin count followed by the unit: reward type 0 uses
                    // the gold coin string and any other value the integral string, so 50 coins of
                    // type 0 read as 50 followed by the gold coin text.
                    private void revealCoins() {
                        if (!TaskRedpkgActivityDialog.this.isDestroyed()) {
                            // Kept unclickable so a second claim cannot be sent once the reward is
                            // shown.
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgOpen.setClickable(false);
                            if (TaskRedpkgActivityDialog.this.openAnimation != null) {
                                TaskRedpkgActivityDialog.this.openAnimation.stop();
                            }
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgCoin.setVisibility(View.VISIBLE);
                            StringBuilder coinText = new StringBuilder().append(TaskRedpkgActivityDialog.this.reward.getCoins());
                            int rewardType = TaskRedpkgActivityDialog.this.reward.getRewardType();
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgCoin.setText(coinText.append(TaskRedpkgActivityDialog.this.getString(rewardType == 0 ? R.string.goldcoin : R.string.integral)).toString());
                            // Hides the open button once the amount is visible, and
                            // lets an outside touch close the dialog.
                            TaskRedpkgActivityDialog.this.dialogTaskredpkgOpen.setVisibility(View.GONE);
                            TaskRedpkgActivityDialog.this.setFinishOnTouchOutside(true);
                        }
                    }

                    @Override
                    public final void onNext(Object obj) {
                        // The reveal is delayed 1000 ms on the main handler so the opening
                        // animation plays for a second before the amount replaces it.
                        ThreadUtils.getMainHandler().postDelayed(() -> revealCoins(), 1000L);
                    }
                });
                return;
            case R.id.dialog_taskredpkg_close:
                // Closing is allowed at any time, even while the claim request is still running.
                finish();
                return;
            default:
                return;
        }
    }
}
