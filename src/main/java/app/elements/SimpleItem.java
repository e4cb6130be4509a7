/*
 * Produces an item's text by returning the text held in the given TextInfo unchanged.
 */
package app.elements;

import content.TextInfo;

public class SimpleItem extends BaseItem {

	public SimpleItem(int index, String text, int[] tokens) {
		super(index, text, tokens);
	}

	@Override
	public String toText(TextInfo info) {
		return info.getText();
	}
}
