package com.normevo.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connects the games client for BaseGameActivity and tells its SignInListener how sign-in went.
 */
public final class GameHelper
{
  /** The request code of the sign-in screen whose result onActivityResult takes. */
  public static final int RC_SIGN_IN = 9001;
  static final String TAG = "GameHelper";

  public Activity currentActivity;
  public GoogleApiClient apiClient;
  public boolean debugLog;
  private SignInListener listener;
  /** Set while the player wants to be signed in, so that onStart connects again. */
  private boolean connectOnStart;

  /** The stand-in client serves every client flag alike. */
  public GameHelper(Activity activity, int clientFlags)
  {
    this.currentActivity = activity;
  }

  static void logError(String message) {
    Log.e(TAG, message); }

  static Dialog makeSimpleDialog(Activity activity, String text) {
    return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create(); }

  void logDebug(String message) {
    if (this.debugLog)
      Log.d(TAG, message); }

  public GoogleApiClient getApiClient() {
    return this.apiClient; }

  public void setup(SignInListener listener)
  {
    this.listener = listener;
    if (this.apiClient == null)
      this.apiClient = new GoogleApiClient();
  }

  public void onStart(Activity activity)
  {
    this.currentActivity = activity;
    if (this.connectOnStart)
      connect();
  }

  public void onStop()
  {
    if (this.apiClient.isConnected())
      this.apiClient.disconnect();
    this.currentActivity = null;
  }

  public void signIn()
  {
    setFlag(true);
    connect();
  }

  public void signOut()
  {
    setFlag(false);
    if (this.apiClient.isConnected())
      this.apiClient.disconnect();
    logDebug("Signed out.");
    this.listener.onSignInFailed();
  }

  /** A result other than OK for the sign-in request is a failed sign-in. */
  public void onActivityResult(int requestCode, int responseCode)
  {
    if (requestCode != RC_SIGN_IN)
      return;
    if (responseCode == Activity.RESULT_OK) {
      connect();
      return;
    }
    logError("Sign-in failed: " + new SignInFailureReason(0, responseCode));
    // Cleared once the callbacks now running are done, so a later start does not sign in again.
    new Handler(Looper.getMainLooper()).post(new DeferredFlagReset(this));
    this.listener.onSignInFailed();
  }

  void setFlag(boolean connectOnStart) {
    this.connectOnStart = connectOnStart; }

  private void connect()
  {
    logDebug("Connecting client.");
    this.apiClient.connect();
    if (this.apiClient.isConnected())
      this.listener.onSignInSucceeded();
  }
}
