package app.bookdata;

/**
 * Reads unsigned big-endian numbers from PDB header bytes.
 */
public final class ByteReader {

	private ByteReader() {
	}

	/**
	 * The number stored in length bytes (1 to 8) from position, most significant byte first.
	 */
	public static long readNumber(byte[] bytes, int position, int length) {
		long value = 0;
		for (int i = 0; i < length; i++) {
			value = (value << 8) | (bytes[position + i] & 0xFF);
		}
		return value;
	}
}
