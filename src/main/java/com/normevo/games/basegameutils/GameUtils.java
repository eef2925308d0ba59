/*
 * Public final class with no fields or methods.
 */
package com.normevo.games.basegameutils;

public final class GameUtils
{
}
