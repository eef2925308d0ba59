/*
 * Process-wide store for the alphabet lesson: a lazily built list of 28 Letter entries plus
 * settings read from the MyPrefsFile shared preferences. getInstance hands out one shared object.
 * setContext stores a static Context and reloads preferences, and getLetter builds the list and
 * loads preferences on first use, so a Context must be set before either runs.
 */
package com.quavevo.children.arabicalpha;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;

public final class AlphabetData {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static AlphabetData instance;
	/**
	 * Static, so one Context serves every caller; loadPreferences dereferences it.
	 */
	public static Context context=null;
	public final String prefsName = "MyPrefsFile";
	public static String tag = "";
	public static boolean initialized = false;
	public ArrayList letters = new ArrayList();
	public boolean enabled = true;
	public String language = Locale.getDefault().getLanguage();
	public int nameVolume = 3;
	public int volume = 3;

	/**
	 * Overrides the field initializers: language starts as "ar" regardless of the device locale,
	 * and stays so unless preferences hold a "language" entry.
	 */
	private AlphabetData() {
		super();
		language = "ar";
		nameVolume = 3;
		volume = 3;
	}

	public static AlphabetData getInstance() {
		if (instance == null)
			instance = new AlphabetData();
		return instance;
	}

	public final Letter getLetter(int i) {
		// A rebuild also reloads preferences, so the first lookup depends on the Context already
		// being set.
		if (letters == null || letters.size() == 0)
		{
			createLetters();
			loadPreferences();
		}
		// Indexes by list position, 0 to 27, not by the Letter's first constructor argument; other
		// indexes throw IndexOutOfBoundsException.
		return (Letter) letters.get(i);
	}

	public final void setContext(Context contextIn) {
		context = contextIn;
			loadPreferences();
	}

	public final void loadPreferences()
	{
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			// The current value is the default, so a missing key keeps "ar" or an earlier loaded
			// language.
			language = settings.getString("language", language);
			try {
				// A value stored under a non-long type makes getLong throw; the exception is
				// printed and nameVolume keeps its previous value.
				nameVolume = (int) settings.getLong("nameVolume", nameVolume);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public final void createLetters()
	{
		// Replaces the list rather than appending, so repeated calls never duplicate entries.
		letters = new ArrayList();
		letters.add(new Letter("1", "a", "\u0623", "\u0623\u0631\u0646\u0628", ""));
		letters.add(new Letter("2", "b", "\u0628", "\u0628\u0637\u0629",""));
		letters.add(new Letter("3", "taa", "\u062A", "\u062A\u0641\u0627\u062D\u0629",""));
		letters.add(new Letter("3", "tha", "\u062B", "\u062B\u0648\u0628",""));
		letters.add(new Letter("4", "gem", "\u062C", "\u062C\u0645\u0644",""));
		letters.add(new Letter("5", "h7a", "\u062D", "\u062D\u0635\u0627\u0646",""));
		letters.add(new Letter("6", "cha", "\u062E", "\u062E\u0631\u0648\u0641",""));						
		letters.add(new Letter("7", "dal", "\u062F", "\u062F\u062C\u0627\u062C\u0629",""));
		letters.add(new Letter("8", "thal", "\u0630", "\u0630\u0631\u0629",""));
		letters.add(new Letter("9", "raa", "\u0631", "\u0631\u064A\u0634\u0629",""));
		letters.add(new Letter("10", "zen", "\u0632", "\u0632\u0631\u0627\u0641\u0629",""));
		letters.add(new Letter("11", "sen", "\u0633", "\u0633\u064A\u0627\u0631\u0629",""));
		letters.add(new Letter("12", "shen", "\u0634", "\u0634\u0645\u0633\u064A\u0629",""));
		letters.add(new Letter("13", "sad", "\u0635", "\u0635\u0648\u0635",""));
		letters.add(new Letter("15", "daad", "\u0636", "\u0636\u0641\u062F\u0639",""));
		letters.add(new Letter("16", "ttaa", "\u0637", "\u0637\u0627\u0626\u0631\u0629",""));
		letters.add(new Letter("17", "thha", "\u0638", "\u0638\u0644",""));
		letters.add(new Letter("18", "ean", "\u0639", "\u0639\u064A\u0646",""));
		letters.add(new Letter("19", "gheen", "\u063A", "\u063A\u064A\u0645\u0629",""));
		letters.add(new Letter("20", "faa", "\u0641", "\u0641\u0631\u0627\u0634\u0629",""));
		letters.add(new Letter("21", "qaf", "\u0642", "\u0642\u0631\u062F",""));
		letters.add(new Letter("22", "kaf", "\u0643", "\u0643\u0644\u0628",""));
		letters.add(new Letter("23", "lam", "\u0644", "\u0644\u064A\u0645\u0648\u0646\u0629",""));
		letters.add(new Letter("24", "mem", "\u0645", "\u0645\u0648\u0632\u0629",""));
		letters.add(new Letter("25", "non", "\u0646", "\u0646\u0631\u062C\u0633",""));
		letters.add(new Letter("26", "ha", "\u0647", "\u0647\u0631\u0629",""));
		letters.add(new Letter("27", "waw", "\u0648", "\u0648\u0631\u0642\u0629",""));
		letters.add(new Letter("28", "yaa", "\u064A", "\u064A\u062F",""));
	}

}
