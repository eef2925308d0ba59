package com.quavevo.children.arabicalpha.exams.models;

import com.normevo.games.basegameutils.LeaderboardScore;

/**
 * Holds one exam's LeaderboardScore: its level count, its passed level and its achievement.
 */
public final class GameHolder {
    private final LeaderboardScore achievement;

    public GameHolder(LeaderboardScore achievement) {
        this.achievement = achievement;
    }

    public final LeaderboardScore getAchievement() {
        return achievement;
    }
}
