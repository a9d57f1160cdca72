/*
 * Butter Knife binding for ConversationActivity. The constructor finds seven views by id inside
 * source, stores them in the activity's fields, and gives the back, right-hand icon and call views
 * debounced listeners that forward to onViewClicked. Those three views are also kept here so
 * unbind can detach their listeners. unbind clears fields and listeners and refuses a second call.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as its "already cleared" marker.
   */
  private ConversationActivity target;

  /**
   * The back, right-icon and call views are held only so their listeners can be removed in unbind.
   */
  private View backView;

  private View rightImgView;

  private View callView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, so the
   * layout must contain every view bound here.
   */
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once as a plain view, cast for the field, and then given its
    // listener, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.conversation_back, "field 'conversationBack' and method 'onViewClicked'");
    target.conversationBack = Utils.castView(view, R.id.conversation_back, "field 'conversationBack'", ImageView.class);
    backView = view;
    // Each listener forwards the clicked view itself, and onViewClicked switches on its id, so all
    // three can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
    // The self-id, title and info text views and the action bar are bound without click handling.
    target.conversationUserSelfId = Utils.findRequiredViewAsType(source, R.id.conversation_user_self_id, "field 'conversationUserSelfId'", TextView.class);
    target.conversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'conversationTitle'", TextView.class);
    target.conversationInfo = Utils.findRequiredViewAsType(source, R.id.conversation_info, "field 'conversationInfo'", TextView.class);
    // The right-hand icon follows the same find, cast and listen steps; its icon and visibility
    // are set later by the activity.
    view = Utils.findRequiredView(source, R.id.conversation_rightimg, "field 'conversationRightimg' and method 'onViewClicked'");
    target.conversationRightimg = Utils.castView(view, R.id.conversation_rightimg, "field 'conversationRightimg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
    // The call button is bound here even though the activity shows it only for some users.
    view = Utils.findRequiredView(source, R.id.conversation_call, "field 'conversationCall' and method 'onViewClicked'");
    target.conversationCall = Utils.castView(view, R.id.conversation_call, "field 'conversationCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
    target.conversationActionbar = Utils.findRequiredViewAsType(source, R.id.conversation_actionbar, "field 'conversationActionbar'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    ConversationActivity target = this.target;
    // Calling unbind twice fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are nulled so the activity stops holding its views.
    target.conversationBack = null;
    target.conversationUserSelfId = null;
    target.conversationTitle = null;
    target.conversationInfo = null;
    target.conversationRightimg = null;
    target.conversationCall = null;
    target.conversationActionbar = null;

    // Listeners are removed because each anonymous listener captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
