/*
 * Runs a word-spelling exercise. startLevel picks a random word and fades its picture in and out;
 * the listeners on those animations then call startAssembling. That adds one empty placeholder per
 * letter near the top, plus twelve shuffled tiles, the word's letters and random fillers, that
 * drop into a grid lower down. checkMatches scores tiles by comparing their tags with placeholder
 * tags. The score, lives, question count and views live in fields that the listener classes read
 * and change directly. onRightAnswer opens a score dialog whose buttons start the next word or
 * report back through ExamActionCallback.
 */
package com.quavevo.children.arabicalpha.exams.screens;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quavevo.children.arabicalpha.AlphabetData;
import com.quavevo.children.arabicalpha.Letter;
import com.quavevo.children.arabicalpha.R;
import com.quavevo.children.arabicalpha.exams.events.SoundPlayer;
import com.quavevo.children.arabicalpha.exams.models.GameHolder;
import com.quavevo.children.arabicalpha.exams.models.ScoreTally;
import com.quavevo.children.arabicalpha.exams.models.TitleTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

public final class ReorderLetterFragment extends Fragment 
{
	public int screenWidth;
	public int screenHeight;
	public int tileWidth;
	public int tileGapX;
	public int tileHeight;
	public int tileGapY;
	/**
	 * Raised by NextWordClickListener up to 30 and stored by startLevel, but startLevel does not
	 * use it to choose the word.
	 */
	protected int level = 0;
	/**
	 * Starts at 1. onRightAnswer uses it in the score formula and increments it after the dialog
	 * is built.
	 */
	protected int question = 1;
	
	protected int score;
	
	View rootView;
	
	/**
	 * Chosen by startLevel. Its length sets the placeholder count and how many filler tiles are
	 * added to reach twelve.
	 */
	protected String word;
	String lettersType;
	/**
	 * Alphabet the filler tiles are drawn from, set by startLevel to the capital or small array.
	 */
	private String[] letters;
	/**
	 * wordSet (0 to 2) selects the word array and picture folder; wordIndex (0 to 25) selects the
	 * word and the Letter whose name gives the picture file.
	 */
	private int wordSet , wordIndex;
	ExamActionCallback listener;
	protected GameHolder dataModel;
		
	/**
	 * Static, so every instance of this fragment shares it. onCreateView resets it and
	 * onRightAnswer measures answer time from it.
	 */
	protected static long startTime = SystemClock.elapsedRealtime();
	
	/**
	 * Draggable letter tiles in shuffled order; createShuffledTiles rebuilds it and placeTiles
	 * lays the tiles out in this order.
	 */
	public LinkedList tiles = new LinkedList();
	Boolean dragging = false;
	
	private String[] capitalLetters = { "A","B","C","D","E","F","G","H","I","J","K","L","M",
			"N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };
	
	private String[] smallLetters = { "a","b","c","d","e","f","g","h","i","j","k","l","m","n",
			"o","p","q","r","s","t","u","v","w","x","y","z" };
	
	/**
	 * All three word arrays hold 26 words, one per letter, so a wordIndex from 0 to 25 is valid in
	 * each of them.
	 */
	private String[] wordsSetOne = { "Apple", "Box", "Cat", "Diamond", "Earth",
			"Fish", "Giraffe", "Helicopter", "Ice cream", "Jacket", "Koala", 
			"Lion", "Money", "Net", "Owl", "Panda", "Queue", 
			"Robot", "Snail", "Tree", "Umbrella", "Van","Windmill", "Xenops", 
			"Yarn", "Zip"};
	
	private String[] wordsSetTwo = { "Ant", "Bus", "Cow", "Door", "Eye", "Fox", "Glass", 
			"House", "Island", "Jump", "Kangaroo", "Leaf", "Monkey", "Nail", 
			"Onion", "Parrot", "Quiver", "Rocket", "Soccer", "Turtle", 
			"University", "Vegetables", "Whale", "Xebec", "Yacht", "Zebra"};
	
	private String[] wordsSetThree = { "Arrow", "Bird", "Car", "Dog", "Eggs", 
			"Football", "Grass", "Horse", "Indian", "Jug", "Knife", "Lock", 
			"Map", "Notebook", "Ostrich", "Pizza", "Quarter", "Run", "Ship", 
			"Teapot", "Umbrella", "Vase", "Watermelon", "Xylophone", "Yo-yo", "Zigzag" };
	


	View selectedView = null;
	Rect hitRect = new Rect();
	/**
	 * Shown as steps in the status bar. onWrongAnswer lowers it and onCreateView sets it back to
	 * 3.
	 */
	int lives = 3; 
	int[] location = new int[2];

	// counts the dragged letters lying over placeholders, shaking the ones dropped on a wrong placeholder
	static ScoreTally checkMatches(ReorderLetterFragment fragment, ViewGroup group)
	{
		ScoreTally result = new ScoreTally();
		// The total is the word's length, spaces and hyphens included, matching the number of
		// placeholders createDragTiles makes.
		result.setTotalCount(fragment.word.length());
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View placeholder = group.getChildAt(i);
			// Placeholders are tagged "P" plus a letter and tiles "D" plus a letter; the views
			// tagged "O", and views without a tag, are skipped.
			if (placeholder.getTag() != null && placeholder.getTag().toString().startsWith("P"))
			{
				Rect placeRect = new Rect();
				placeholder.getHitRect(placeRect);
				for (int j = 0; j < group.getChildCount(); j++)
				{
					View dragged = group.getChildAt(j);
					Rect dragRect = new Rect();
					if (dragged.getTag() != null && dragged.getTag().toString().startsWith("D"))
					{
						dragged.getHitRect(dragRect);
						// A tile counts as over a placeholder when its centre lies inside the
						// placeholder's hit rectangle; for example, a tile at left 100 and width
						// 60 has centre x 130.
						if (placeRect.contains(dragRect.centerX(), dragRect.centerY()))
						{
							// Matching goes by letter, not position, so equal letters are
							// interchangeable between placeholders. Case matters: fillers are
							// lower-case, so a filler "c" never matches the "PC" placeholder of
							// "Cat".
							if (dragged.getTag().toString().replaceFirst("D", "P").equals(placeholder.getTag().toString()))
							{
								Log.i("Drag Drop", "new match [" + result.getCorrectCount() + "] vd [" + dragged.getTag()
										+ "]  vp[" + placeholder.getTag() + "]");
								result.setCorrectCount(result.getCorrectCount() + 1);
							}
							else
							{
								result.setWrongCount(result.getWrongCount() + 1);
								Animation shake = AnimationUtils.loadAnimation(dragged.getContext(), R.anim.shake);
								shake.setAnimationListener(new ClearAnimationListener(fragment, dragged));
								dragged.startAnimation(shake);
							}
						}
					}
				}
			}
		}
		return result;
	}

	// moves a view onto the position of another view
	static void moveToView(View vw, View target)
	{
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
		setViewPosition(vw, lp.leftMargin, lp.topMargin);
	}

	// removes the views added for a word, keeping the status bar
	static void removeTiles(FrameLayout frm)
	{
		for (int i = 0; i < frm.getChildCount(); i++)
		{
			// Views are kept only when their id is the status bar's, so the picture, title,
			// placeholders and tiles are all removed.
			if (frm.getChildAt(i).getId() != R.id.statusBarLL)
			{
				frm.removeViewAt(i);
				// Removing a child shifts the later ones down one index, so i steps back to look
				// at the same index again.
				i--;
			}
		}
		System.out.println("end");
	}

	/**
	 * Builds the tile stage, called from FadeOutListener. Sizes are computed first because the
	 * tile methods use them. createShuffledTiles must run before placeTiles, which lays out the
	 * tiles list it fills.
	 */
	static void startAssembling(ReorderLetterFragment fragment)
	{
		fragment.initScreenSizes();
		
		final FrameLayout frm = (FrameLayout) fragment.rootView.findViewById(R.id.fl_container);
		TitleTextView assembling = new TitleTextView(fragment.getActivity());
		assembling.setText(fragment.getString(R.string.exam_word_assempling_title));
		assembling.setTextSize(20);
		assembling.setTextColor(Color.BLUE);
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(20,35, 0, 0);
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		assembling.setLayoutParams(lp);
		frm.addView(assembling);
		
		fragment.updateStatusBar();
		fragment.createShuffledTiles();
		fragment.createDragTiles();
		fragment.placeTiles();
		// The root view gets its own DragTouchListener as well as the ones placeTiles sets on each
		// tile.
		fragment.rootView.setOnTouchListener( new DragTouchListener(fragment) );
	}

	// centers a view on the given point
	static void centerViewAt(View vw, int x, int y)
	{
		setViewPosition(vw, x - vw.getWidth() / 2, y - vw.getHeight() / 2);
	}

	/**
	 * Requires the view to already carry FrameLayout.LayoutParams, or the cast fails. Setting the
	 * params again makes the changed margins take effect.
	 */
	static void setViewPosition(View vw, int left, int top) 
	{
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vw
				.getLayoutParams();
		lp.leftMargin = left;
		lp.topMargin = top;
		vw.setLayoutParams(lp);
	}
	
	/**
	 * Example on a 1080×1920 screen: each of six columns is 180 px, giving tileWidth 135 and
	 * tileGapX 45. tileHeight starts at 180 and tileGapY at 60, then tileHeight is capped to 135.
	 */
	final void initScreenSizes() 
	{
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		// defaults
		int maxTiles = 6;
		// a tile takes 75% of its column's width
		tileWidth = (screenWidth / maxTiles) * 3 / 4;
		// the remaining 25% is the gap around it
		tileGapX = (screenWidth / maxTiles) * 1 / 4;
		// Each tile row takes an eighth of the screen height, split 3:1 between tile and gap.
		tileHeight = ((screenHeight / 4) / 2) * 3 / 4;
		tileGapY = ((screenHeight / 4) / 2) * 1 / 4;

		// if tile is rectangle do not allow the height greater than the
		// width
		if (tileWidth < tileHeight)
			tileHeight = tileWidth;

	}
	
	/**
	 * Adds one empty target per letter, tagged "P" plus that letter, in rows of six starting 120
	 * px from the top.
	 */
	final void createDragTiles()
	{
		final FrameLayout frm = (FrameLayout) rootView.findViewById(R.id.fl_container);
		
		for (int i = 0; i < word.length(); i++) 
		{
			String letter = word.substring(i, i + 1);
			
			TextView tv_btn = new TextView(getActivity());
			tv_btn.setId(i*10);
			tv_btn.setText("");
			tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			tv_btn.setGravity(Gravity.CENTER);
			tv_btn.setTag("P" + letter);
			tv_btn.setTextColor(Color.BLACK);
			tv_btn.setBackgroundResource(R.drawable.to_drop_textview);
			FrameLayout.LayoutParams elp = new FrameLayout.LayoutParams(tileWidth, tileHeight);
			// With 135 px tiles, 45 px gaps and tileHeight 135, letter i=7 lands in column 1 of
			// row 1: left 180+22=202, top 195+120=315. The half gap on the left centres the six
			// columns.
			elp.setMargins(( (i % 6) * (tileWidth + tileGapX))+(tileGapX / 2), (i/6) * (tileGapY + tileHeight) + 120, 0, 0);
			elp.gravity = Gravity.TOP | Gravity.LEFT;
			tv_btn.setLayoutParams(elp);
			tv_btn.setWidth(tileWidth);
			tv_btn.setHeight(tileHeight);
			frm.addView(tv_btn);
		}
	}
	
	final void createShuffledTiles() 
	{
		// This local list shadows the letters field, which is why the alphabet is read as
		// this.letters below.
		ArrayList letters = new ArrayList();
		tiles = new LinkedList();
		
		for (int i = 0; i < word.length(); i++) 
		{
			TitleTextView tv_btn = new TitleTextView(getActivity());
			tv_btn.setId(i * 2);
			tv_btn.setText("" + word.substring(i, i + 1));
			// Each character becomes a tile, so "Ice cream" and "Yo-yo" also get tiles for the
			// space and the hyphen.
			tv_btn.setTag("D" + word.substring(i, i + 1));			
			tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			tv_btn.setGravity(Gravity.CENTER);
			tv_btn.setWidth(tileWidth);
			tv_btn.setHeight(tileHeight);
			tv_btn.setBackgroundResource(R.drawable.to_drag_textview);
			letters.add(tv_btn);
		}
		
		Random rand = new Random();
		
		// Fillers are random alphabet entries, lower-cased. For "Cat" there are 9 of them.
		for(int i = word.length(); i<12; i++)
		{
			int filler = rand.nextInt(this.letters.length);
			TitleTextView tv_btn = new TitleTextView(getActivity());
			tv_btn.setId(i * 2);
			tv_btn.setText("" + this.letters[filler].toLowerCase());
			tv_btn.setTag("D" + this.letters[filler].toLowerCase());			
			tv_btn.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			tv_btn.setGravity(Gravity.CENTER);
			tv_btn.setWidth(tileWidth);
			tv_btn.setHeight(tileHeight);
			tv_btn.setBackgroundResource(R.drawable.to_drag_textview);
			letters.add(tv_btn);
		}
		
		Random random = new Random();
		// Picks random indices and retries until it hits a view not yet taken, so each view is
		// added once. View keeps identity equality, so two tiles with the same letter stay
		// distinct.
		for (int i = 0; i < letters.size(); i++) 
		{
			int next = random.nextInt(letters.size());
			
			while(tiles.contains(letters.get(next)))
				next = random.nextInt(letters.size());

			tiles.add(letters.get(next));
		}
		
	}
	
	/**
	 * Each shuffled tile gets a background view at its grid cell, then the tile is added on top at
	 * the same cell and animated down from the container's top-left corner.
	 */
	final void placeTiles() 
	{
		final FrameLayout frm = (FrameLayout) rootView.findViewById(R.id.fl_container);
		
		for (int i = 0; i < tiles.size(); i++) 
		{
			TextView tile = new TextView(getActivity());
			// The tag is "O" plus the tile view's toString text, so checkMatches, which looks only
			// at P and D tags, ignores these views.
			tile.setTag("O" + tiles.get(i));
			tile.setBackgroundResource(R.drawable.to_original_textview);
			// make a placeholder for this tile
			FrameLayout.LayoutParams elp = new FrameLayout.LayoutParams(tileWidth,tileHeight);
			tile.setId(i*30);
			float x = (i % 6) * (tileWidth + tileGapX)	+ (tileGapX / 2);
			// The tile grid starts at 40% of the screen height, for example at 768 px on a 1920 px
			// screen.
			float y = (float) (screenHeight*0.4)	+ (i/6) * (tileGapY + tileHeight);

			elp.setMargins((int)x, (int)y, 0, 0);
			elp.gravity = Gravity.TOP | Gravity.LEFT;
			tile.setLayoutParams(elp);
			frm.addView(tile);
			// move original to correct position
			tile = (TextView) tiles.get(i);
			tile.setId(i);
			elp = new FrameLayout.LayoutParams(tileWidth, tileHeight);
			elp.setMargins((int)x, (int)y, 0, 0);
			elp.gravity = Gravity.TOP | Gravity.LEFT;
			((TitleTextView) tiles.get(i)).setLayoutParams(elp);
			((TitleTextView) tiles.get(i)).setOnTouchListener( new DragTouchListener(this) );
			frm.addView(tile);
			
			// The tile's margins are already its cell, so translating from (-x, -y) to 0 makes it
			// start at the container's top-left and slide into the cell.
			TranslateAnimation dropAnimation = new TranslateAnimation(Animation.ABSOLUTE,
					-1.0f * x, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
					-1.0f * y, Animation.ABSOLUTE, 0);
			dropAnimation.setDuration(1000);
			dropAnimation.setFillAfter(false);
			// With fill off, nothing jumps when the drop ends; DropAnimationListener then
			// re-applies the cell and brings the tile to the front.
			dropAnimation.setFillEnabled(false);
			dropAnimation.setAnimationListener( new DropAnimationListener(this,tile,x,y));
			tile.startAnimation(dropAnimation);
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.exam_re_order_letter,container, false);				
		// The arguments must be set and must contain "level", because the Integer is unboxed when
		// it is passed to startLevel.
		Integer level = (Integer) getArguments().get("level");
		String letters = (String) getArguments().get("lettersType");
		// Score and lives are reset here and not in startLevel, so they carry over when
		// NextWordClickListener starts another word.
		score = 0;
		lives = 3;
		startLevel(level,letters);
		startTime = SystemClock.elapsedRealtime();
		return rootView;
	}
	
	// a simple routine to refresh all the status bar data field
	protected final void updateStatusBar() 
	{
		final TitleTextView levelLabel = (TitleTextView) rootView.findViewById(R.id.sbLevel);
		final TitleTextView levelData = (TitleTextView) rootView.findViewById(R.id.sbLevelData);
		final TitleTextView stepsData = (TitleTextView) rootView.findViewById(R.id.sbStepsData);
		final TitleTextView scoreData = (TitleTextView) rootView.findViewById(R.id.sbScoreData);
		levelLabel.setVisibility(View.GONE);
		levelData.setVisibility(View.GONE);
		
		if (levelData != null) 
		{
			// The level field shows question, not level, though this field and its label are
			// hidden above.
			levelData.setText("" + question);
			stepsData.setText("" + lives);
			scoreData.setText("" + score);
		}
	}
	
	/**
	 * Sets the alphabet, sizes and status bar, picks a word and fades its picture in. The tile
	 * stage is started later by the animation listeners, not here.
	 */
	public final void startLevel(int level, String lettersType) 
	{
		this.level = level;
		this.lettersType = lettersType;
		
		// Any other value, including null, selects small letters, since equalsIgnoreCase returns
		// false for null.
		if("Capital".equalsIgnoreCase(lettersType))
		{
			letters = capitalLetters;
		}
		else
		{
			letters = smallLetters;
		}		
		
		initScreenSizes();
		updateStatusBar();
		
		
		Random random = new Random();
		wordSet = random.nextInt(3);
		// wordIndex is drawn from the first array's length; this is valid because all three arrays
		// hold 26 words.
		wordIndex = random.nextInt(wordsSetOne.length);
		
		//Generating Word
		
		if(wordSet == 0)
		{
			word = wordsSetOne[wordIndex];
		}
		
		if(wordSet == 1)
		{
			word = wordsSetTwo[wordIndex];
		}
		
		if(wordSet == 2)
		{
			word = wordsSetThree[wordIndex];
		}
		
		//Generating pic
		AlphabetData alphabetData = AlphabetData.getInstance();
		final ImageView image = new ImageView(getActivity(),null);
		
		alphabetData.setContext(getActivity());
		// The Letter is looked up by the same index as the word, so the picture belongs to that
		// alphabet position.
		Letter letter = alphabetData.getLetter(wordIndex);	
		
		try 
		{
			String randoNum = "rando" + (wordSet + 1);
			// For example, wordSet 1 reads "objects/rando2/" plus the letter's name plus ".jpg"
			// from the assets.
			String file = "objects/" + randoNum +"/" +letter.getName()+".jpg";
			InputStream assetFile = getActivity().getAssets().open(file);
			
			BitmapDrawable bd = (BitmapDrawable) Drawable.createFromStream(assetFile, null);
			assetFile.close();
			Bitmap srcBmp = bd.getBitmap();
			int bmpWidth = srcBmp.getWidth();
			int bmpHeight = srcBmp.getHeight();
			// Crops a window that starts 20% in from the left and is 60% wide, and starts 48% down
			// and takes 57% of the remaining height. For a 1000×1000 bitmap that is x 200, y 480,
			// width 600, height 296.
			int shiftSrcX = (int) (bmpWidth * 0.2);
			double srcYratio = 0.48;
			int srcY = (int) (bmpHeight * srcYratio);
			
			int srcWidth = (int) (bmpWidth * 0.6);
			double heightRatio = 0.57;
			int srcHeight = (int) ((bmpHeight-srcY)*heightRatio);
			
			Bitmap smallPicture = Bitmap.createBitmap(srcBmp, shiftSrcX, srcY, srcWidth, srcHeight);
			
			// The picture is 35% of the screen width and 1.2 times as tall; for example, 378×453
			// on a 1080 px wide screen.
			int imageWidth = (int) (screenWidth*0.35);
			int imageHeight = (int) (imageWidth * 1.2);
			
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth,imageHeight);
			lp.setMargins((screenWidth-imageWidth)/2,(screenHeight-imageHeight)/2, (screenWidth-imageWidth)/2,(screenHeight-imageHeight)/2);
			lp.gravity = Gravity.CENTER;
			image.setLayoutParams(lp);
			image.setImageBitmap(smallPicture);
			
			final FrameLayout frm = (FrameLayout) rootView.findViewById(R.id.fl_container);
			Animation anim = AnimationUtils.loadAnimation( getActivity(), R.anim.abc_fade_in);
			anim.setAnimationListener(new ImageFadeInListener(this,image));
			frm.addView(image);
			image.startAnimation(anim);
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}			
	}
	
	private void reportResult(String result)
	{
		SoundPlayer sp = new SoundPlayer();
		sp.context = getActivity();
		sp.playFeedback(result);
	}
	
	/**
	 * finished true comes from onRightAnswer and false from showFinishDialog. The end button's
	 * listener passes this flag on to decide between confirming and resetting.
	 */
	private void showScoreDialog(boolean finished)
	{
		final Dialog dialog = new Dialog(rootView.getContext());
		dialog.setContentView(R.layout.exam_score_and_level);
		dialog.setTitle("Scores...");
		final TextView txtInfo1 = (TextView) dialog.findViewById(R.id.txtFinishedLevelNum);
		final TextView txtInfo2 = (TextView) dialog.findViewById(R.id.txtScoreIs);

		// The text from the layout serves as the format string, so its placeholder is filled with
		// the question number; txtInfo2 gets the score the same way.
		txtInfo1.setText(String.format(txtInfo1.getText().toString(), question));

		txtInfo2.setText(String.format(txtInfo2.getText().toString(), score));

		Button nextLevelButton = (Button) dialog.findViewById(R.id.btnNext);

		Button endButton= (Button) dialog.findViewById(R.id.btnEnd);
		
		Button retry = (Button) dialog.findViewById(R.id.btnRetry);
		// Retry stays hidden in both cases.
		retry.setVisibility(View.GONE);
		if (!finished)
		{
			retry.setVisibility(View.GONE);
			nextLevelButton.setVisibility(View.GONE);
		}
		nextLevelButton.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_scale));
		// The next button keeps a listener only while the completed question count is within the
		// achievement's level count.
		if (question<= dataModel.getAchievement().getLevelCount())
			nextLevelButton.setOnClickListener(new NextWordClickListener(this, dialog));
		else 
			nextLevelButton.setVisibility(View.GONE);
		endButton.setOnClickListener(new EndClickListener(this ,  finished, dialog));
		retry.setOnClickListener(new RestartClickListener(this,dialog));
		dialog.show();
	}
	
	public final void setListener(ExamActionCallback listener){
		this.listener = listener;
	}
	
	public final void setDataModel(GameHolder dataModel){
		this.dataModel = dataModel;
	}
	
	protected final void showFinishDialog() 
	{
		showScoreDialog(false);
	}

	protected final void onWrongAnswer() 
	{
		// Plays the "wrong" sound but does not refresh the status bar, so the lower lives count
		// appears at the next updateStatusBar call.
		lives --;
		reportResult("wrong");
	}
	protected final void onRightAnswer() 
	{		
		reportResult("right");
		long endTime = SystemClock.elapsedRealtime();
		
		// Seconds keep their fraction: 2999 ms is 2.999 s. A fast answer's coefficient is capped at 3.
		float time = (endTime  - startTime)/1000f;		
		float coefficient = (question*5) / time;
		
		if(coefficient > 3)
		{
			coefficient = 3;
		}
		
		this.score = (int) (coefficient * 6200 + this.score);
		// Records the current question number as the passed level on the achievement.
		dataModel.getAchievement().setPassedLevel(question); 	

		updateStatusBar();
		listener.onWordAdvanced(dataModel, score); 
		showScoreDialog(true);
		// The increment comes after showScoreDialog, so the dialog and its next-button check use
		// the number of the question just answered.
		question++;
	}
}
