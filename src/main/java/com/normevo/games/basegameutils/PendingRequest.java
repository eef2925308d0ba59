/*
 * Public holder for a request's key, label and count, with a timestamp and a privately stored
 * result holder that only setResultHolder assigns.
 */
package com.normevo.games.basegameutils;

public final class PendingRequest
{
  public String key;
  public String label;
  public int count;
  public long timestamp;
  private com.google.android.gms.games.b.a resultHolder;

  public PendingRequest()
  {
  }

  public PendingRequest(String key, String label, int count)
  {
    this.key = key;
    this.label = label;
    this.count = count;
    this.timestamp = 0L;
  }

  public final void setResultHolder(com.google.android.gms.games.b.a holder)
  {
    this.resultHolder = holder;
  }
}
