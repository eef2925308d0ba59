/*
 * Handles the score dialog's end button. A finished word is confirmed through the fragment's
 * callback; otherwise the callback is told to reset. The dialog is dismissed in both cases.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;

final class EndClickListener implements View.OnClickListener
{
	final ReorderLetterFragment owner;
	final boolean wasFinished;
	final Dialog dialog;

	EndClickListener(ReorderLetterFragment owner, boolean wasFinished, Dialog dialog)
	{
		this.owner = owner;
		this.wasFinished = wasFinished;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		if(wasFinished)
		{
			owner.listener.onWordConfirmed(owner.dataModel);
			dialog.dismiss();
		}
		else
		{
			owner.listener.onReset();
			dialog.dismiss();
		}
	}
}
