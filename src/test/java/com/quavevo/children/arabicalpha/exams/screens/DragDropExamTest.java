/*
 * Robolectric tests of the two drag-and-drop exams and of the board-clearing helpers they use.
 * Each test starts MainActivity with a stored purchase, so every exam is open. It then opens an
 * exam through TestApp, waits for the slide-in and drags tiles centre to centre onto place
 * holders. Tiles and holders are found by tag in fl_container: "D" or "P" followed by a letter, so
 * tile DX belongs on holder PX. Results are read from the level dialog, the status bar views and
 * the fragment's level controller.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import static com.quavevo.children.arabicalpha.TestApp.drag;
import static com.quavevo.children.arabicalpha.TestApp.idle;
import static com.quavevo.children.arabicalpha.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normevo.games.basegameutils.LeaderboardScore;
import com.quavevo.children.arabicalpha.MainActivity;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The two letter drag-drop exams: reorder the letters (exam 3), match small and capital (exam 4). */
@RunWith(RobolectricTestRunner.class)
public class DragDropExamTest {
    /**
     * Set anew before each test by startUnlocked.
     */
    private MainActivity activity;

    @Before
    public void startUnlocked() {
        activity = TestApp.start();
        TestApp.storePurchase(activity);
    }

    /**
     * The result is cast to DragDropFragment, so only exams 3 and 4 may be opened through this
     * helper.
     */
    private DragDropFragment open(int exam) {
        DragDropFragment fragment = (DragDropFragment) TestApp.openExam(activity, exam);
        idle(1200); // the tiles slide in
        return fragment;
    }

    /** The view of the container whose tag is the given one. */
    private static View tagged(DragDropFragment fragment, String tag) {
        // Looks only at direct children of fl_container and returns the first match, so a tag must
        // be unique there.
        ViewGroup container = (ViewGroup) fragment.rootView.findViewById(R.id.fl_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (tag.equals(container.getChildAt(i).getTag())) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no view tagged " + tag);
    }

    @Test
    public void reorderRightAnswerPassesThePageAndNextShowsTheNextPage() {
        DragDropFragment fragment = open(3);
        // Exam 3 labels its first holder with a number, while exam 4 labels it with the small
        // letter.
        assertEquals("1", text(tagged(fragment, "PA")));
        for (String letter : new String[] { "A", "B", "C", "D", "E" }) {
            // Each tile A to E goes onto its matching holder, one drag each.
            drag(fragment.rootView, tagged(fragment, "D" + letter), tagged(fragment, "P" + letter));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level 1 finished", text(dialog.findViewById(R.id.txtFinishedLevelNum)));
        // The dialog's score must equal the score shown in the status bar on the next line.
        assertEquals("Your score is 18600", text(dialog.findViewById(R.id.txtScoreIs)));
        assertEquals("18600", text(fragment.rootView.findViewById(R.id.sbScoreData)));
        LeaderboardScore achievement = fragment.levelController.getAchievement();
        // A pass sets the passed level to 1 and leaves collection at 0, the state the exams menu
        // test uses to open the following exam.
        assertEquals(1, achievement.getPassedLevel());
        assertEquals(0, achievement.getCollection());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnNext).getVisibility());

        // Next must close the dialog and lay out the next page in the same fragment, not reopen
        // the exam.
        dialog.findViewById(R.id.btnNext).performClick();
        idle(1200);
        assertFalse(dialog.isShowing());
        // the next page holds F..J, and the status bar is kept
        assertNotNull(tagged(fragment, "DF"));
        assertNotNull(tagged(fragment, "PJ"));
        // The step count must stay at 3 after a page with no wrong drops.
        assertEquals("3", text(fragment.rootView.findViewById(R.id.sbStepsData)));
        // dragTiles must hold only the new page's five tiles, so the previous page's tiles are
        // dropped from it.
        assertEquals(5, fragment.dragTiles.size());
    }

    @Test
    public void smallCapitalWrongAnswersCostStepsUntilTheLevelIsLost() {
        DragDropFragment fragment = open(4);
        assertEquals("a", text(tagged(fragment, "PA")));
        String[] letters = { "A", "B", "C", "D", "E" };
        for (int i = 0; i < letters.length; i++) {
            // Tile i goes onto holder i + 1 modulo 5, for example DE onto PA, so all five drops
            // are wrong.
            drag(fragment.rootView, tagged(fragment, "D" + letters[i]), tagged(fragment, "P" + letters[(i + 1) % 5]));
        }
        // Five wrong drops while tiles are still off their holders take the steps only to 2, with
        // no dialog yet.
        assertEquals("2", text(fragment.rootView.findViewById(R.id.sbStepsData)));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // dropping a tile again where it lies, with every tile on a place holder, is one more wrong answer
        View tile = tagged(fragment, "DA");
        drag(fragment.rootView, tile, tile);
        drag(fragment.rootView, tile, tile);
        // Each of the two drops of DA onto itself costs a step, 2 to 1 to 0.
        assertEquals("0", text(fragment.rootView.findViewById(R.id.sbStepsData)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A lost level hides Next, leaving only End.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNext).getVisibility());
        // A loss sets collection to 1, against the 0 a pass leaves.
        assertEquals(1, fragment.levelController.getAchievement().getCollection());

        dialog.findViewById(R.id.btnEnd).performClick();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExamsMenuFragment);
    }

    /** Both drag-drop boards are cleared down to the status bar, wherever it stands among the tiles. */
    @Test
    public void clearingABoardKeepsOnlyTheStatusBar() {
        // The same four-view board is built and then cleared once by each helper.
        for (boolean wordExam : new boolean[] { false, true }) {
            FrameLayout board = new FrameLayout(activity);
            View statusBar = new TextView(activity);
            statusBar.setId(R.id.statusBarLL);
            board.addView(new TextView(activity));
            board.addView(new TextView(activity));
            // The status bar is the third of four children, so a helper must find it wherever it
            // stands rather than by position.
            board.addView(statusBar);
            board.addView(new TextView(activity));
            if (wordExam) {
                ReorderLetterFragment.removeTiles(board);
            } else {
                DragDropFragment.clearBoard(board);
            }
            assertEquals(1, board.getChildCount());
            assertSame(statusBar, board.getChildAt(0));
        }
    }
}
