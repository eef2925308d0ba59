/*
 * Callback pair telling a listener whether sign-in succeeded or failed.
 */
package com.normevo.games.basegameutils;

public interface SignInListener
{
  public abstract void onSignInSucceeded();

  public abstract void onSignInFailed();
}
