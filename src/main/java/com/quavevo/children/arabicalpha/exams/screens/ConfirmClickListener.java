/*
 * Handles the confirm button of a drag-and-drop result dialog. A correct result passes the host's
 * levelController to scoreListener.onWordConfirmed, and a wrong one calls onReset; both paths then
 * dismiss the dialog.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final DragDropFragment host;
    final boolean isCorrect;
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // isCorrect is fixed when the listener is built, so a given button always takes the same
        // branch.
        if (isCorrect) {
            host.scoreListener.onWordConfirmed(host.levelController);
            dialog.dismiss();
        } else {
            host.scoreListener.onReset();
            dialog.dismiss();

        }
    }

    ConfirmClickListener(DragDropFragment host, boolean isCorrect, Dialog dialog) {
        this.host = host;
        this.isCorrect = isCorrect;
        this.dialog = dialog;
    }
}
