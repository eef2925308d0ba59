/*
 * Clears the given view's animation once it ends. The start and repeat callbacks do nothing.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;
import android.view.animation.Animation;

final class DragDropClearAnimationListener implements Animation.AnimationListener {
    final DragDropFragment host;
    final View view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // This detaches the finished animation from the view, so its transformation is no longer
        // applied when the view is drawn.
        view.clearAnimation();
    }
    @Override
    public final void onAnimationRepeat(Animation animation){}
    @Override
    public final void onAnimationStart(Animation animation){}


    DragDropClearAnimationListener(DragDropFragment host, View view) {
        this.host = host;
        this.view = view;
    }
}
