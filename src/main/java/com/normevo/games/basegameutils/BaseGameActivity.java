/*
 * Base activity that creates a GameHelper in onCreate from clientFlags and debugLogEnabled,
 * forwards start, stop and activity results to it, and wraps its sign-in, sign-out, client and
 * dialog calls for subclasses. Every wrapper dereferences gameHelper, so none of them may run
 * before onCreate unless a helper was assigned earlier.
 */
package com.normevo.games.basegameutils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends FragmentActivity implements SignInListener
{
  public GameHelper gameHelper;
  protected int clientFlags;
  protected boolean debugLogEnabled;

  protected BaseGameActivity()
  {
    this(1);
    this.debugLogEnabled = true;
  }

  protected BaseGameActivity(int clientsToUse)
  {
    this.clientFlags = 1;
    // clientsToUse replaces the default of 1 and is read once, when onCreate builds the helper.
    this.debugLogEnabled = true; this.clientFlags = clientsToUse;
  }

  protected final void showSimpleDialog(String message) {
    GameHelper helper = this.gameHelper;
    Dialog dialog;
    // Without a current activity, the error is logged and no dialog is shown.
    if (helper.currentActivity == null) {
      GameHelper.logError("*** makeSimpleDialog failed: no current Activity!");
      dialog = null;
    } else {
      dialog = GameHelper.makeSimpleDialog(helper.currentActivity, message);
    }
    if (dialog != null)
      dialog.show();
  }

  protected final GoogleApiClient getApiClient() {
    return this.gameHelper.getApiClient(); }

  protected final boolean isSignedIn() {
    GameHelper helper = this.gameHelper;
    return helper.apiClient != null && helper.apiClient.isConnected(); }

  public final void signIn() {
    this.gameHelper.signIn(); }

  protected final void signOut() {
    this.gameHelper.signOut(); }

  @Override
  protected void onActivityResult(int requestCode, int responseCode, Intent intent)
  {
    super.onActivityResult(requestCode, responseCode, intent);
    this.gameHelper.onActivityResult(requestCode, responseCode);
  }

  @Override
  protected void onCreate(Bundle b)
  {
    super.onCreate(b);
    if (this.gameHelper == null)
    {
      this.gameHelper = new GameHelper(this, this.clientFlags);
      this.gameHelper.debugLog = this.debugLogEnabled;
      if (this.gameHelper.debugLog)
        this.gameHelper.logDebug("Debug log enabled.");
    }
    // setup runs on every onCreate, even when the helper already existed.
    this.gameHelper.setup(this);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    this.gameHelper.onStart(this);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // The helper is stopped only when the activity is finishing, not on an ordinary stop.
    if (isFinishing())
      this.gameHelper.onStop();
  }
}
