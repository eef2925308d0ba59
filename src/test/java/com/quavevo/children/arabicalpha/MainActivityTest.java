/*
 * Robolectric tests of the app's entry screens: each test starts MainActivity through TestApp,
 * taps buttons and inspects the views that result. The purchase flag lives in shared preferences.
 * Tests that call TestApp.storePurchase before opening a screen see every exam unlocked and a
 * letters screen without ads. The letters screen is reached by taking the Intent that MainActivity
 * recorded as started and building ShowImage from it, because Robolectric records started
 * activities rather than launching them.
 */
package com.quavevo.children.arabicalpha;

import static com.quavevo.children.arabicalpha.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.normevo.games.basegameutils.LeaderboardScore;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;
import com.quavevo.children.arabicalpha.exams.screens.ExamsMenuFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu, the exams menu with its locks, and the letters screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Button ids of exams 1 to 5 in order, so index i is exam i + 1; the purchase test relies on
     * this when it expects index 2 to be labelled "3".
     */
    private static final int[] EXAMS = { R.id.ach_1, R.id.ach_2, R.id.ach_3, R.id.ach_4, R.id.ach_5 };

    @Test
    public void startsOnTheMainMenu() {
        MainActivity activity = TestApp.start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLetters).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnExams).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_button).getVisibility());
        // Sign-out must be INVISIBLE rather than GONE, so this check fails if the button is taken
        // out of the layout instead of hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sign_out_button).getVisibility());
    }

    @Test
    public void unpaidOnlyTheFirstExamIsOpen() {
        MainActivity activity = TestApp.start();
        TestApp.tap(activity, R.id.btnExams);
        // Tapping Exams swaps the fragment held in R.id.container; no new activity is started.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExamsMenuFragment);
        assertTrue(activity.findViewById(R.id.ach_1).isClickable());
        for (int i = 1; i < EXAMS.length; i++) {
            assertFalse(activity.findViewById(EXAMS[i]).isClickable());
            // A locked exam shows an empty label instead of its number, and without a purchase
            // exams 2 to 5 (indices 1 to 4) must all be locked.
            assertEquals("", text(activity.findViewById(EXAMS[i])));
        }
    }

    @Test
    public void withAPurchaseEveryExamIsOpen() {
        MainActivity activity = TestApp.start();
        // Stored before Exams is tapped, so the menu built by that tap sees the purchase.
        TestApp.storePurchase(activity);
        TestApp.tap(activity, R.id.btnExams);
        for (int i = 0; i < EXAMS.length; i++) {
            assertTrue(activity.findViewById(EXAMS[i]).isClickable());
            assertEquals("" + (i + 1), text(activity.findViewById(EXAMS[i])));
        }
    }

    @Test
    public void theFifthExamOpensWithTheFourthExamsAchievement() {
        MainActivity activity = TestApp.start();
        // Five fresh achievements, one per exam, are handed to a menu built by hand, so the test
        // sets their state without playing any exam.
        ArrayList<GameHolder> achievements = new ArrayList<GameHolder>();
        for (int i = 0; i < EXAMS.length; i++) {
            achievements.add(new GameHolder(new LeaderboardScore()));
        }
        // Only the fourth exam's achievement (index 3) gets collection 0, and the test expects
        // exam 5 to open while exam 4 stays locked, so the lock on exam n + 1 follows exam n's
        // achievement.
        achievements.get(3).getAchievement().setCollection(0);
        ExamsMenuFragment examsMenu = new ExamsMenuFragment();
        examsMenu.setAchievements(achievements);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, examsMenu).commit();
        // Runs pending main-looper work so that the committed transaction has taken effect before
        // views are looked up.
        TestApp.idle(0);
        assertTrue(activity.findViewById(R.id.ach_5).isClickable());
        assertFalse(activity.findViewById(R.id.ach_4).isClickable());
    }

    /**
     * Taps Letters and checks that the recorded Intent targets ShowImage. It then builds that
     * activity through its full setup from the same Intent, so the activity receives what
     * MainActivity put into it.
     */
    private static ShowImage openLetters(MainActivity activity) {
        TestApp.tap(activity, R.id.btnLetters);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShowImage.class, intent).setup().get();
    }

    @Test
    public void lettersScreenShowsEachTappedLetterWithAds() {
        ShowImage letters = openLetters(TestApp.start());
        ListView list = (ListView) letters.findViewById(R.id.letterList);
        // The adapter must list 28 letters; positions 1 and 27 below sample the second row and the
        // last.
        assertEquals(28, list.getAdapter().getCount());
        for (int i : new int[] { 1, 27 }) {
            Letter letter = AlphabetData.getInstance().getLetter(i);
            // Position and id are both i, so list row i must show AlphabetData letter i.
            list.performItemClick(null, i, i);
            assertEquals(letter.getGlyph(), text(letters.findViewById(R.id.letterGlyph)));
            assertEquals(letter.getWord(), text(letters.findViewById(R.id.letterWord)));
            BitmapDrawable picture = (BitmapDrawable) ((ImageView) letters.findViewById(R.id.letterPicture)).getDrawable();
            assertEquals(120, picture.getBitmap().getWidth());
        }
        assertEquals(View.VISIBLE, letters.findViewById(R.id.adView).getVisibility());
        // interstitialAd is read straight from the activity; without a purchase it must have been
        // asked to show by the end.
        assertTrue(letters.interstitialAd.isShown());
    }

    @Test
    public void withAPurchaseTheLettersScreenHasNoAds() {
        MainActivity activity = TestApp.start();
        TestApp.storePurchase(activity);
        ShowImage letters = openLetters(activity);
        assertEquals(View.GONE, letters.findViewById(R.id.adView).getVisibility());
        // With a purchase the banner is GONE and the interstitial field stays null, but the letter
        // list must still be built.
        assertNull(letters.interstitialAd);
        assertNotNull(letters.findViewById(R.id.letterList));
    }
}
