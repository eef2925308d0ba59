package com.quavevo.children.arabicalpha;

import android.view.View;

import com.google.android.gms.ads.AdView;

final class HideAdRunnable
	implements Runnable
{

	final ShowImage showImage;
	final AdView adView;

	HideAdRunnable(ShowImage showimage, AdView adview)
	{
		super();
		showImage = showimage;
		adView = adview;
	}

	@Override
	public final void run()
	{
		// A null view is ignored. The hidden banner is GONE, so it takes no layout space.
		if(adView != null)
		{
			adView.setEnabled(false);
			adView.setVisibility(View.GONE);
		}
	}
}
