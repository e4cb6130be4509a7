package content;

/** The text an element is written out for. */
public class TextInfo {
	private final String text;

	public TextInfo(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
