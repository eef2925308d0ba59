/*
 * Builds one GameHolder per exam in onCreate and hands that same list to the exams menu and to
 * each exam it opens, so a level an exam records is seen when the menu shows again. Clicks all
 * come through onClick: the sign-in buttons call the inherited sign-in methods, the letters button
 * starts ShowImage, and an exam button's index in EXAM_BUTTONS picks the fragment class. Every
 * screen after the main menu goes on the back stack, so the callbacks that end an exam pop it to
 * get back to the exams menu. Sign-in results are passed on to the menu fragment.
 */
package com.quavevo.children.arabicalpha;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.normevo.games.basegameutils.BaseGameMenuFragment;
import com.normevo.games.basegameutils.LeaderboardScore;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;
import com.quavevo.children.arabicalpha.exams.screens.DragDropFragment;
import com.quavevo.children.arabicalpha.exams.screens.ExamActionCallback;
import com.quavevo.children.arabicalpha.exams.screens.ExamsMenuFragment;
import com.quavevo.children.arabicalpha.exams.screens.LetterPronouncedExamFragment;
import com.quavevo.children.arabicalpha.exams.screens.QuizFragment;
import com.quavevo.children.arabicalpha.exams.screens.ReorderExamFragment;
import com.quavevo.children.arabicalpha.exams.screens.ReorderLetterFragment;
import com.quavevo.children.arabicalpha.exams.screens.SmallCapitalExamFragment;
import com.quavevo.children.arabicalpha.exams.screens.WhatFirstLetterExamFragment;

import inapppurchase.util.BaseAppActivity;

import java.util.ArrayList;

/**
 * The launcher: the main menu with sign-in, the letters screen and the exams menu. An exam passed
 * earns its achievement, which opens the next exam.
 */
public final class MainActivity extends BaseAppActivity implements View.OnClickListener, ExamActionCallback {

	/**
	 * The exam buttons, in the order of the exams and of their achievements
	 */
	private static final int[] EXAM_BUTTONS = { R.id.ach_1, R.id.ach_2, R.id.ach_3, R.id.ach_4, R.id.ach_5 };

	/**
	 * Kept as a field so the sign-in callbacks reach the same fragment that onCreate adds.
	 */
	private final BaseGameMenuFragment menuFragment = new BaseGameMenuFragment();
	/**
	 * One holder per exam, at the same index as its button in EXAM_BUTTONS; the exams menu and the
	 * exams get this same list object.
	 */
	private final ArrayList<GameHolder> achievements = new ArrayList<GameHolder>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The word exam counts 30 levels, the others their 5 pages.
		for (int i = 0; i < EXAM_BUTTONS.length; i++) {
			LeaderboardScore achievement = new LeaderboardScore();
			achievement.setLevelCount(i == 4 ? 30 : 5);
			achievements.add(new GameHolder(achievement));
		}
		// Added without a back stack entry, so popping back from the exams menu or an exam ends at
		// this menu.
		getSupportFragmentManager().beginTransaction().add(R.id.container, menuFragment).commit();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.sign_in_button) {
			signIn();
		} else if (id == R.id.sign_out_button) {
			signOut();
		} else if (id == R.id.btnLetters) {
			startActivity(new Intent(this, ShowImage.class));
		} else if (id == R.id.btnExams) {
			ExamsMenuFragment examsMenu = new ExamsMenuFragment();
			examsMenu.setAchievements(achievements);
			show(examsMenu);
		}
		// Runs after the if-chain for every click; only an id found in EXAM_BUTTONS opens an exam,
		// and its index is the exam number, e.g. R.id.ach_3 opens exam 2, a ReorderExamFragment.
		for (int i = 0; i < EXAM_BUTTONS.length; i++) {
			if (id == EXAM_BUTTONS[i]) {
				openExam(i);
			}
		}
	}

	private void openExam(int exam) {
		GameHolder holder = achievements.get(exam);
		Fragment fragment;
		// Exams 0 and 1 are quizzes, 2 and 3 drag-drop exams and 4 the word exam; each gets this
		// activity as its callback and its own exam's holder.
		if (exam < 2) {
			QuizFragment quiz = exam == 0 ? new WhatFirstLetterExamFragment() : new LetterPronouncedExamFragment();
			quiz.setScoreListener(this);
			quiz.setLevelController(holder);
			fragment = quiz;
		} else if (exam < 4) {
			DragDropFragment dragDrop = exam == 2 ? new ReorderExamFragment() : new SmallCapitalExamFragment();
			dragDrop.setScoreListener(this);
			dragDrop.setLevelController(holder);
			fragment = dragDrop;
		} else {
			ReorderLetterFragment wordExam = new ReorderLetterFragment();
			wordExam.setListener(this);
			wordExam.setDataModel(holder);
			fragment = wordExam;
		}
		// Every exam starts at level 0 with capital letters; QuizFragment reads both keys in
		// onCreateView, so they must be set before the fragment is shown.
		Bundle arguments = new Bundle();
		arguments.putInt("level", 0);
		arguments.putString("lettersType", "Capital");
		fragment.setArguments(arguments);
		show(fragment);
	}

	private void show(Fragment fragment) {
		// replace together with addToBackStack lets a later popBackStack restore the screen shown
		// before, which for an exam is the exams menu.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
	}

	@Override
	public void onSignInSucceeded() {
		// The test checks that the sign-in button then turns invisible and the sign-out button
		// visible.
		menuFragment.onSignInSucceeded();
	}

	@Override
	public void onSignInFailed() {
		menuFragment.onSignInFailed();
	}

	/**
	 * Earns the exam's achievement, with the score as its raw score.
	 */
	@Override
	public void onWordAdvanced(GameHolder game, int score) {
		game.getAchievement().setCollection(0);
		game.getAchievement().setRawScore(score);
	}

	/**
	 * Closes the exam: the exams menu shows again, with the achievements as they are now.
	 */
	@Override
	public void onWordConfirmed(GameHolder game) {
		getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onReset() {
		// A reset leaves the exam the same way as confirming it: one back stack entry is popped.
		getSupportFragmentManager().popBackStack();
	}
}
