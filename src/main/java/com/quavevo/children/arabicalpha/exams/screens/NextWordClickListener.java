/*
 * Handles the score dialog's next button. It raises the level, stopping at 30 (29 becomes 30, and
 * 30 stays 30), removes the current word's views, starts a new word and dismisses the dialog.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;

final class NextWordClickListener implements View.OnClickListener
{
	final ReorderLetterFragment owner;
	final Dialog dialog;

	NextWordClickListener(ReorderLetterFragment owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		if(owner.level < 30)
			owner.level++;
		
		ReorderLetterFragment.removeTiles((FrameLayout) owner.rootView.findViewById(R.id.fl_container));
		owner.startLevel(owner.level,owner.lettersType);
		dialog.dismiss();
	}
}
