/*
 * Rewrites locally stored chat data when anchors replace plot users. For each
 * AnchorReplaceResponse, it moves the conversation and messages kept under the plot user id onto
 * the anchor user id, and then posts an AnchorReplaceEvent. The database work runs only when
 * MessageDbHelper reports it is initialised. An exception thrown during the rewrite is printed and
 * stops the remaining entries, but the event is still posted.
 */
package com.meldatra.tmyl.model;

import android.text.TextUtils;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.EventBusHelper;
import com.meldatra.tmyl.bean.db.RctConversationEntity;
import com.meldatra.tmyl.bean.db.RctConversationEntityDao;
import com.meldatra.tmyl.bean.db.RctMessageEntity;
import com.meldatra.tmyl.bean.db.RctMessageEntityDao;
import com.meldatra.tmyl.bean.response.AnchorReplaceResponse;
import com.meldatra.tmyl.bean.rxbus.AnchorReplaceEvent;
import com.meldatra.tmyl.helper.MessageDbHelper;

import java.util.List;

public final class AnchorReplaceObserver extends BaseObserver {
  final ChatCallPresenter presenter;

  public AnchorReplaceObserver(ChatCallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onNext(Object result) {
    // The unchecked cast assumes the stream emits a List of AnchorReplaceResponse; any other type
    // throws ClassCastException here, before the event is posted.
    List list = (List) result;
    MessageDbHelper dbHelper = MessageDbHelper.MessageDbHelperHolder.getInstance();
    if (dbHelper.isInit && list != null) {
      try {
        if (list.size() > 0) {
          // Move the local conversation and messages of each plot user over to the replacing anchor.
          for (AnchorReplaceResponse response : (List<AnchorReplaceResponse>) list) {
            // Because of limit(1), only the first conversation found for the plot user is moved.
            List<RctConversationEntity> conversations = dbHelper.rctConversationEntityDao.queryBuilder()
                .where(RctConversationEntityDao.Properties.Target_id.eq(response.getPlotUserId())).limit(1).build()
                .list();
            if (conversations != null && conversations.size() > 0) {
              // The stored row is deleted before target_id changes and the entity is then
              // re-inserted, so no conversation row is left under the plot user id.
              dbHelper.rctConversationEntityDao.delete(conversations.get(0));
              conversations.get(0).setTarget_id(response.getAnchorUserId());
              dbHelper.rctConversationEntityDao.insertOrReplace(conversations.get(0));
            }
            List<RctMessageEntity> messages = dbHelper.rctMessageEntityDao.queryBuilder()
                .where(RctMessageEntityDao.Properties.Target_id.eq(response.getPlotUserId())).build().list();
            if (messages != null && messages.size() > 0) {
              for (RctMessageEntity entity : messages) {
                entity.setTarget_id(response.getAnchorUserId());
                // Only messages sent by the plot user get a new sender. For example, with plot
                // user p1 and anchor a1, sender p1 becomes a1 and any other sender is kept, while
                // target_id changes in every case.
                if (TextUtils.equals(entity.getSender_id(), response.getPlotUserId())) {
                  entity.setSender_id(response.getAnchorUserId());
                }
                dbHelper.rctMessageEntityDao.update(entity);
                // Notification and image messages are removed after being reassigned.
                if (TextUtils.equals(entity.getClazz_name(), "RC:RcNtf")
                    || TextUtils.equals(entity.getClazz_name(), "RC:ImgMsg")) {
                  dbHelper.rctMessageEntityDao.delete(entity);
                }
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The event is posted on every onNext, even when the database is not ready, the list is null
    // or the rewrite threw.
    EventBusHelper.post(new AnchorReplaceEvent());
  }

  @Override
  public final void onFailure(ApiException exception) {
    // On failure the message is only logged, and no AnchorReplaceEvent is posted.
    com.orhanobut.logger.Logger.e(exception.message);
  }

  @Override
  public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
}
