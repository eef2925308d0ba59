package com.quavevo.children.arabicalpha;

import com.google.android.gms.ads.a_2;

final class ShowImageAdListener extends a_2
{

	final ShowImage showImage;

	private ShowImageAdListener(ShowImage showimage)
	{
		super();
		showImage = showimage;
	}

	/**
	 * The byte argument is unused. It only selects this package-visible constructor.
	 */
	ShowImageAdListener(ShowImage showimage, byte byte0)
	{
		this(showimage);
	}

	@Override
	public final void a()
	{
		showImage.interstitialAd.b();
	}
}
