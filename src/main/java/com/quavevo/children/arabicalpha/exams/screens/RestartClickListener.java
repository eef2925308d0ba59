/*
 * Dialog button handler that dismisses the dialog, removes tiles from the fragment's fl_container
 * via ReorderLetterFragment.removeTiles, then calls startLevel with the fragment's stored level
 * and lettersType.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;

final class RestartClickListener implements android.view.View.OnClickListener
{

	final ReorderLetterFragment fragment;
	final Dialog dialog;

	RestartClickListener(ReorderLetterFragment reorderfragment, Dialog dialog1)
	{
		super();
		fragment = reorderfragment;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.dismiss();
		ReorderLetterFragment.removeTiles((FrameLayout)fragment.rootView.findViewById(R.id.fl_container));
		fragment.startLevel(fragment.level, fragment.lettersType);
	}
}
