package app.bookdata;

/**
 * Holds one table-of-contents entry as fixed index, offset, length and label values; toString
 * shows index and label, e.g. "[3]: Preface".
 */
public class TocItem {

	public final int index;
	public final int offset;
	public final int length;
	public final String label;

	public TocItem(int index, int offset, int length, String label) {
		super();
		this.index = index;
		this.offset = offset;
		this.length = length;
		this.label = label;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	@Override
	public String toString() {
		return String.format("[%d]: %s", index, label);
	}
}
