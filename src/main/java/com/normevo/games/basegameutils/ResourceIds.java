/*
 * Four fixed integer ids, assigned once in a static initializer and exposed as public constants.
 */
package com.normevo.games.basegameutils;

public final class ResourceIds
{
  public static final int firstResourceId;
  public static final int secondResourceId;
  public static final int thirdResourceId;
  public static final int fourthResourceId;

  static
  {
    firstResourceId = 2131099771;
    secondResourceId = 2131099772;
    thirdResourceId = 2131099773;
    fourthResourceId = 2131099774;
  }
}
