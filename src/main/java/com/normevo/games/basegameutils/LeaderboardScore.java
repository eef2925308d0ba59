/*
 * Mutable holder for one leaderboard entry: ids, collection, time span, sort order, ranks, scores,
 * player and level progress, filled through constructors and setters. Both constructors start
 * collection at 1; only the four-argument one also sets timeSpan to 1, while the no-argument one
 * leaves it 0.
 */
package com.normevo.games.basegameutils;

import com.google.android.gms.games.Player;

public final class LeaderboardScore
{
  private int collection;
  private int timeSpan;
  private int sortOrder;
  private String displayRank;
  /**
   * Set only by the four-argument constructor; no setter changes it later.
   */
  private int rank;
  private String scoreTag;
  private String rankLabel;
  private String leaderboardId;
  private String formattedScore;
  /**
   * Set independently of formattedScore; neither value is derived from the other.
   */
  private long rawScore;
  private Player player;
  /**
   * No relation between passedLevel and levelCount is enforced; either may hold any int.
   */
  private int levelCount;
  private int passedLevel;

  /**
   * rank and sortOrder stay 0 and every reference field stays null.
   */
  public LeaderboardScore()
  {
    this.collection = 1;
  }

  /**
   * displayRank is stored as given, not computed from rank.
   */
  public LeaderboardScore(String leaderboardId, int rank, String displayRank, int sortOrder)
  {
    this.leaderboardId = leaderboardId;
    this.collection = 1;
    this.rank = rank;
    this.timeSpan = 1;
    this.sortOrder = sortOrder;
    this.displayRank = displayRank;
  }

  public final String getLeaderboardId()
  {
    return this.leaderboardId;
  }

  public final void setCollection(int collection)
  {
    this.collection = collection;
  }

  public final void setRawScore(long rawScore)
  {
    this.rawScore = rawScore;
  }

  public final void setPlayer(Player player)
  {
    this.player = player;
  }

  public final void setLeaderboardId(String leaderboardId)
  {
    this.leaderboardId = leaderboardId;
  }

  public final String getDisplayRank()
  {
    return this.displayRank; }

  public final void setTimeSpan(int timeSpan) {
    this.timeSpan = timeSpan; }

  public final void setDisplayRank(String displayRank) {
    this.displayRank = displayRank; }

  public final int getCollection() {
    return this.collection; }

  public final void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder; }

  public final int getTimeSpan() {
    return this.timeSpan; }

  public final int getSortOrder() {
    return this.sortOrder; }

  public final void setRankLabel(String label) {
    this.rankLabel = label; }

  public final String getFormattedScore() {
    return this.formattedScore; }

  public final void setFormattedScore(String formattedScore) {
    this.formattedScore = formattedScore; }

  public final void setScoreTag(String scoreTag)
  {
    this.scoreTag = scoreTag;
  }

  public final int getLevelCount() {
    return this.levelCount; }

  public final void setLevelCount(int levelCount) {
    this.levelCount = levelCount; }

  public final int getPassedLevel() {
    return this.passedLevel; }

  public final void setPassedLevel(int passedLevel) {
    this.passedLevel = passedLevel; }
}
