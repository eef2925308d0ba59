/*
 * Replays the current letter's name on tap, but only while host.readyToPlay shows that no sound is
 * playing.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;

final class PlaySoundClickListener implements View.OnClickListener {
    final LetterPronouncedExamFragment host;

    @Override
    public final void onClick(View v) {
        if (host.readyToPlay) {
            host.playWordSound();
        }
    }


    PlaySoundClickListener(LetterPronouncedExamFragment host) {
        this.host = host;
    }
}
