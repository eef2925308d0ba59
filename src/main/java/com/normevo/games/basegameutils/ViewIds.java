/*
 * Holds the sign-in and sign-out button ids that BaseGameMenuFragment looks up.
 */
package com.normevo.games.basegameutils;

public final class ViewIds
{
  public static final int signInButtonId;
  public static final int signOutButtonId;

  static
  {
    signInButtonId = R.id.sign_in_button;
    signOutButtonId = R.id.sign_out_button;
  }
}
