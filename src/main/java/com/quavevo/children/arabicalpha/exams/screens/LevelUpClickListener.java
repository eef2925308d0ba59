/*
 * Handles the continue button of a quiz level dialog. It advances the level only when every letter
 * of the current level is done, then clears the result row, rebuilds the level and closes the
 * dialog.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quavevo.children.arabicalpha.R;

final class LevelUpClickListener implements View.OnClickListener {
    final QuizFragment host;
    final Dialog dialog;

    @Override
    public final void onClick(View it) {
        Log.i("Random ABC", "before increment level " + host.levelNumber + " lettersType" + host.letterCase);
        // If lettersDone has not reached lettersPerLevel(), the level number and letter case stay
        // the same, so the same level is set up again.
        if (host.lettersDone == host.lettersPerLevel()) {
            host.lettersDone = 0;
            // Levels run from 0 to 4. Passing level 4 wraps back to 0 and sets letterCase to
            // "Small".
            if (host.levelNumber < 4) {
                host.levelNumber++;
            } else {
                host.levelNumber = 0;
                host.letterCase = "Small";
            }

        }
        Log.i("Random ABC", "after increment level " + host.levelNumber + " lettersType" + host.letterCase);
        ((LinearLayout) host.rootView.findViewById(R.id.LettersResults)).removeAllViewsInLayout();
        host.setupLevel(host.levelNumber, host.letterCase);
        dialog.dismiss();
    }


    LevelUpClickListener(QuizFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
