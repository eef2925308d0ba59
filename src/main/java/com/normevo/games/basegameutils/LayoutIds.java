package com.normevo.games.basegameutils;

public final class LayoutIds
{
  public static final int menuLayoutId;

  static
  {
    // Fixed resource id that BaseGameMenuFragment inflates. It must match the generated layout
    // resource.
    menuLayoutId = 2130903073;
  }
}
