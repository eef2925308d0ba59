/*
 * Second step of the picture sequence begun in startLevel: once the picture has faded in, it
 * schedules a fade-out with a 2.5 s offset. FadeOutListener then moves on to assembling the tiles.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quavevo.children.arabicalpha.R;

final class ImageFadeInListener implements Animation.AnimationListener
{
	final ReorderLetterFragment parent;
	final ImageView image;

	ImageFadeInListener(ReorderLetterFragment parent, ImageView image)
	{
		this.parent = parent;
		this.image = image;
	}

	@Override
	public final void onAnimationEnd(Animation arg0) 
	{
		Animation fadeOut = AnimationUtils.loadAnimation(parent.getActivity(), R.anim.abc_fade_out);
		// The fade-out waits 2.5 s, without holding up the thread that delivers this callback.
		fadeOut.setStartOffset(2500);
		// Without fill-after, the picture goes back to its normal look when the fade-out finishes,
		// just before FadeOutListener repositions it.
		fadeOut.setFillAfter(false);
		fadeOut.setAnimationListener(new FadeOutListener(this));
		image.startAnimation(fadeOut);
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public final void onAnimationStart(Animation arg0) {


	}
}
