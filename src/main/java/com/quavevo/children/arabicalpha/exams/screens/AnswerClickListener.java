/*
 * Handles a tap on a quiz answer. It asks the host whether the tapped view is right, reports a
 * correct or wrong answer, refreshes progress, and opens the level dialog once remainingCount
 * reaches 0.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.view.View;

final class AnswerClickListener implements View.OnClickListener {
    final QuizFragment host;

    @Override
    public final void onClick(View it) {
        if (host.checkAnswer(it)) {
            host.onAnswerCorrect();
        } else {
            host.onAnswerWrong();
        }
        host.updateProgress();
        if (host.remainingCount == 0) {
            host.showLevelDialog();
        }
    }


    AnswerClickListener(QuizFragment host) {
        this.host = host;
    }
}
