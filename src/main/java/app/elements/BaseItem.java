package app.elements;

import content.TextInfo;

/**
 * One element of a parsed text: its position, its source text and the token codes it was read from.
 * Subclasses decide how it is written out for a given text.
 */
public abstract class BaseItem {
	protected final int index;
	protected final String text;
	protected final int[] tokens;

	public BaseItem(int index, String text, int[] tokens) {
		this.index = index;
		this.text = text;
		this.tokens = tokens;
	}

	public abstract String toText(TextInfo info);
}
