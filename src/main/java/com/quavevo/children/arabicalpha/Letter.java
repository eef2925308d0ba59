package com.quavevo.children.arabicalpha;

/**
 * One letter of the alphabet: its name (the file name of its picture and sound), its glyph and a
 * word that starts with it. The number and the last value that AlphabetData passes are not read.
 */
public final class Letter {
	private final String name;
	private final String glyph;
	private final String word;

	public Letter(String number, String name, String glyph, String word, String extra) {
		this.name = name;
		this.glyph = glyph;
		this.word = word;
	}

	public final String getName() {
		return name;
	}

	public final String getGlyph() {
		return glyph;
	}

	public final String getWord() {
		return word;
	}
}
