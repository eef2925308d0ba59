package com.normevo.games.basegameutils;

public final class LayoutIds
{
  public static final int menuLayoutId;

  static
  {
    // The layout that BaseGameMenuFragment inflates
    menuLayoutId = R.layout.fragment_mainmenu;
  }
}
