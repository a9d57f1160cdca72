/*
 * Handles the result of a send-gift request. On success it dismisses the dialog and shows a
 * success toast when a context is present, deducts the gift's coins through CallBilling, and plays
 * the gift's SVGA animation over the current activity. On failure it dismisses the dialog and
 * shows the server's message.
 */
package com.meldatra.tmyl.model;

import android.content.Context;

import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.SvgaPlayer;

import java.net.MalformedURLException;

public final class GiveGiftObserver extends BaseObserver {
  final ChatCallPresenter presenter;
  final Context context;
  final GiftListResponse gift;

  public GiveGiftObserver(ChatCallPresenter presenter, Context context, GiftListResponse gift) {
    this.presenter = presenter;
    this.context = context;
    this.gift = gift;
  }

  @Override
  public final void onFailure(ApiException exception) {
    if (context != null) {
      DialogManager.dismissDialog();
      ToastUtils.showToast(context, exception.message);
    } 
  }

  private static void playGiftAnimation(GiftListResponse gift) {
    try {
      SvgaPlayer.InstanceHolder.getInstance().playOverlay(AppManager.getInstance().currentActivity(), gift.getSvg());
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void onNext(Object result) {
    if (context != null) {
      DialogManager.dismissDialog();
      ToastUtils.showToast(context, context.getString(R.string.givegift_succ));
    } 
    // This runs even when context is null, so the local coin deduction does not depend on any UI
    // being available.
    CallBilling.getInstance().deductCoins(gift.getCoins());
    // Posting to the main handler starts playback on the main thread, whatever thread onNext runs
    // on.
    ThreadUtils.getMainHandler().post(() -> playGiftAnimation(gift));
  }

  @Override
  public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
}
