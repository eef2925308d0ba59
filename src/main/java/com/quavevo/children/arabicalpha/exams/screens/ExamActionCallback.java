package com.quavevo.children.arabicalpha.exams.screens;

import com.quavevo.children.arabicalpha.exams.models.GameHolder;

/**
 * Receives exam outcomes: a confirmed word, an advance with the score so far, or a reset.
 */
public interface ExamActionCallback {
    public void onWordConfirmed(GameHolder game);
    public void onWordAdvanced(GameHolder game, int score);
    public void onReset();
}
