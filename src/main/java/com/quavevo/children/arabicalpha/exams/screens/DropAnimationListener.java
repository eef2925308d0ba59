/*
 * When a tile's drop animation ends, this pins the tile at its grid cell and raises it above the
 * other views in its container.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;
import android.view.animation.Animation;

final class DropAnimationListener implements Animation.AnimationListener 
{
	final ReorderLetterFragment owner;
	final View view;
	final float targetX;
	final float targetY;

	DropAnimationListener(ReorderLetterFragment owner, View view, float x, float y)
	{
		this.owner = owner;
		this.view = view;
		this.targetX = x;
		this.targetY = y;
	}

	@Override
	public final void onAnimationEnd(Animation arg0) 
	{
		// The cast truncates the float coordinates, just as placeTiles does when it sets the
		// tile's margins before the drop starts.
		ReorderLetterFragment.setViewPosition(view, (int) targetX, (int) targetY);
		// clear animation
		view.clearAnimation();
		view.bringToFront();
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
	}
	
}
