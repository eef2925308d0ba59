/*
 * Subclasses set titleId and descriptionId before the view is created and may override
 * onLetterShown; onCreateView reads the level and letter case from the arguments and calls
 * setupLevel. Each answer button gets an AnswerClickListener, and the quiz moves through
 * checkAnswer, onAnswerCorrect or onAnswerWrong, then onAnswered, which counts remainingCount down
 * and shows the next letter. showLevelDialog records a fully right level in the shared GameHolder,
 * reports the score to the ExamActionCallback and offers next, retry and end.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavevo.children.arabicalpha.AlphabetData;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.ShowImage;
import com.quavevo.children.arabicalpha.exams.events.SoundPlayer;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A quiz of the alphabet's letters: for each letter of the level the child taps, among other
 * letters, the one that is asked for. The five levels split the 28 letters in turn.
 */
public abstract class QuizFragment extends Fragment {
    /**
     * Three buttons per letter; the letter asked for is put at one of these three places.
     */
    private static final int[] ANSWER_IDS = { R.id.answer1, R.id.answer2, R.id.answer3 };
    private static final int RIGHT_COLOUR = 0xFF2E7D32;
    private static final int WRONG_COLOUR = 0xFFC62828;

    /**
     * Kept so later steps and the dialog listeners reach the views after onCreateView.
     */
    View rootView;
    protected int titleId;
    protected int descriptionId;

    /**
     * Index of the current level, 0..4
     */
    int levelNumber;
    String letterCase;
    /**
     * Letters of this level not answered yet, and those answered right
     */
    int remainingCount;
    int lettersDone;
    /**
     * Index in AlphabetData of the letter asked for
     */
    protected int letterIndex;
    /**
     * Right answers since onCreateView; setupLevel resets lettersDone but not this, so it keeps
     * counting across levels.
     */
    protected int score;

    /**
     * MainActivity sets both before showing the fragment; showLevelDialog uses both.
     */
    ExamActionCallback scoreListener;
    GameHolder levelController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.exam_quiz, container, false);
        ((TextView) rootView.findViewById(R.id.quizTitle)).setText(titleId);
        ((TextView) rootView.findViewById(R.id.quizDescription)).setText(descriptionId);
        for (int answerId : ANSWER_IDS) {
            rootView.findViewById(answerId).setOnClickListener(new AnswerClickListener(this));
        }
        AlphabetData.getInstance().setContext(getActivity());
        // MainActivity always puts level 0 and "Capital" here.
        Integer levelNum = (Integer) getArguments().get("level");
        String lettersType = (String) getArguments().get("lettersType");
        score = 0;
        setupLevel(levelNum, lettersType);
        return rootView;
    }

    /**
     * Five letters a level, eight on the last one.
     */
    final int lettersPerLevel() {
        // Levels 0..3 cover letters 0-19 and level 4 covers 20-27, so each of the 28 letters is
        // asked once over the five levels.
        return levelNumber == 4 ? 8 : 5;
    }

    public final void setupLevel(int level, String letterCase) {
        levelNumber = level;
        this.letterCase = letterCase;
        lettersDone = 0;
        // Set before showLetter, which derives the letter's index from it.
        remainingCount = lettersPerLevel();
        updateProgress();
        showLetter();
    }

    private void showLetter() {
        // The next letter of the level: level 2 with 5 letters and 3 remaining gives 2*5 + 5 - 3 =
        // 12.
        letterIndex = levelNumber * 5 + lettersPerLevel() - remainingCount;
        AlphabetData alphabet = AlphabetData.getInstance();
        ArrayList<Integer> choices = new ArrayList<Integer>();
        // All 27 other letters, shuffled, so the two wrong buttons show two random letters that
        // differ from each other.
        for (int i = 0; i < 28; i++) {
            if (i != letterIndex) {
                choices.add(i);
            }
        }
        Collections.shuffle(choices);
        // The target goes in at a random place 0..2 and shifts the rest, so the first three
        // entries hold it exactly once, as it was left out above.
        choices.add(new Random().nextInt(ANSWER_IDS.length), letterIndex);
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            ((Button) rootView.findViewById(ANSWER_IDS[i])).setText(alphabet.getLetter(choices.get(i)).getGlyph());
        }
        onLetterShown();
    }

    /**
     * Shows the picture of the letter's word.
     */
    protected void onLetterShown() {
        ShowImage.showPicture((ImageView) rootView.findViewById(R.id.wordImage), AlphabetData.getInstance().getLetter(letterIndex));
    }

    final boolean checkAnswer(View answer) {
        // Matches by glyph text, so it relies on no two letters sharing a glyph.
        return ((Button) answer).getText().toString().equals(AlphabetData.getInstance().getLetter(letterIndex).getGlyph());
    }

    final void onAnswerCorrect() {
        lettersDone++;
        score++;
        onAnswered("right", RIGHT_COLOUR);
    }

    final void onAnswerWrong() {
        onAnswered("wrong", WRONG_COLOUR);
    }

    /**
     * Plays the feedback, adds the letter in the answer's colour to the results row and goes on
     * to the next letter.
     */
    private void onAnswered(String feedback, int colour) {
        // A new player for each answer; its context is set before playFeedback, which needs it.
        SoundPlayer player = new SoundPlayer();
        player.context = getActivity();
        // feedback is "right" or "wrong", so sounds/feedback/right.mp3 or
        // sounds/feedback/wrong.mp3 plays.
        player.playFeedback(feedback);
        TextView mark = new TextView(getActivity());
        mark.setText(AlphabetData.getInstance().getLetter(letterIndex).getGlyph());
        mark.setTextColor(colour);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
        ((LinearLayout) rootView.findViewById(R.id.LettersResults)).addView(mark);
        remainingCount--;
        // After the last letter remainingCount is 0 and no letter is shown; this method neither
        // updates the progress nor opens the level dialog.
        if (remainingCount > 0) {
            showLetter();
        }
    }

    /**
     * quiz_progress is formatted with done, letters per level and score, e.g. 3, 5 and 7 after
     * three right answers here and seven in all.
     */
    final void updateProgress() {
        ((TextView) rootView.findViewById(R.id.quizProgress)).setText(
                getString(R.string.quiz_progress, lettersDone, lettersPerLevel(), score));
    }

    /**
     * A level answered wholly right is reported as passed. Next goes on to the next level only
     * then; otherwise it repeats this one.
     */
    final void showLevelDialog() {
        // Every letter must be right: 5 of 5 passes and 4 of 5 does not; on level 4 all 8 are
        // needed.
        boolean levelPassed = lettersDone == lettersPerLevel();
        if (levelPassed) {
            // The holder is the one in MainActivity's list, so the exams menu sees this passed
            // level.
            levelController.getAchievement().setPassedLevel(levelNumber);
            scoreListener.onWordAdvanced(levelController, score);
        }
        final Dialog dialog = new Dialog(rootView.getContext());
        dialog.setContentView(R.layout.exam_score_and_level);
        dialog.setTitle("Scores...");
        TextView txtFinishedLevelNum = (TextView) dialog.findViewById(R.id.txtFinishedLevelNum);
        TextView txtScoreIs = (TextView) dialog.findViewById(R.id.txtScoreIs);
        // The layout's text serves as the format string; levelNumber + 1 shows the levels as 1..5.
        txtFinishedLevelNum.setText(String.format(txtFinishedLevelNum.getText().toString(), levelNumber + 1));
        txtScoreIs.setText(String.format(txtScoreIs.getText().toString(), score));
        dialog.findViewById(R.id.btnNext).setOnClickListener(new LevelUpClickListener(this, dialog));
        dialog.findViewById(R.id.btnRetry).setOnClickListener(new RetryLettersClickListener(this, dialog));
        // End alone is told whether the level was passed; Next and Retry get only this fragment
        // and the dialog.
        dialog.findViewById(R.id.btnEnd).setOnClickListener(new ConfirmResultClickListener(this, levelPassed, dialog));
        dialog.show();
    }

    public final void setScoreListener(ExamActionCallback listener) {
        scoreListener = listener;
    }

    public final void setLevelController(GameHolder gamescontroller) {
        levelController = gamescontroller;
    }
}
