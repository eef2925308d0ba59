// Stand-in for Google Play Games' Player, the type LeaderboardScore holds; no member is called.
package com.google.android.gms.games;

public interface Player {
}
