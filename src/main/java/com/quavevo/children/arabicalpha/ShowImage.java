/*
 * Gives AlphabetData this activity as its context, then lists the glyphs of letters 0..27 and
 * hands list taps to ShowImageItemClickListener. loadWord looks up a letter by index and fills the
 * glyph, word and picture views, and the static showPicture is also used by the quiz exams. Ads
 * depend on the purchase flag read through BaseAppActivity.isPurchased: with it set the banner is
 * hidden, without it an interstitial ad is created and loaded.
 */
package com.quavevo.children.arabicalpha;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import inapppurchase.util.BaseAppActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The letters screen: a list of the letters' glyphs; a tap shows the letter, its word and its
 * picture. Unpaid, it shows ads.
 */
public final class ShowImage extends Activity {

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image);
		AlphabetData alphabetData = AlphabetData.getInstance();
		alphabetData.setContext(this);
		ArrayList<String> glyphs = new ArrayList<String>();
		// Exactly 28 entries in index order, so list position i is letter index i, the index
		// loadWord takes.
		for (int i = 0; i < 28; i++)
			glyphs.add(alphabetData.getLetter(i).getGlyph());
		ListView letterList = (ListView) findViewById(R.id.letterList);
		letterList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, glyphs));
		letterList.setOnItemClickListener(new ShowImageItemClickListener(this));

		if (BaseAppActivity.isPurchased(this)) {
			runOnUiThread(new HideAdRunnable(this, (AdView) findViewById(R.id.adView)));
		} else {
			// Created only when unpaid, so for a paid user interstitialAd stays null.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdListener(new ShowImageAdListener(this));
			interstitialAd.loadAd();
		}
	}

	public final void loadWord(int i) {
		Letter letter = AlphabetData.getInstance().getLetter(i);
		((TextView) findViewById(R.id.letterGlyph)).setText(letter.getGlyph());
		((TextView) findViewById(R.id.letterWord)).setText(letter.getWord());
		showPicture((ImageView) findViewById(R.id.letterPicture), letter);
	}

	/**
	 * Shows the picture of the letter's word, objects/rando1/<name>.jpg in the assets.
	 */
	public static void showPicture(ImageView imageView, Letter letter) {
		try {
			InputStream picture = imageView.getContext().getAssets().open("objects/rando1/" + letter.getName() + ".jpg");
			imageView.setImageDrawable(Drawable.createFromStream(picture, null));
			picture.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
