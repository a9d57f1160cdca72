/*
 * Factory helpers for the animators that GiftAnimator chains: a 400 ms horizontal slide-in, and a
 * vertical move combined with a fade-out.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public final class GiftAnimators {

    public static ObjectAnimator createSlideAnimator(View v, float startTx, TimeInterpolator i) {
        // The slide always ends at translationX 0, so the view lands where the layout put it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationX", startTx, 0);
        anim.setInterpolator(i);
        anim.setDuration(400);
        return anim;
    }

    public static ObjectAnimator createFadeMoveAnimator(View v, float startTranslation, float endTranslation, int duration, int startDelay) {
        // Alpha always fades from 1 to 0, whatever the translation values are, so the target ends
        // fully transparent.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofFloat("translationY", startTranslation, endTranslation),
                PropertyValuesHolder.ofFloat("alpha", 1, 0)
        );
        anim.setStartDelay(startDelay);
        anim.setDuration(duration);
        return anim;
    }
}
