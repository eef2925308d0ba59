/*
 * Runs drag-and-drop on the reorder board using state kept on the ReorderLetterFragment:
 * selectedView, the dragging flag, the tile's starting left and top in location, and a reusable
 * hitRect. A touch-down on a "D"-tagged tile must come first, because move and release read what
 * it stores. A release over a slot scores the board with checkMatches and leads to onRightAnswer,
 * to onWrongAnswer plus a status refresh, or to showFinishDialog once lives reach 0.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.models.ScoreTally;

/**
 * Drag-and-drop for the word's tiles: down picks up a tile, move drags it, and up drops it into a
 * slot or slides it back. Other actions return true.
 */
final class DragTouchListener
	implements android.view.View.OnTouchListener
{

	final ReorderLetterFragment fragment;

	DragTouchListener(ReorderLetterFragment reorderfragment)
	{
		fragment = reorderfragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		int x = (int)motionevent.getX();
		int y = (int)motionevent.getY();
		int action = motionevent.getAction();
		if(action == MotionEvent.ACTION_DOWN)
		{
			Log.i("Drag Drop", view.getTag() + " OnDraggedTouchListener ACTION_DOWN=" + view.getId() + "  x=" + motionevent.getX() + "  y=" + motionevent.getY() + "[" + (fragment.selectedView == null ? "" : fragment.selectedView.getTag()) + "]");
			if(view.getTag() != null && view.getTag().toString() != null && view.getTag().toString().startsWith("D"))
			{
				fragment.location[0] = view.getLeft();
				fragment.location[1] = view.getTop();
				fragment.selectedView = view;
				fragment.dragging = true;
				// Returning false leaves the touch-down unconsumed, so the tile's own touch
				// handling still runs.
				return false;
			}
		} else
		if(action == MotionEvent.ACTION_UP)
		{
			Log.i("Drag Drop", view.getTag() + " OnDraggedTouchListener ACTION_UP=" + view.getId() + "  x=" + motionevent.getX() + "  y=" + motionevent.getY() + "[" + (fragment.selectedView == null ? "" : fragment.selectedView.getTag()) + "]");
			if(fragment.dragging)
			{
				// findViewById searches only this view and its descendants, so the release must
				// arrive on a view that is or contains fl_container.
				FrameLayout framelayout = (FrameLayout)view.findViewById(R.id.fl_container);
				// Index of the place holder or original slot under the touch point
				int slotIndex = -1;
				for(int l = 0; l < framelayout.getChildCount(); l++)
				{
					View child = framelayout.getChildAt(l);
					if(child.getTag() == null || !child.getTag().toString().startsWith("P") && !child.getTag().toString().startsWith("O"))
						continue;
					child.getHitRect(fragment.hitRect);
					if(fragment.hitRect.contains(x, y))
					{
						slotIndex = l;
						break;
					}
				}

				if(slotIndex != -1)
				{
					View slot = framelayout.getChildAt(slotIndex);
					slot.getHitRect(fragment.hitRect);
					if(fragment.hitRect.contains(x, y))
						ReorderLetterFragment.moveToView(fragment.selectedView, slot);
					ScoreTally scoretally = ReorderLetterFragment.checkMatches(fragment, framelayout);
					boolean allInPlace;
					// Integer division: 5 correct of 5 gives 1 and counts as complete, while 4 of
					// 5 gives 0.
					if(scoretally.getCorrectCount() > 0 && scoretally.getCorrectCount() / scoretally.getTotalCount() == 1)
					{
						Log.i("Drag Drop", "finished match - all letters are in place");
						allInPlace = true;
					} else
					{
						Log.i("Drag Drop", scoretally.getCorrectCount() + " are in place");
						allInPlace = false;
					}
					if(allInPlace)
					{
						fragment.onRightAnswer();
					}
					else
					{
						// An incomplete board is treated as a wrong answer only when
						// isTotalMatching holds.
						if(scoretally.isTotalMatching())
						{
							fragment.onWrongAnswer();
							fragment.updateStatusBar();
							if(fragment.lives == 0)
								fragment.showFinishDialog();
						}
					}
				} else
				{
					// Slides the tile from the release point back to its recorded left and top: a
					// tile that started at left 100 and was released at x 250 moves by -150.
					TranslateAnimation slideBack = new TranslateAnimation(0.0F, fragment.location[0] - x, 0.0F, fragment.location[1] - y);
					slideBack.setDuration(500L);
					slideBack.setFillAfter(false);
					slideBack.setFillEnabled(false);
					slideBack.setAnimationListener(new BoardSlideEndListener(this));
					fragment.selectedView.startAnimation(slideBack);
				}
			}
			fragment.dragging=false;
			return false;
		} else
		if(action == MotionEvent.ACTION_MOVE)
		{
			Log.i("Drag Drop", view.getTag() + " OnDraggedTouchListener ACTION_MOVE=" + view.getId() + "  x=" + motionevent.getX() + "  y=" + motionevent.getY() + "[" + (fragment.selectedView == null ? "" : fragment.selectedView.getTag()) + "]");
			// x and y are relative to the view that received the event; events delivered to the
			// selected tile itself do not move it.
			if (view != fragment.selectedView)
				if (fragment.dragging) {
					ReorderLetterFragment.centerViewAt(fragment.selectedView, x, y);
				}
		}

		// Consuming a touch-down that lands outside a tile keeps later move and release events
		// coming to this listener.
		return true;
	}
}
