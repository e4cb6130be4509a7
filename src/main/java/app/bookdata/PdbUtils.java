/*
 * Reads numbers and decoded strings at byte offsets of a header buffer, and validates a header by
 * a marker word and a checksum.
 */
package app.bookdata;





import java.io.IOException;
import java.util.Arrays;

public class PdbUtils {

	/**
	 * 计算校验码：84446 减去前256个int之和（不含偏移28处的校验码本身）。
	 */
	public static int computeChecksum(byte[] bytes) {
		int checksum = 0;

		// Sums the 256 words of the first 1024 bytes with int wraparound, so the buffer must hold
		// at least 1024 bytes.
		for (int i = 0; i < 256; i++) {
			checksum += readUInt32(bytes, i * 4);
		}

		return (84446 - (checksum - readUInt32(bytes, 28)));
	}

	public static final boolean isValidHeader(byte[] bytes) {
		// Offset 0x1C is the same word 28 that computeChecksum excludes from its sum.
		if ((readUInt32(bytes, 0x18) != 0x00EA6C)
				|| (readUInt32(bytes, 0x1C) != computeChecksum(bytes))) {
			return false;
		}
		return true;
	}

	public static final int readUInt16(byte[] arrayBytes, int position) {
		return (int) ByteReader.readNumber(arrayBytes, position, 2);
	}

	public static final int readUInt32(byte[] arrayBytes, int position) {
		return (int) ByteReader.readNumber(arrayBytes, position, 4);
	}

	public static final long readUInt64(byte[] arrayBytes, int position) {
		return ByteReader.readNumber(arrayBytes, position, 8);
	}

	public static String readString(TextDecoder decoder, byte[] bytes, int begin, int len) throws IOException {
		// Arrays.copyOfRange pads with zero bytes when begin + len runs past the array end.
		return decoder.decode(Arrays.copyOfRange(bytes,
				begin, begin + len));
	}

	public static final int readUniqueIdSeed(byte[] bytes) {
		return readUInt32(bytes, 0x14);
	}
	
}
