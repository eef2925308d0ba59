/*
 * Animation listener tied to one view: when the animation ends it calls clearAnimation on that
 * view so the finished animation is detached; start and repeat callbacks do nothing.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;
import android.view.animation.Animation;

final class ClearAnimationListener
	implements android.view.animation.Animation.AnimationListener
{

	final ReorderLetterFragment fragment;
	final View view;

	ClearAnimationListener(ReorderLetterFragment reorderfragment, View view1)
	{
		super();
		fragment = reorderfragment;
		view = view1;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		view.clearAnimation();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
