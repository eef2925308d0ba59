package com.quavevo.children.arabicalpha.exams.models;

import com.normevo.games.basegameutils.LeaderboardScore;

/**
 * Holds one exam's LeaderboardScore: its level count, its passed level and its achievement.
 */
public final class GameHolder {
    private final LeaderboardScore gameClient;

    public GameHolder(LeaderboardScore gameClient) {
        this.gameClient = gameClient;
    }

    public final LeaderboardScore getGameClient() {
        return gameClient;
    }
}
