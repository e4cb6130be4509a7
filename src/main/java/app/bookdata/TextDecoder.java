package app.bookdata;

import java.io.IOException;

/**
 * Turns the text bytes of a book header into a string, in the book's encoding.
 */
public interface TextDecoder {
	String decode(byte[] bytes) throws IOException;
}
