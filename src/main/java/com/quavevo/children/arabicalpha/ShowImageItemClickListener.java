/*
 * Relays every AdapterView item click to the stored ShowImage's loadWord, passing the clicked
 * position; the row view and id are ignored.
 */
package com.quavevo.children.arabicalpha;

import android.view.View;
import android.widget.AdapterView;

final class ShowImageItemClickListener implements AdapterView.OnItemClickListener
{
	final ShowImage showImage;

	ShowImageItemClickListener(ShowImage showimage)
	{
		super();
		showImage = showimage;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		showImage.loadWord(i);
	}
}
