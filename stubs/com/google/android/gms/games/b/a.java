// Stand-in for a Google Play Games type under its shortened name, the result PendingRequest holds;
// no member is called.
package com.google.android.gms.games.b;

public interface a {
}
