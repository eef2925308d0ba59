package com.quavevo.children.arabicalpha.exams.screens;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.models.ScoreTally;

/**
 * Handles raw MotionEvent action codes: 0 is DOWN, 1 is UP, 2 is MOVE. Other actions return true.
 */
final class DragTouchListener
	implements android.view.View.OnTouchListener
{

	final ReorderLetterFragment fragment;

	private DragTouchListener(ReorderLetterFragment reorderfragment)
	{
		super();
		fragment = reorderfragment;
	}

	DragTouchListener(ReorderLetterFragment reorderfragment, byte byte0)
	{
		this(reorderfragment);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		int i = (int)motionevent.getX();
		int j = (int)motionevent.getY();
		boolean flag = false;
		int k = motionevent.getAction();
		if(k == 0)
		{
			Log.i("Drag Drop", (new StringBuilder()).append(view.getTag()).append(" OnDraggedTouchListener ACTION_DOWN=").append(view.getId()).append("  x=").append(motionevent.getX()).append("  y=").append(motionevent.getY()).append("[").append(fragment.selectedView == null ? "" : fragment.selectedView.getTag()).append("]").toString());
			// Only "D" tiles start a drag. Their start position is stored so a miss can slide them
			// back.
			if(view.getTag() != null && view.getTag().toString() != null && view.getTag().toString().startsWith("D"))
			{
				view.getLayoutParams();
				fragment.location[0] = view.getLeft();
				fragment.location[1] = view.getTop();
				fragment.selectedView = view;
				fragment.finished = true;
				return flag;
			}
		} else
		if(k == 1)
		{
			Log.i("Drag Drop", (new StringBuilder()).append(view.getTag()).append(" OnDraggedTouchListener ACTION_UP=").append(view.getId()).append("  x=").append(motionevent.getX()).append("  y=").append(motionevent.getY()).append("[").append(fragment.selectedView == null ? "" : fragment.selectedView.getTag()).append("]").toString());
			if(fragment.finished)
			{
				// Finds the container only when the touched view contains it, for example the root
				// view.
				FrameLayout framelayout = (FrameLayout)view.findViewById(R.id.fl_container);
				// Index of the place holder or original slot under the touch point
				int i1 = -1;
				// Picks the first place holder or original slot whose bounds contain the touch
				// point.
				for(int l = 0; l < framelayout.getChildCount(); l++)
				{
					View view1 = framelayout.getChildAt(l);
					if(view1.getTag() == null || !view1.getTag().toString().startsWith("P") && !view1.getTag().toString().startsWith("O"))
						continue;
					view1.getHitRect(fragment.hitRect);
					if(fragment.hitRect.contains(i, j))
					{
						i1 = l;
						break;
					}
				}

				if(i1 != -1)
				{
					View view2 = framelayout.getChildAt(i1);
					view2.getHitRect(fragment.hitRect);
					if(fragment.hitRect.contains(i, j))
						ReorderLetterFragment.moveToView(fragment.selectedView, view2);
					ScoreTally scoretally = ReorderLetterFragment.checkMatches(fragment, framelayout);
					ReorderLetterFragment reorderletterfragment;
					boolean flag1;
					// Integer division: 5 of 5 correct gives 1, while 4 of 5 gives 0.
					if(scoretally.getCorrectCount() > 0 && scoretally.getCorrectCount() / scoretally.getTotalCount() == 1)
					{
						Log.i("Drag Drop", "finished match - all letters are in place");
						flag1 = true;
					} else
					{
						Log.i("Drag Drop", (new StringBuilder()).append(scoretally.getCorrectCount()).append(" are in place").toString());
						flag1 = false;
					}
					if(flag1)
					{
						reorderletterfragment = fragment;
						reorderletterfragment.onRightAnswer();
					}
					else
					{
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
					// Slides the tile back to its drag start over 500 ms when the finger lifts
					// outside every slot.
					TranslateAnimation translateanimation = new TranslateAnimation(0.0F, fragment.location[0] - i, 0.0F, fragment.location[1] - j);
					translateanimation.setDuration(500L);
					translateanimation.setFillAfter(false);
					translateanimation.setFillEnabled(false);
					translateanimation.setAnimationListener(new BoardSlideEndListener(this));
					fragment.selectedView.startAnimation(translateanimation);
				}
			}
			// Cleared on every UP, so the next drag needs a fresh DOWN on a tile.
			fragment.finished=false;
			return flag;
		} else
		if(k==2)
		{
			Log.i("Drag Drop", (new StringBuilder()).append(view.getTag()).append(" OnDraggedTouchListener ACTION_MOVE=").append(view.getId()).append("  x=").append(motionevent.getX()).append("  y=").append(motionevent.getY()).append("[").append(fragment.selectedView == null ? "" : fragment.selectedView.getTag()).append("]").toString());
			// Only events from another view, such as the root, move the tile, because each event's
			// coordinates are relative to the view that received it.
			if (view != fragment.selectedView)
				if (fragment.finished) {
					ReorderLetterFragment.centerViewAt(fragment.selectedView, i, j);
				}
		}

		return true;
	}
}
