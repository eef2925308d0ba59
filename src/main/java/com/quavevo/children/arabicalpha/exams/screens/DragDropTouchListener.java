/*
 * Drives the drag-and-drop board from touch events and keeps its drag state in the host
 * DragDropFragment. ACTION_DOWN on a tile tagged "D" records its left and top in host.location,
 * makes it host.selectedView and sets host.dragging. ACTION_MOVE recenters that tile on the
 * finger. ACTION_UP finds the slot under the release point, then either slides the tile back or
 * moves it into the slot and scores the board with DragDropFragment.checkMatches. location,
 * selectedView, dragging and tempRect are shared with the host and with DragBackAnimationListener,
 * so a pickup must come before MOVE and UP can use them.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.models.ScoreTally;

final class DragDropTouchListener implements View.OnTouchListener {
    final DragDropFragment host;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The coordinates are relative to v, the view this event was sent to, and are truncated to
        // int.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("Drag Drop", v.getTag() + " OnDraggedTouchListener ACTION_DOWN=" + v.getId() + "  x=" + event.getX() + "  y=" + event.getY()
                        + "[" + (host.selectedView != null ? host.selectedView.getTag() : "") + "]");
                String tag = v.getTag() != null ? v.getTag().toString() : null;
                // A view with no tag, or a tag not starting with "D", is not a tile. The event is
                // consumed and no drag state changes.
                if (tag == null || !(tag.startsWith("D"))) {
                    return true;
                }

                // The start position is kept so that a drop that misses every slot can animate the
                // tile back and restore it.
                host.location[0] = v.getLeft();
                host.location[1] = v.getTop();
                host.selectedView = v;
                host.dragging = true;
                // Returning false lets the view's own touch handling receive the DOWN as well.
                return false;
            case MotionEvent.ACTION_UP:
                Log.i("Drag Drop", v.getTag() + " OnDraggedTouchListener ACTION_UP=" + v.getId() + "  x=" + event.getX() + "  y=" + event.getY()
                        + "[" + (host.selectedView != null ? host.selectedView.getTag() : "") + "]");

                // dragging is set only by a valid pickup, so a release with no tile picked up does
                // nothing.
                if (host.dragging) {
                    // The board is looked up under v, so this branch needs v to contain
                    // fl_container.
                    FrameLayout container = (FrameLayout) v.findViewById(R.id.fl_container);
                    int containerPosition = -1;

                    // find the target slot under the release point
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        // Only children tagged "P" or "O" count as slots, and the first one whose
                        // hit rectangle contains the release point is chosen.
                        if (child.getTag() != null && (child.getTag().toString().startsWith("P") || child.getTag().toString().startsWith("O"))) {
                            child.getHitRect(host.tempRect);
                            if (host.tempRect.contains(x, y)) {
                                containerPosition = i;
                                break;
                            }
                        }
                    }

                    if (containerPosition == -1) {

                        // no slot hit: slide the tile back to where the drag started
                        TranslateAnimation slideBack = new TranslateAnimation(0.0F, host.location[0] - x, 0.0F, host.location[1] - y);
                        slideBack.setDuration(500L);
                        // No fill is kept, so the final placement is left to
                        // DragBackAnimationListener, which sets the position from location.
                        slideBack.setFillAfter(false);
                        slideBack.setFillEnabled(false);
                        slideBack.setAnimationListener(new DragBackAnimationListener(this));
                        host.selectedView.startAnimation(slideBack);
                    } else {
                        View slot = container.getChildAt(containerPosition);

                        slot.getHitRect(host.tempRect);
                        if (host.tempRect.contains(x, y)) {
                            DragDropFragment.moveToView(host.selectedView, slot);
                        }

                        boolean win = false;


                        // The whole container is scored at once, which gives the number of correct
                        // letters and the total number.
                        ScoreTally score = DragDropFragment.checkMatches(host, container);
                        // Integer division gives 1 when the correct count equals the total, so 3/3
                        // is 1 but 2/3 is 0. The correct > 0 test keeps a tally with nothing
                        // correct from winning.
                        if ( score.getCorrectCount() > 0 && score.getCorrectCount()/score.getTotalCount() == 1) {
                            win =  true;
                            Log.i("Drag Drop", "finished match - all letters are in place");
                        } else {
                           Log.i("Drag Drop", "" + score.getCorrectCount() + " are in place");

                        }
                        if (win) {
                            host.onCorrectAnswer();

                        } else if(score.isTotalMatching()){
                            host.onWrongAnswer();
                            host.updateScoreViews();
                            if (host.stepCount == 0) {
                                host.onLevelLost();

                            }
                        }

                    }
                }

                // The flag is cleared on every release, including one with no tile picked up, so
                // later moves do nothing until the next valid pickup.
                host.dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                Log.i("Drag Drop", v.getTag() + " OnDraggedTouchListener ACTION_MOVE=" + v.getId() + "  x=" + event.getX() + "  y=" + event.getY()
                        + "[" + (host.selectedView != null ? host.selectedView.getTag() : "") + "]");
                // Move events arriving from the selected tile itself are skipped. Otherwise,
                // during a drag the tile and the touch point go to DragDropFragment.centerOn.
                if (v != host.selectedView && host.dragging) {
                    DragDropFragment.centerOn(host.selectedView, x, y);
                }
                break;
        }

        // MOVE and every other action not handled above are consumed.
        return true;

    }


    DragDropTouchListener(DragDropFragment host) {
        this.host = host;
    }
}
