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
        // Pages count up to 4. Once page 4 is passed, the page wraps to 0.
        if (host.pageIndex < 4) {
            ++host.pageIndex;
        } else {
            // after the last level start over with small letters
            host.pageIndex = 0;
            host.letterCase = "Small";
        }
        // The old tiles are removed before the level is built again, so the new level doesn't
        // stack on top of them.
        DragDropFragment.clearBoard((FrameLayout) host.rootView.findViewById(R.id.fl_container));
        host.setupLevel(host.pageIndex, host.letterCase);
        dialog.dismiss();
    }


    NextLevelClickListener(DragDropFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
