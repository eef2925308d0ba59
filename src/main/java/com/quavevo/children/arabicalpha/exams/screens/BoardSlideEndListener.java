/*
 * Ends a slide-back animation on the reorder board. It hands the host fragment's selected view and
 * its stored location[0] and location[1] to ReorderLetterFragment.setViewPosition, then clears the
 * view's animation.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.animation.Animation;

final class BoardSlideEndListener implements Animation.AnimationListener {
    final DragTouchListener host;

    @Override
    public final void onAnimationEnd(Animation animation) {
        ReorderLetterFragment.setViewPosition(host.fragment.selectedView, host.fragment.location[0], host.fragment.location[1]);
        host.fragment.selectedView.clearAnimation();
    }
    @Override
    public final void onAnimationRepeat(Animation animation){}
    @Override
    public final void onAnimationStart(Animation animation){}


    BoardSlideEndListener(DragTouchListener host) {
        this.host = host;
    }
}
