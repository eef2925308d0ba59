package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevo.children.arabicalpha.R;

final class NextLevelClickListener implements View.OnClickListener {
    final DragDropFragment host;
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Levels count up to 4. Once level 4 is passed, the counter wraps to 0.
        if (host.levelNumber < 4) {
            ++host.levelNumber;
        } else {
            // after the last level start over with small letters
            host.levelNumber = 0;
            host.letterType = "Small";
        }
        // The old tiles are removed before the level is built again, so the new level doesn't
        // stack on top of them.
        DragDropFragment.clearContainer((FrameLayout) host.rootView.findViewById(R.id.fl_container));
        host.setupLevel(host.levelNumber, host.letterType);
        dialog.dismiss();
    }


    NextLevelClickListener(DragDropFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
