/*
 * Builds one page of a letter-matching board inside the fl_container frame and scores the player's
 * arrangement. onCreateView reads the "level" and "lettersType" arguments and calls setupLevel,
 * which sizes tiles from the display, adds the title and status values, then creates shuffled drag
 * tiles, place holders and original slots and slides the tiles in. Views are told apart by tag
 * prefix, "P" place holder, "O" original slot and "D" drag tile, each followed by its letter.
 * Answer callbacks update score and stepCount, report to the ExamActionCallback and show a score
 * dialog.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.events.SoundPlayer;
import com.quavevo.children.arabicalpha.exams.models.ExamMode;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;
import com.quavevo.children.arabicalpha.exams.models.ScoreTally;
import com.quavevo.children.arabicalpha.exams.models.TitleTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

/**
 * This is a fragment for reordering the letter of the alphabet; either for
 * capital or small letters.
 */
public abstract class DragDropFragment extends Fragment {

    /**
     * A LinkedList that contains the list of drag tiles created
     */
    public LinkedList dragTiles = new LinkedList();

    /**
     * String resource shown as the board title; setupLevel calls getString on it, so it must be
     * set before onCreateView.
     */
    public int titleId;

    /**
     * Inflated in onCreateView; setupLevel, updateScoreViews and showScoreDialog find their views
     * through it, so none of them may run earlier.
     */
    View rootView;

    /**
     * Index of the level to start with
     */
    protected int pageIndex = 0;

    /**
     * Index of current active level
     */
    protected int levelNumber = 1;

    /**
     * Start time of the active level. A level is one group of letters.
     */
    protected static long startTime = SystemClock.elapsedRealtime();

    /**
     * Score acquired by users
     */
    protected int score;

    /**
     * Instance of the currently active controller
     */
    protected GameHolder levelController;

    /**
     * Instance of the score listener
     */
    ExamActionCallback scoreListener;

    /**
     * Points at capitalLetters or lowercaseLetters as chosen in setupLevel; the tile loops stop at
     * its length.
     */
    private String[] letters;
    
    public int descriptionId;
    public int screenWidth;
    public int screenHeight;
    public int tileWidth;
    public int tileHeight;
    public int tileGap;
    public int rowOffset;
    
    Boolean dragging = false;

    /**
     * 26 entries each; a tile's letter is appended to its tag prefix, so tags such as "DC" and
     * "PC" pair a drag tile with its place holder.
     */
    private String[] capitalLetters = { "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z" };

    private String[] lowercaseLetters = { "a", "b", "c", "d", "e", "f", "g",
            "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
            "u", "v", "w", "x", "y", "z" };

    /**
     * Type of letters
     */
    public int examMode;

    /**
     * The case of the letters: CAPITAL vs. LOWER CASE
     */
    String letterCase;

    View selectedView = null;
    Rect tempRect = new Rect();
    int[] location = new int[2];

    /**
     * Counts the drag tiles whose centre lies on their matching place holder
     * and shakes the ones dropped on a wrong place holder.
     */
    static ScoreTally checkMatches(DragDropFragment fragment, ViewGroup container) {
        // Total is the number of drag tiles on this page, not the number found on place holders,
        // so a tile not resting on a place holder leaves correctCount below totalCount.
        ScoreTally tally = new ScoreTally();
        tally.setTotalCount(fragment.dragTiles.size());
        for (int i = 0; i < container.getChildCount(); i++) {
            View placeHolder = container.getChildAt(i);
            // Only "P"-tagged children are targets; "O" slots and drag tiles are skipped by this
            // test.
            if (placeHolder.getTag() != null && placeHolder.getTag().toString().startsWith("P")) {
                Rect placeRect = new Rect();
                placeHolder.getHitRect(placeRect);
                for (int j = 0; j < container.getChildCount(); j++) {
                    View dragged = container.getChildAt(j);
                    Rect dragRect = new Rect();
                    if (dragged.getTag() != null && dragged.getTag().toString().startsWith("D")) {
                        dragged.getHitRect(dragRect);
                        // A tile counts for a place holder when its centre lies inside the place
                        // holder's hit rectangle, so partial overlap is enough.
                        if (placeRect.contains(dragRect.centerX(), dragRect.centerY())) {
                            // Swapping the leading D for P must reproduce the place holder's tag:
                            // "DC" becomes "PC" and matches only the C place holder.
                            if (dragged.getTag().toString().replaceFirst("D", "P")
                                    .equals(placeHolder.getTag().toString())) {
                                Log.i("Drag Drop", "new match [" + tally.getCorrectCount() + "] vd ["
                                        + dragged.getTag() + "]  vp[" + placeHolder.getTag() + "]");
                                tally.setCorrectCount(tally.getCorrectCount() + 1);
                            } else {
                                tally.setWrongCount(tally.getWrongCount() + 1);
                                // A wrong drop is counted and the tile plays the shake animation.
                                Animation shake = AnimationUtils.loadAnimation(dragged.getContext(),
                                        R.anim.shake);
                                shake.setAnimationListener(new DragDropClearAnimationListener(fragment, dragged));
                                dragged.startAnimation(shake);
                            }
                        }
                    }
                }
            }
        }
        return tally;
    }

    /**
     * Copies the target's left and top margins onto v; both views must use
     * FrameLayout.LayoutParams or the cast fails.
     */
    static void moveToView(View v, View target) {
        FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) target
                .getLayoutParams();
        setPosition(v, targetParams.leftMargin, targetParams.topMargin);
    }

    /**
     * Removes every child except the status bar.
     */
    static void clearBoard(FrameLayout container) {
        // Stepping i back after a removal is needed because the next child shifts into index i;
        // without it every second child would be skipped.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() != R.id.statusBarLL) {
                container.removeViewAt(i);
                i--;
            }
        }
        System.out.println("end");
    }

    /**
     * Uses the view's current size; before layout it is 0 by 0, so the top-left corner lands on
     * the point.
     */
    static void centerOn(View v, int x, int y) {
        setPosition(v, x - v.getWidth() / 2, y - v.getHeight() / 2);
    }

    /**
     * i and j become the left and top margins, the offset from the frame's top-left for views laid
     * out with top-left gravity.
     */
    static void setPosition(View v, int i, int j) {

        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) v
                .getLayoutParams();
        frameParams.leftMargin = i;
        frameParams.topMargin = j;
        v.setLayoutParams(frameParams);
    }

    /**
     * A right answer plays "right_only" except on every fourth level: level 3 plays "right_only",
     * level 4 plays "right"; other answers play their own name.
     */
    private void logExamEvent(String answer) {
        SoundPlayer player = new SoundPlayer();
        player.context = getActivity();
        if ("right".equals(answer) && levelNumber % 4 != 0) {
            player.playFeedback("right_only");
        } else {
            player.playFeedback(answer);
        }
    }

    /**
     * Remaining steps, reset to 3 in onCreateView, lowered by each wrong answer and shown in the
     * status bar.
     */
    protected int stepCount = 3;

    private void showScoreDialog(boolean isLevelPass) {
        final Dialog dialog = new Dialog(rootView.getContext());

        dialog.setContentView(R.layout.exam_score_and_level);
        dialog.setTitle("Scores...");
        TextView txtFinishedLevelNum = (TextView) dialog
                .findViewById(R.id.txtFinishedLevelNum);
        TextView txtScoreIs = (TextView) dialog.findViewById(R.id.txtScoreIs);

        // The layout texts serve as format strings and receive the level number and score.
        txtFinishedLevelNum.setText(String.format(txtFinishedLevelNum.getText()
                .toString(), levelNumber));
        txtScoreIs.setText(String.format(txtScoreIs.getText().toString(), score));

        Button btnNext = (Button) dialog.findViewById(R.id.btnNext);
        Button btnEnd = (Button) dialog.findViewById(R.id.btnEnd);
        Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);

        // Retry is hidden whatever the outcome; on a lost level Next is hidden too, leaving End.
        btnRetry.setVisibility(View.GONE);
        if (!isLevelPass) {
            btnRetry.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }

        Animation scaleIn = AnimationUtils.loadAnimation(rootView.getContext(),
                R.anim.anim_scale);

        btnNext.startAnimation(scaleIn);

        View.OnClickListener endClickListener;

        View.OnClickListener nextClickListener;
        // Next is offered only while another level exists: with 5 levels, finishing level 5 gives
        // 6 > 5, so Next is hidden and "end_level" plays. When called from onCorrectAnswer,
        // levelNumber is still the finished level, since the increment comes after this call.
        if ((levelNumber + 1) <= levelController.getAchievement()
                .getLevelCount()) {
            nextClickListener = new NextLevelClickListener(this, dialog);
            btnNext.setOnClickListener(nextClickListener);
        } else {
            btnNext.setVisibility(View.GONE);
            logExamEvent("end_level");
        }

        endClickListener = new ConfirmClickListener(this, isLevelPass, dialog);

        btnEnd.setOnClickListener(endClickListener);

        final View.OnClickListener replayClickListener = new RetryClickListener(this,
                dialog);

        btnRetry.setOnClickListener(replayClickListener);

        dialog.show();

    }

    /**
     * Only lowers stepCount and plays feedback; the status views are not refreshed here.
     */
    protected final void onWrongAnswer() {
        stepCount -= 1;
        logExamEvent("wrong");
    }

    /**
     * Order matters: the score and passed level are recorded, the status views and scoreListener
     * updated, and the dialog shown before levelNumber advances, so all of them see the finished
     * level's number.
     */
    protected final void onCorrectAnswer() {
        logExamEvent("right");
        long endTime = SystemClock.elapsedRealtime();

        // The time keeps its fraction of a second. Within levelNumber * 5 s earning is capped at 3.
        // Example: level 2 in 20 s gives 30/20 = 1.5, so 9300 points are added.
        float timeTaken = (endTime - startTime) / 1000f;
        // levelNumber * 15 is an int, divided as a float; if no time has passed the result is
        // infinite and the cap below brings it to 3.
        float earning = levelNumber * 15 / timeTaken;
        if (earning > 3) {
            earning = 3;
        }

        score = (int) (earning * 6200.0F + score);

        levelController.getAchievement()
                .setPassedLevel(levelNumber);

        updateScoreViews();

        scoreListener
                .onWordAdvanced(levelController, score);

        showScoreDialog(true);
        levelNumber += 1;
    }

    /**
     * Plays the "pooz" feedback and shows the dialog without Next or Retry.
     */
    protected final void onLevelLost() {
        logExamEvent("pooz");
        showScoreDialog(false);

    }

    private void createDropTargets() {

        FrameLayout flCointianer2 = (FrameLayout) rootView
                .findViewById(R.id.fl_container);

        // Pages hold five letters and page 4 holds six: page 0 covers indexes 0 to 4 (A to E),
        // page 4 covers 20 to 25 (U to Z); the break stops any later page at the end of the array.
        int start = 0 + pageIndex * 5;
        int end = start + 5 + (pageIndex == 4 ? 1 : 0);
        
        for (int i=start; i<end; i++) {
        	
        	if (i >= letters.length) break;
        	
        	String title = "" + letters[i];
        	// In single mode a place holder shows its position on the page, i % 5 + 1, so index 7
        	// shows 3; otherwise it shows its letter in the opposite case.
        	if (examMode == ExamMode.MODE_SINGLE) {
        		title = i%5 + 1 +"";
        	}
        	else if ("Capital".equalsIgnoreCase(letterCase)) {
        		title = letters[i].toLowerCase();
        	} else {
        		title = letters[i].toUpperCase();
        	}
        	
            TextView txtViewDrop = new TextView(getActivity());
            txtViewDrop.setId(i * 10);
            txtViewDrop.setText(title);
            txtViewDrop.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
            txtViewDrop.setGravity(Gravity.CENTER);
            txtViewDrop.setTag("P" + letters[i]); // P for place holder
            txtViewDrop.setTextColor(Color.BLACK);
            txtViewDrop.setBackgroundResource(R.drawable.to_drop_textview);
            FrameLayout.LayoutParams flTextViewDropParams = new FrameLayout.LayoutParams(
                    tileWidth, tileHeight);
            // Column x matches the drag tiles' x: with tileWidth 162 and tileGap 54, column 2 sits
            // at 2 * 216 + 27 = 459. Place holders are at top 120, original slots below them at
            // 300.
            flTextViewDropParams.setMargins((i - start) * (tileWidth + tileGap)
                    + tileGap / 2, 120, 0,
                    0);
            flTextViewDropParams.gravity = Gravity.TOP | Gravity.LEFT;

            txtViewDrop.setLayoutParams(flTextViewDropParams);
            txtViewDrop.setWidth(tileWidth);
            txtViewDrop.setHeight(tileHeight);
            flCointianer2.addView(txtViewDrop);

            TextView txtViewOriginalLetters = new TextView(getActivity());

            txtViewOriginalLetters.setTag("O" + letters[i]);// O for original
                                                            // letter
            txtViewOriginalLetters
                    .setBackgroundResource(R.drawable.to_original_textview);
            FrameLayout.LayoutParams viewOriginalLettersParams = new FrameLayout.LayoutParams(
                    tileWidth, tileHeight);
           
            txtViewOriginalLetters.setId(i * 30);
            viewOriginalLettersParams
                    .setMargins(
                            (i - start) * (tileWidth + tileGap) + tileGap / 2,
                            300, 0,
                            0);
            viewOriginalLettersParams.gravity = Gravity.TOP | Gravity.LEFT;

            txtViewOriginalLetters.setLayoutParams(viewOriginalLettersParams);
            flCointianer2.addView(txtViewOriginalLetters);
        }
    }

    private void createDragTiles() {
        ArrayList drop = new ArrayList();

        // Replaced, not cleared, so checkMatches counts only this page's tiles.
        dragTiles = new LinkedList();
        
        int start = 0 + pageIndex * 5;
        int end = start + 5 + (pageIndex == 4 ? 1 : 0);
        for (int i=start; i<end; i++) {
        	
        	if (i >= letters.length) break;
        	
            TitleTextView tv = new TitleTextView(getActivity());
            tv.setId(i * 2);

            tv.setText(""+letters[i]);
            tv.setTag("D" + letters[i]); // D for Drag text view
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setWidth(tileWidth);
            tv.setHeight(tileHeight);
            tv.setBackgroundResource(R.drawable.to_drag_textview);
            drop.add(tv);
        }

        Random rand = new Random();
        // Shuffles by redrawing a random index until it names a tile not yet taken; each pass adds
        // one new tile, so dragTiles ends with every tile exactly once.
        for (int i = 0; i < drop.size(); i++) {

            int randomNumber = rand.nextInt(drop.size());

            //To make sure the same letter never appears in more than one location
            while (dragTiles.contains(drop.get(randomNumber))) {
                randomNumber = rand.nextInt(drop.size());
            }
            dragTiles.add(drop.get(randomNumber));
        }
    }

    private void animateDragTilesIn() {
        FrameLayout flCointianer = (FrameLayout) rootView
                .findViewById(R.id.fl_container);
        for (int i = 0; i < dragTiles.size(); i++) {
            TextView tv = (TextView) dragTiles.get(i);

            tv.setId(i);

            FrameLayout.LayoutParams layoutParams = 
            		new FrameLayout.LayoutParams(tileWidth,
                    tileHeight);

            float gap1 = (tileWidth + tileGap) * i + tileGap / 2;
            layoutParams.setMargins(
                    (int) (gap1),
                    300, 0,
                    0);

            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

            ((TitleTextView) dragTiles.get(i))
                    .setLayoutParams(layoutParams);
            ((TitleTextView) dragTiles.get(i))
                    .setOnTouchListener(new DragDropTouchListener(this));
            flCointianer.addView(tv);

            // The start offsets cancel the final margins, so each tile starts at the frame's
            // top-left corner and slides over one second to its column at top 300, over that
            // column's original slot.
            TranslateAnimation slide = new TranslateAnimation(
                    Animation.ABSOLUTE, -1 * gap1, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -300, Animation.ABSOLUTE, 0);
            slide.setDuration(1000);
            slide.setFillAfter(false);
            slide.setFillEnabled(false);
            slide.setAnimationListener(new ViewSlideEndListener(this, tv, gap1));
            tv.startAnimation(slide);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.exam_re_order_letter, container,
                false);
        // Both arguments must be present; a missing "level" fails when unboxed for setupLevel.
        Integer levelNum = (Integer) getArguments().get("level");
        String letterType = (String) getArguments().get("lettersType");
        // score and stepCount are reset before setupLevel, whose status-bar update displays them.
        score = 0;
        stepCount = 3;
        this.setupLevel(levelNum, letterType);
        // The level clock starts after the board is built, so setup time does not count toward
        // onCorrectAnswer's timing.
        startTime = SystemClock.elapsedRealtime();

        return rootView;
    }

    protected final void updateScoreViews() {
        // Populate lives/scores/level
        TitleTextView sbLevel = (TitleTextView) rootView
                .findViewById(R.id.sbLevel);
        TitleTextView sbLevelData = (TitleTextView) rootView
                .findViewById(R.id.sbLevelData);
        TitleTextView sbStepsData = (TitleTextView) rootView
                .findViewById(R.id.sbStepsData);
        TitleTextView sbScoreData = (TitleTextView) rootView
                .findViewById(R.id.sbScoreData);

        sbLevel.setVisibility(View.GONE);
        sbLevelData.setVisibility(View.GONE);

        if (sbLevelData != null) {
            sbLevelData.setText("" + levelNumber);
            sbStepsData.setText("" + stepCount);
            sbScoreData.setText("" + score);
        }
    }

    public final void setupLevel(int pageIndexIn, String LetterCase) {
        pageIndex = pageIndexIn;
        letterCase = LetterCase;
        // Any value other than "Capital" in any case, including null, selects lowercase letters.
        if ("Capital".equalsIgnoreCase(LetterCase)) {
            letters = capitalLetters;
        } else {
            letters = lowercaseLetters;
        }

        FrameLayout flCointianer = (FrameLayout) rootView
                .findViewById(R.id.fl_container);
       
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Each of the 5 columns, or 6 on page 4, splits into three quarters tile and one quarter
        // gap: 1080 px wide gives 216-px columns, tile 162, gap 54.
        tileWidth = (screenWidth / (5 + (pageIndex == 4 ? 1 : 0))) * 3 / 4;
        tileGap = (screenWidth / (5 + (pageIndex == 4 ? 1 : 0))) * 1 / 4;
        tileHeight = (screenHeight / 4 / 1) * 3 / 4;
        rowOffset = (screenHeight / 4 / 1) * 1 / 4;
       
        // Tiles are capped to square: on a 1920-px-high screen the height of 1920 / 4 * 3 / 4 =
        // 360 drops to the width 162.
        if (tileWidth < tileHeight) {
        	tileHeight = tileWidth;
        }
        
        TitleTextView titleTextView = new TitleTextView(getActivity());
        titleTextView.setText(getString(titleId));
        titleTextView.setTextSize(20);
        titleTextView.setTextColor(Color.BLUE);
        FrameLayout.LayoutParams tittleTextViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tittleTextViewParams.setMargins(20, 35, 0, 0);
        tittleTextViewParams.gravity = Gravity.TOP | Gravity.LEFT;
        titleTextView.setLayoutParams(tittleTextViewParams);
        flCointianer.addView(titleTextView);

        updateScoreViews();

        // Drag tiles are built first but added to the frame last, in animateDragTilesIn, so they
        // draw above place holders and slots.
        createDragTiles();
        createDropTargets();
        animateDragTilesIn();


        rootView.setOnTouchListener(new DragDropTouchListener(this));
    }

    /**
     * Must be set before onCorrectAnswer runs, which reports every new score to it.
     */
    public final void setScoreListener(ExamActionCallback listener) {
        scoreListener = listener;
    }

    /**
     * Must be set before any answer: onCorrectAnswer and showScoreDialog read its achievement for
     * the passed level and level count.
     */
    public final void setLevelController(GameHolder gamescontroller) {
        levelController = gamescontroller;
    }
}
