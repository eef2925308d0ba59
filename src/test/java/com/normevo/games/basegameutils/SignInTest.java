/*
 * Drives MainActivity through TestApp's helpers and checks both isSignedIn and the visibility of
 * the two sign-in buttons after each step. The cancel case reads the GameHelper log through
 * Robolectric's ShadowLog, clearing it first so the failure line is its first entry, and checks
 * that the cleared connect-on-start flag keeps onStart from signing in. The last test checks the
 * text of SignInFailureReason for a service code alone and for known and unknown activity result
 * codes.
 */
package com.normevo.games.basegameutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quavevo.children.arabicalpha.MainActivity;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Sign-in and sign-out from the main menu, through the games client's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static void assertSignedIn(MainActivity activity, boolean signedIn) {
        assertEquals(signedIn, activity.isSignedIn());
        assertEquals(signedIn ? View.INVISIBLE : View.VISIBLE, activity.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(signedIn ? View.VISIBLE : View.INVISIBLE, activity.findViewById(R.id.sign_out_button).getVisibility());
    }

    @Test
    public void signInThenSignOutSwitchTheButtons() {
        MainActivity activity = TestApp.start();
        assertSignedIn(activity, false);
        TestApp.tap(activity, R.id.sign_in_button);
        assertSignedIn(activity, true);
        TestApp.tap(activity, R.id.sign_out_button);
        assertSignedIn(activity, false);
    }

    @Test
    public void aCancelledSignInIsAFailureWithItsReason() {
        MainActivity activity = TestApp.start();
        TestApp.tap(activity, R.id.sign_in_button);
        // The tap left the client connected; it is disconnected here so the checks below see a
        // signed-out client.
        activity.gameHelper.apiClient.disconnect();
        ShadowLog.clear();
        // Cleared right before the result so the failure line is entry 0.
        activity.onActivityResult(GameHelper.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
        // Lets the flag reset that onActivityResult posts run before onStart is tried.
        TestApp.idle(0);
        assertSignedIn(activity, false);
        assertEquals("Sign-in failed: SignInFailureReason(serviceErrorCode:NO_ERROR,activityResultCode:RESULT_CANCELED)",
                ShadowLog.getLogsForTag("GameHelper").get(0).msg);
        // the player is no longer signed in when the app starts again
        activity.gameHelper.onStart(activity);
        assertFalse(activity.isSignedIn());
        // a result of another request is not the helper's
        activity.gameHelper.onActivityResult(1, Activity.RESULT_CANCELED);
        // Still one GameHelper entry: request code 1 is not RC_SIGN_IN, so the helper returns
        // without logging.
        assertTrue(ShadowLog.getLogsForTag("GameHelper").size() == 1);
    }

    @Test
    public void failureReasonNamesKnownCodesAndNumbersOthers() {
        assertEquals("SignInFailureReason(serviceErrorCode:7)", new SignInFailureReason(7).toString());
        assertEquals("SignInFailureReason(serviceErrorCode:NO_ERROR,activityResultCode:RESULT_OK)",
                new SignInFailureReason(0, Activity.RESULT_OK).toString());
        // 10004 has no name in GameHelperUtils, so it stays a number.
        assertEquals("SignInFailureReason(serviceErrorCode:NO_ERROR,activityResultCode:10004)",
                new SignInFailureReason(0, 10004).toString());
    }
}
