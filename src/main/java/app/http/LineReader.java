/*
 * Reads a single LF-terminated line from a stream one byte at a time, drops every CR and decodes
 * the kept bytes as UTF-8.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one line byte by byte, so that nothing past its end is taken from the stream.
 */
public class LineReader {

	/**
	 * The line without CR or LF, or null when the stream ends before any byte.
	 */
	public String readLine(InputStream inputStream) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = inputStream.read()) != -1) {
			if (b == '\n')
				return line.toString("UTF-8");
			// A CR is dropped wherever it occurs, not only before LF, so "a\rb\n" gives "ab".
			if (b != '\r')
				line.write(b);
		}
		// A last line with no LF is still returned, but a lone "\r" before the end gives null
		// because no byte was kept.
		if (line.size() == 0)
			return null;
		return line.toString("UTF-8");
	}
}
