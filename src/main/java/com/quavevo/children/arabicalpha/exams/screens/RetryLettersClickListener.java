/*
 * Restarts the current quiz level from the retry dialog. It dismisses the dialog, removes the
 * views in the LettersResults row, and sets up the unchanged levelNumber and letterCase again.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.quavevo.children.arabicalpha.R;

final class RetryLettersClickListener implements View.OnClickListener {
    final QuizFragment host;
    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        ((LinearLayout) host.rootView.findViewById(R.id.LettersResults)).removeAllViewsInLayout();
        host.setupLevel(host.levelNumber, host.letterCase);
    }


    RetryLettersClickListener(QuizFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
