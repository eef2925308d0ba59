/*
 * Robolectric tests of the two quiz exams and of how AlphabetData reads stored settings. The
 * answer helper finds the asked letter through the fragment's letterIndex. It then taps the button
 * whose text matches that letter's glyph, or the first one that does not. Tests play a level of
 * five questions to its dialog, check the achievement's collection (0 after a pass, 1 after a
 * loss) and where Next leads. ShadowMediaPlayer hooks count sound starts and collect the players.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import static com.quavevo.children.arabicalpha.TestApp.idle;
import static com.quavevo.children.arabicalpha.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normevo.games.basegameutils.LeaderboardScore;
import com.quavevo.children.arabicalpha.AlphabetData;
import com.quavevo.children.arabicalpha.MainActivity;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.TestApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The quizzes: what is the first letter (exam 1), which letter is pronounced (exam 2). */
@RunWith(RobolectricTestRunner.class)
public class QuizExamTest {
    /**
     * Ids of the three answer buttons; answer() taps the first one that fits.
     */
    private static final int[] ANSWERS = { R.id.answer1, R.id.answer2, R.id.answer3 };

    /** Taps the answer button that holds the asked letter, or another one. */
    private static void answer(QuizFragment quiz, boolean right) {
        // letterIndex indexes AlphabetData, so this glyph is the text of the right answer.
        String asked = AlphabetData.getInstance().getLetter(quiz.letterIndex).getGlyph();
        for (int id : ANSWERS) {
            View button = quiz.rootView.findViewById(id);
            // Comparing the match with right selects a matching button when right is true and a
            // non-matching one when it is false.
            if (text(button).equals(asked) == right) {
                button.performClick();
                idle(0);
                return;
            }
        }
        // Reached only when no button fits, for example when right is true and no button holds the
        // glyph.
        throw new AssertionError("no such answer");
    }

    /**
     * LettersResults gains one child per answered question, so a new level should start it empty.
     */
    private static int results(QuizFragment quiz) {
        return ((LinearLayout) quiz.rootView.findViewById(R.id.LettersResults)).getChildCount();
    }

    @Test
    public void firstLetterLevelAllRightIsPassedAndNextGoesOn() {
        MainActivity activity = TestApp.start();
        QuizFragment quiz = (QuizFragment) TestApp.openExam(activity, 1);
        assertEquals("What is the first letter?", text(quiz.rootView.findViewById(R.id.quizTitle)));
        assertNotNull(((ImageView) quiz.rootView.findViewById(R.id.wordImage)).getDrawable());
        for (int i = 0; i < 5; i++) {
            // Level 1 asks letters 0 to 4 in order.
            assertEquals(i, quiz.letterIndex);
            answer(quiz, true);
        }
        assertEquals(5, results(quiz));
        assertEquals("Right: 5 of 5, score: 5", text(quiz.rootView.findViewById(R.id.quizProgress)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level 1 finished", text(dialog.findViewById(R.id.txtFinishedLevelNum)));
        LeaderboardScore achievement = quiz.levelController.getAchievement();
        assertEquals(0, achievement.getCollection());

        dialog.findViewById(R.id.btnNext).performClick();
        idle(0);
        // After a pass, Next moves on to letter 5 with an empty results row.
        assertEquals(5, quiz.letterIndex);
        assertEquals(0, results(quiz));
        for (int i = 0; i < 5; i++) {
            answer(quiz, true);
        }
        // The achievement fetched before Next is read again here, so the controller updates the
        // same object in place.
        assertEquals(1, achievement.getPassedLevel());

        // End goes back to the exams menu, where the second exam is now open and the others not
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnd).performClick();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExamsMenuFragment);
        assertTrue(activity.findViewById(R.id.ach_2).isClickable());
        for (int id : new int[] { R.id.ach_3, R.id.ach_4, R.id.ach_5 }) {
            assertFalse(activity.findViewById(id).isClickable());
        }
    }

    @Test
    public void aWrongAnswerFailsTheLevelAndNextRepeatsIt() {
        MainActivity activity = TestApp.start();
        QuizFragment quiz = (QuizFragment) TestApp.openExam(activity, 1);
        // One wrong answer and then four right: the level still runs to five questions instead of
        // stopping at the mistake.
        answer(quiz, false);
        for (int i = 0; i < 4; i++) {
            answer(quiz, true);
        }
        assertEquals("Right: 4 of 5, score: 4", text(quiz.rootView.findViewById(R.id.quizProgress)));
        // One wrong answer out of five is enough to fail the level, so collection is 1.
        assertEquals(1, quiz.levelController.getAchievement().getCollection());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        idle(0);
        // After a loss, Next repeats the level from letter 0.
        assertEquals(0, quiz.letterIndex);
        assertEquals(0, results(quiz));
    }

    @Test
    public void pronouncedLetterPlaysItsNameAndReplaysOnlyWhenDone() {
        MainActivity activity = TestApp.start();
        AtomicInteger started = new AtomicInteger();
        // Replaces the 400 ms provider that TestApp.start set. Every sound now lasts 2000 ms, and
        // each media lookup is counted as one start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            started.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Keeps every player's shadow in creation order, so players.get(0) is the player of the
        // first name.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        LetterPronouncedExamFragment quiz = (LetterPronouncedExamFragment) TestApp.openExam(activity, 2);
        View replay = quiz.rootView.findViewById(R.id.playSoundAgain);
        // This quiz hides the word picture and offers the replay button instead.
        assertEquals(View.INVISIBLE, quiz.rootView.findViewById(R.id.wordImage).getVisibility());
        assertEquals(View.VISIBLE, replay.getVisibility());
        // Opening the exam plays the name once, and readyToPlay stays false while it plays.
        assertEquals(1, started.get());
        assertFalse(quiz.readyToPlay);

        // A replay tap while the name is still playing is ignored, so the count stays at 1.
        replay.performClick();
        assertEquals(1, started.get());
        idle(2000); // the name has been played
        assertTrue(quiz.readyToPlay);
        replay.performClick();
        idle(0);
        // Once playing has finished, a tap starts a second play and clears readyToPlay again.
        assertEquals(2, started.get());
        assertFalse(quiz.readyToPlay);
        // the player of the name played before is released
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void alphabetDataReadsTheStoredLanguageAndNameVolume() {
        // MainActivity is a Context, so the activity itself supplies the preferences.
        Context context = TestApp.start();
        AlphabetData alphabet = AlphabetData.getInstance();
        // AlphabetData is one shared instance, so finally writes "ar" and 3 back for the tests
        // that run after this one.
        try {
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                    .putString("language", "en").putLong("nameVolume", 1).commit();
            alphabet.setContext(context);
            assertEquals("en", alphabet.language);
            assertEquals(1, alphabet.nameVolume);
            // a volume stored in another type is not read
            context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("nameVolume", 2).commit();
            alphabet.setContext(context);
            // After the int write, the value read stays 1, so setContext did not take the int.
            assertEquals(1, alphabet.nameVolume);
        } finally {
            alphabet.language = "ar";
            alphabet.nameVolume = 3;
        }
    }
}
