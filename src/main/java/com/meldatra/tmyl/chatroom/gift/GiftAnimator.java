/*
 * Plays queued gift messages on one GiftAnimationView, one after another. play polls the shared
 * GiftQueue, fills the view and then chains five animators in sequence: the sender row slides in,
 * the gift image slides in, the count pulses once per gift, the view rises and fades out, and a
 * short fade-move follows. When the set ends, the view's counters are reset. If the queue still
 * holds messages, play runs again on the same view, so a single view drains the queue in order.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.meldatra.tmyl.message.content.RoomGIftMessage;

import java.util.ArrayList;
import java.util.List;

public final class GiftAnimator {

    public List<GiftAnimationView> views = new ArrayList<>();

    public GiftQueue queue = new GiftQueue();

    public final void play(final GiftAnimationView animationView) {
        RoomGIftMessage model = queue.poll();
        // An empty queue returns without touching the view, so its animating flag keeps its last
        // value.
        if (model == null) {
            return; // 队列为空.
        }
        animationView.setModel(model);
        final int repeatCount = model.getGiftCount();

        // The gift image and count are hidden here so that each appears only when its own stage
        // starts.
        animationView.giftImage.setVisibility(View.INVISIBLE);
        animationView.numberText.setVisibility(View.INVISIBLE);

        // The row slides from one full view width to the left back to its laid-out position. If
        // the view has not been laid out yet, its width is 0 and there is no visible slide.
        ObjectAnimator anim1 = GiftAnimators.createSlideAnimator(
                animationView.personLayout,
                -animationView.getWidth(),
                new OvershootInterpolator()
        );
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The previous run ended with the view invisible and at alpha 0, so both must be
                // restored before anything shows.
                animationView.setVisibility(View.VISIBLE);
                animationView.setAlpha(1);
                animationView.animating = true;
                animationView.numberText.setText("x 1");
                Log.i("TAG", "flyFromLtoR A start");
            }
        });

        ObjectAnimator anim2 = GiftAnimators.createSlideAnimator(
                animationView.giftImage,
                -animationView.getWidth(),
                new DecelerateInterpolator()
        );
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationView.giftImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The count becomes visible only after the gift image has landed.
                animationView.numberText.setVisibility(View.VISIBLE);
            }
        });

        // Each 500 ms pulse scales the count from 1.7 down to 0.8 and settles at 1.0, while alpha
        // dips to 0 and comes back to 1.
        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(
                animationView.numberText,
                PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f)
        ).setDuration(500);
        // The first run is not a repeat, so the pulse plays giftCount times (at least once): a
        // count of 3 shows x 1, x 2, x 3.
        anim3.setRepeatCount(Math.max(0, repeatCount - 1));
        animationView.repeatAnimator = anim3;
        animationView.repeatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // With a count of 3, onAnimationRepeat fires twice, turning the label into "x 2"
                // and then "x 3".
                animationView.repeatIndex++;
                animationView.numberText.setText("x " + animationView.repeatIndex);
            }
        });

        // After a 400 ms delay, the view moves up from 0 to -100 on translationY and fades to
        // alpha 0 over 800 ms. Its end listener then hides the view.
        ObjectAnimator anim4 = GiftAnimators.createFadeMoveAnimator(animationView, 0, -100, 800, 400);
        anim4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.INVISIBLE);
            }
        });

        // Brings translationY back from 100 to 0 in 20 ms, again fading alpha from 1 to 0, so the
        // next run starts from the resting position.
        ObjectAnimator anim5 = GiftAnimators.createFadeMoveAnimator(animationView, 100, 0, 20, 0);

        ObjectAnimator showNick = anim4;

        ObjectAnimator hideNick = anim5;

        ObjectAnimator repeat = animationView.repeatAnimator;

        AnimatorSet set = new AnimatorSet();

        // The four play/before/after calls chain the animators strictly one after another: anim1,
        // anim2, the pulse, anim4, then anim5.
        set
                .play(anim1).before(anim2);

        set
                .play(repeat).after(anim2);

        set
                .play(showNick).after(repeat);
        set
                .play(hideNick).after(showNick);

        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 1 makes the next message count up from "x 1" again.
                animationView.repeatIndex = 1;
                animationView.animating = false;
            }
        });
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Locks the same monitor that GiftQueue's synchronized methods use while it checks
                // for pending messages. The recursive play then polls the next one.
                synchronized (queue) {
                    if (!queue.pendingBySender.isEmpty()) {
                        play(animationView);
                    }
                }
            }
        });
    }
}
