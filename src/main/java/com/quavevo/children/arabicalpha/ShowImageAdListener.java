/*
 * Extends a_2; its override of a calls b on the held ShowImage's interstitialAd.
 */
package com.quavevo.children.arabicalpha;

import com.google.android.gms.ads.a_2;

final class ShowImageAdListener extends a_2
{

	final ShowImage showImage;

	ShowImageAdListener(ShowImage showimage)
	{
		super();
		showImage = showimage;
	}

	@Override
	public final void a()
	{
		showImage.interstitialAd.b();
	}
}
