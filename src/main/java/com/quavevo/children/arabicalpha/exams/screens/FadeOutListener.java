/*
 * Runs when the word picture's fade-out ends. It starts the fragment's tile-assembling stage, then
 * anchors the picture at the bottom centre, 10 px up, and makes it visible.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

final class FadeOutListener implements Animation.AnimationListener
{
	final ImageFadeInListener parent;

	FadeOutListener(ImageFadeInListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) 
	{
		// parent.parent is the fragment held by the ImageFadeInListener that created this
		// listener.
		ReorderLetterFragment.startAssembling(this.parent.parent);
		
		android.widget.FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) this.parent.image.getLayoutParams();
		lp1.gravity = Gravity.BOTTOM | Gravity.CENTER;
		lp1.setMargins(0, 0, 0, 10);
		this.parent.image.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
