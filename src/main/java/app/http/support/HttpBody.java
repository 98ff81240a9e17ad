/*
 * Buffers body bytes in memory: a String is stored as its UTF-8 bytes, and chunks are added in the
 * order they are appended.
 */
package app.http.support;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * A body kept in memory, filled at once from a String or piece by piece.
 */
public class HttpBody implements MessageBody {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public HttpBody() {
	}

	public HttpBody(String body) {
		append(body.getBytes(Charset.forName("UTF-8")));
	}

	public void append(byte[] chunk) {
		bytes.write(chunk, 0, chunk.length);
	}

	@Override
	public int size() {
		return bytes.size();
	}

	@Override
	public byte[] getBytes() {
		// toByteArray copies the buffer, so changing the returned array leaves the body as it was.
		return bytes.toByteArray();
	}
}
