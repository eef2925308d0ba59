/*
 * Runs when a dropped tile that missed every slot finishes sliding back. It hands the selected
 * view and the drag start location to DragDropFragment.setPosition, then clears the animation.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.animation.Animation;

final class DragBackAnimationListener implements Animation.AnimationListener {
    final DragDropTouchListener dragListener;

    @Override
    public final void onAnimationEnd(Animation animation) {


        // location holds the left and top that DragDropTouchListener recorded on ACTION_DOWN, so
        // the tile is placed where the drag began.
        DragDropFragment.setPosition(dragListener.host.selectedView, dragListener.host.location[0], dragListener.host.location[1]);

        dragListener.host.selectedView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation){}
    @Override
    public final void onAnimationStart(Animation animation){}


    DragBackAnimationListener(DragDropTouchListener dragListener) {
        this.dragListener = dragListener;
    }
}
