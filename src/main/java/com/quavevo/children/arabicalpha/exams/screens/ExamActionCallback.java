package com.quavevo.children.arabicalpha.exams.screens;

import com.quavevo.children.arabicalpha.exams.models.GameHolder;

/**
 * Receives exam outcomes: a confirmed word, an advance to a position, or a reset.
 */
public interface ExamActionCallback {
    public void onWordConfirmed(GameHolder game);
    public void onWordAdvanced(GameHolder game, int position);
    public void onReset();
}
