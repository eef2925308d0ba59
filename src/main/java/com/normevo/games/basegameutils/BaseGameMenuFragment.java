/*
 * Menu fragment that inflates the menu layout, hands button clicks to its host context, and shows
 * either the sign-in or the sign-out button according to the last sign-in callback. It also sizes
 * every tagged menu button from the screen width.
 */
package com.normevo.games.basegameutils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

public final class BaseGameMenuFragment extends Fragment
  implements SignInListener
{
  private View rootView;
  /**
   * Starts false, so a new view shows the sign-in button until a success callback arrives.
   */
  private boolean signedIn = false;

  /**
   * The hidden button is INVISIBLE, so it keeps its space. Before onCreateView, rootView is null
   * and the exception is caught. The state is applied again when the view is created.
   */
  private void updateSignInButtons() {
    if (this.signedIn) {
      Log.w("SignIn", "onSignInSucceeded");
      try {
        this.rootView.findViewById(ViewIds.signInButtonId).setVisibility(View.INVISIBLE);
        this.rootView.findViewById(ViewIds.signOutButtonId).setVisibility(View.VISIBLE);
      } catch (Exception e) {
      }
    } else {
      Log.w("SignIn", "onSignInFailed");
      try {
        this.rootView.findViewById(ViewIds.signInButtonId).setVisibility(View.VISIBLE);
        this.rootView.findViewById(ViewIds.signOutButtonId).setVisibility(View.INVISIBLE);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final void onSignInSucceeded() {
    this.signedIn = true;
    updateSignInButtons();
  }

  @Override
  public final void onSignInFailed() {
    this.signedIn = false;
    updateSignInButtons();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(LayoutIds.menuLayoutId, container, false);
    Log.w("BaseGameMenuFragment", "onCreateView");
    View signInButton = this.rootView.findViewById(ViewIds.signInButtonId);
    // The context of container must implement View.OnClickListener, or the cast throws; a button
    // missing from the layout is skipped.
    if (signInButton != null)
      signInButton.setOnClickListener((View.OnClickListener)container.getContext());
    View signOutButton = this.rootView.findViewById(ViewIds.signOutButtonId);

    if (signOutButton != null)
      signOutButton.setOnClickListener((View.OnClickListener)container.getContext());
    updateSignInButtons();
    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
    int width = displaymetrics.widthPixels;
    // Buttons are 73% of the screen width and a quarter of that tall: for a width of 1080 pixels,
    // buttonx is 788 and buttony is 197, and the plain menubtn gets a top margin of 49.
    int buttonx = (int)(width * 0.73D);
    int buttony = (int)(buttonx * 0.25D);
    // Unlike the null checks above, this requires the sign-out button to exist and its parent to
    // be a RelativeLayout, whose children are the views scanned.
    RelativeLayout rl = (RelativeLayout)this.rootView.findViewById(ViewIds.signOutButtonId).getParent();
    for (int i = 0; i < rl.getChildCount(); i++) {
      View v = rl.getChildAt(i);
      // Every tag must be a String; any tag containing menubtn in any case, such as MenuBtn2, is
      // resized.
      if ((v.getTag() != null) &&
        (((String)v.getTag()).toLowerCase().contains("menubtn"))) {
        // Only a tag equal to menubtn, ignoring case, also gets the top margin; its other margins
        // are kept.
        if ("menubtn".equalsIgnoreCase((String)v.getTag())) {
          ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
          p.setMargins(p.leftMargin, (int)(buttony * 0.25D), p.rightMargin, p.bottomMargin);
          v.setLayoutParams(p);
        }

        // Edits the existing params in place. Every matched view must be a Button, and its text is
        // set to 11 points.
        v.getLayoutParams().height = buttony;
        v.getLayoutParams().width = buttonx;
        ((Button)v).setTextSize(TypedValue.COMPLEX_UNIT_PT, 11.0F);
      }
    }
    return this.rootView;
  }
}
