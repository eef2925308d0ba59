/*
 * Pairs a service error code with an optional activity result code, where -100 means no result
 * code; toString prints both through GameHelperUtils and omits the result code when it is -100.
 */
package com.normevo.games.basegameutils;

public final class SignInFailureReason
{
  int serviceErrorCode = 0;
  int activityResultCode = -100;

  public SignInFailureReason(int serviceErrorCode)
  {
    this(serviceErrorCode, -100);
  }

  public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
    this.serviceErrorCode = serviceErrorCode;
    this.activityResultCode = activityResultCode;
  }

  @Override
  public final String toString() {
    return "SignInFailureReason(serviceErrorCode:" + GameHelperUtils.errorCodeToString(this.serviceErrorCode) + (this.activityResultCode == -100 ? ")" : ",activityResultCode:" + GameHelperUtils.activityResponseCodeToString(this.activityResultCode) + ")");
  }
}
