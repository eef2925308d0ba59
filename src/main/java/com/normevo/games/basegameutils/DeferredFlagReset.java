/*
 * Runnable that, when run, calls setFlag(false) on the GameHelper it was built with.
 */
package com.normevo.games.basegameutils;

final class DeferredFlagReset
  implements Runnable
{
  final GameHelper helper;

  DeferredFlagReset(GameHelper parent)
  {
    this.helper = parent;
  }

  @Override
  public final void run()
  {
    this.helper.setFlag(false);
  }
}
