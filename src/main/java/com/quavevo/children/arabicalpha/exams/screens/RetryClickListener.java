/*
 * Restarts the current drag-and-drop level from the retry dialog. It dismisses the dialog, clears
 * the fl_container board, and sets up the same levelNumber and letterCase again.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;

final class RetryClickListener implements View.OnClickListener {
    final DragDropFragment host;
    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        DragDropFragment.clearBoard((FrameLayout) host.rootView.findViewById(R.id.fl_container));
        host.setupLevel(host.levelNumber, host.letterCase);
    }


    RetryClickListener(DragDropFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
