/*
 * Robolectric tests of the word exam on a fixed 360 by 640 dp screen, so tile and holder
 * positions, and with them the centre-to-centre drags, are the same on every run. Setup stores a
 * purchase, opens exam 5 and waits 1 s. Each test then waits for the picture to fade out and the
 * tiles to slide in before it drags. Tiles tagged D plus a letter are dropped on holders tagged P,
 * one holder per letter of the fragment's word. Results are read from the dialog, the status bar
 * and the fragment's fields.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import static com.quavevo.children.arabicalpha.TestApp.drag;
import static com.quavevo.children.arabicalpha.TestApp.idle;
import static com.quavevo.children.arabicalpha.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.normevo.games.basegameutils.LeaderboardScore;
import com.quavevo.children.arabicalpha.MainActivity;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The word exam (exam 5): a picture fades in and out, then its word is spelt with letter tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WordExamTest {
    /**
     * Set anew before each test by openTheWordExam.
     */
    private MainActivity activity;
    private ReorderLetterFragment exam;

    @Before
    public void openTheWordExam() {
        activity = TestApp.start();
        TestApp.storePurchase(activity);
        exam = (ReorderLetterFragment) TestApp.openExam(activity, 5);
        idle(1000); // the picture has faded in and is held for 2.5 s
    }

    /** The container's views whose tags start with the prefix, in order. */
    private List<View> tagged(String prefix) {
        // Children of fl_container in child order; untagged views are skipped, and each tag is
        // tested by its string form.
        ViewGroup container = (ViewGroup) exam.rootView.findViewById(R.id.fl_container);
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < container.getChildCount(); i++) {
            Object tag = container.getChildAt(i).getTag();
            if (tag != null && tag.toString().startsWith(prefix)) {
                views.add(container.getChildAt(i));
            }
        }
        return views;
    }

    /** Puts on each place holder a tile whose letter is, or is not, the word's letter there. */
    private void spell(boolean right) {
        List<View> places = tagged("P");
        List<View> tiles = tagged("D");
        // One holder per letter of the word, and holder i takes letter i.
        assertEquals(exam.word.length(), places.size());
        for (int i = 0; i < places.size(); i++) {
            String letter = exam.word.substring(i, i + 1);
            for (View tile : tiles) {
                // Tags are compared as whole strings. A right spelling picks the tile tagged D
                // plus the letter, and a wrong one picks the first tile that is not.
                if (tile.getTag().equals("D" + letter) == right) {
                    // Removed before the drag so each tile is used once even when a letter
                    // repeats. The break leaves the loop at once, before the changed list is
                    // iterated again.
                    tiles.remove(tile);
                    drag(exam.rootView, tile, places.get(i));
                    break;
                }
            }
        }
    }

    @Test
    public void spellingTheWordPassesTheLevelAndNextShowsANewWord() {
        // At 1 s only the picture is shown, with no tiles yet.
        assertEquals(0, tagged("D").size());
        idle(3800); // the picture fades out, then the tiles slide in
        // Twelve tiles must be on the board once the slide-in ends.
        assertEquals(12, tagged("D").size());
        spell(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level 1 finished", text(dialog.findViewById(R.id.txtFinishedLevelNum)));
        // spelt 5.3 to 5.8 s after the exam opened, so 5 / seconds of 6200 lies in 5300..6000
        assertTrue(exam.score > 5300 && exam.score < 6000);
        assertEquals("Your score is " + exam.score, text(dialog.findViewById(R.id.txtScoreIs)));
        assertEquals("" + exam.score, text(exam.rootView.findViewById(R.id.sbScoreData)));
        LeaderboardScore achievement = exam.dataModel.getAchievement();
        assertEquals(1, achievement.getPassedLevel());
        assertEquals(0, achievement.getCollection());

        dialog.findViewById(R.id.btnNext).performClick();
        // Next starts a new level; the wait lets the new picture pass and the tiles arrive.
        idle(4500);
        // level counts from 0, so 1 is the second level.
        assertEquals(1, exam.level);
        assertEquals(12, tagged("D").size());
        // Clearing the board for the new word must keep the status bar.
        assertNotNull(exam.rootView.findViewById(R.id.statusBarLL));
    }

    @Test
    public void wrongSpellingsCostLivesUntilTheLevelIsLost() {
        // The tiles must be in place by 4.5 s after opening so they can be dragged.
        idle(3500);
        spell(false);
        // A wholly wrong spelling leaves 2 steps and no dialog.
        assertEquals("2", text(exam.rootView.findViewById(R.id.sbStepsData)));
        assertNull(ShadowDialog.getLatestDialog());
        // The first tile is dropped twice onto the first holder, and each drop costs a step, 2 to
        // 0.
        View tile = tagged("D").get(0);
        drag(exam.rootView, tile, tagged("P").get(0));
        drag(exam.rootView, tile, tagged("P").get(0));
        assertEquals("0", text(exam.rootView.findViewById(R.id.sbStepsData)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A lost level offers no Next, so End is the only way on.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNext).getVisibility());

        dialog.findViewById(R.id.btnEnd).performClick();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExamsMenuFragment);
    }
}
