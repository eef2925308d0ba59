/*
 * Builds the exams menu: five buttons sized from the screen width, with the second to fifth opened
 * or locked from a list of GameHolder entries. onCreateView inflates the layout, sizes ach_1 to
 * ach_5 and calls populateButtons. setAchievements can supply the list before or after the view
 * exists. List entries 0 to 3 each decide one of the buttons ach_2 to ach_5, based on the purchase
 * state or the entry's achievement.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;
import com.normevo.games.basegameutils.LeaderboardScore;

import inapppurchase.util.BaseAppActivity;

import java.util.List;

public final class ExamsMenuFragment extends Fragment {
    private View rootView;
    /**
     * Raw list whose entries are cast to GameHolder, one per lockable button in order. It is null
     * until setAchievements runs.
     */
    private List achievements;

    /**
     * Width and height are written straight into the button's layout params in pixels, and the
     * text size is set to 14 points.
     */
    private void setButtonSize(int pixelsize, int heightSize, Button button) {
        button.getLayoutParams().height = heightSize;
        button.getLayoutParams().width = pixelsize;
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14f);
    }

    /**
     * An open button is clickable and shows the normal background with the given label. A locked
     * one is unclickable and shows the lock drawable with empty text.
     */
    private void updateAchievementButton(int achievementIndex, int buttonResourceId, String string) {
        GameHolder holder = (GameHolder) this.achievements.get(achievementIndex);
        LeaderboardScore achievement = holder.getAchievement();
        // The achievement counts as unlocked only when getCollection() returns 0.
        boolean isLoadedAchievment = achievement.getCollection() == 0;
        Log.i("CHECK_UNLOCK", "achivement id =" + achievement.getDisplayRank() + " unblocked=" + isLoadedAchievment);
        Button currentButton = (Button) rootView.findViewById(buttonResourceId);
        // the first button is always open; the others need a purchase or an unlocked achievement
        if (BaseAppActivity.isPurchased(getActivity()) || isLoadedAchievment || buttonResourceId == R.id.ach_1) {

            currentButton.setClickable(true);
            currentButton.setBackgroundResource(R.drawable.button_bg_1);
            currentButton.setText(string);

        } else {

            currentButton.setClickable(false);
            currentButton.setBackgroundResource(R.drawable.lock_icon_50px);
            currentButton.setText("");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.w("ExamsMenuFragment", "onCreateView");
        this.rootView = inflater.inflate(R.layout.exam_fragment_mainmenu, container, false);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Each side is 80% of the screen width split over three columns, then scaled by 0.66. For
        // example, 1080 px gives 1080 * 0.8 / 3 * 0.66 = 190.08, which is truncated to 190 px.
        int pixelsWidth = (int) (width * 0.80D / 3.0D * 0.66D);
        int pixelsHeight = pixelsWidth;
        Button currentButton = (Button) this.rootView.findViewById(R.id.ach_1);
        this.setButtonSize(pixelsWidth, pixelsHeight, currentButton);
        currentButton = (Button) this.rootView.findViewById(R.id.ach_2);
        this.setButtonSize(pixelsWidth, pixelsHeight, currentButton);
        currentButton = (Button) this.rootView.findViewById(R.id.ach_3);
        this.setButtonSize(pixelsWidth, pixelsHeight, currentButton);
        currentButton = (Button) this.rootView.findViewById(R.id.ach_4);
        this.setButtonSize(pixelsWidth, pixelsHeight, currentButton);
        currentButton = (Button) this.rootView.findViewById(R.id.ach_5);
        this.setButtonSize(pixelsWidth, pixelsHeight, currentButton);
        this.populateButtons();
        return this.rootView;
    }

    
    public final void populateButtons() {
        // With a null or empty list the buttons keep the size and state they already have.
        if (achievements == null || achievements.isEmpty()) {
            return;
        }

        // The list needs at least four entries, because get throws for a shorter list.
        updateAchievementButton(0 , R.id.ach_2, "2");
        updateAchievementButton(1 , R.id.ach_3, "3");
        updateAchievementButton(2 , R.id.ach_4, "4");
        updateAchievementButton(3 , R.id.ach_5, "5");

    }
    /**
     * Stores the list and refreshes the buttons right away only when isAdded() is true. Otherwise
     * onCreateView applies the list later.
     */
    public final void setAchievements(List achievement) {

        achievements = achievement;
        if (isAdded()) {

            populateButtons();
        }

    }
}
