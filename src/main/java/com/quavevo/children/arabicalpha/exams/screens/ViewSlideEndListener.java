/*
 * Runs at the end of a slide animation. It places the view at targetX and a fixed targetY through
 * DragDropFragment.setPosition, then clears the animation.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;
import android.view.animation.Animation;

final class ViewSlideEndListener implements Animation.AnimationListener {
    final DragDropFragment host;
    final View view;
    final float targetX;
    final float targetY;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both targets are truncated to int, so a targetX of 120.7 is placed at 120.
        DragDropFragment.setPosition(view, (int) this.targetX, (int) this.targetY);

        view.clearAnimation();

    }
    @Override
    public final void onAnimationRepeat(Animation animation){}
    @Override
    public final void onAnimationStart(Animation animation){}


    ViewSlideEndListener(DragDropFragment host, View view, float targetX) {
        this.host = host;
        this.view = view;
        this.targetX = targetX;
        // targetY is always 300 whatever view is passed; only targetX comes from the caller.
        targetY = 300f;
    }
}
