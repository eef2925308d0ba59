package com.normevo.games.basegameutils;

import android.app.Activity;

/**
 * Readable names for the codes that GameHelper reports; any other code stays a number.
 */
final class GameHelperUtils
{
  static String errorCodeToString(int errorCode) {
    return errorCode == 0 ? "NO_ERROR" : String.valueOf(errorCode); }

  static String activityResponseCodeToString(int responseCode) {
    switch (responseCode) {
      case Activity.RESULT_OK:
        return "RESULT_OK";
      case Activity.RESULT_CANCELED:
        return "RESULT_CANCELED";
      default:
        return String.valueOf(responseCode);
    }
  }
}
