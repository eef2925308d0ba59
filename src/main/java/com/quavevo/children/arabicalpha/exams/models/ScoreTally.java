package com.quavevo.children.arabicalpha.exams.models;

/**
 * Counts of one check of the board: tiles on their own place holder, tiles on another one, and
 * all the tiles that count.
 */
public final class ScoreTally {
    private int correctCount;
    private int wrongCount;
    private int totalCount;

    public final int getCorrectCount() {
        return correctCount;
    }

    public final void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final int getWrongCount() {
        return wrongCount;
    }

    public final void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Every counted tile lies on a place holder, right or wrong.
     */
    public final boolean isTotalMatching() {
        return correctCount + wrongCount == totalCount;
    }
}
