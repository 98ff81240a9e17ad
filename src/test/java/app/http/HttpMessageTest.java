/*
 * Checks HttpMessage by feeding it frames from byte streams: it parses status lines, request
 * lines, headers and bodies, writes a message back out in wire form, reads several messages in a
 * row from one open stream, and reports a distinct ParseResult for each kind of broken frame.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.result.ParseResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class HttpMessageTest {

	private static ParseResult read(HttpMessage message, String frame) throws IOException {
		// Each call gets a fresh stream, so no bytes left over from one frame reach the next.
		return message.readFrame(new ByteArrayInputStream(frame.getBytes("UTF-8")));
	}

	@Test
	public void readsResponsesAndRequestsAndWritesThemBack() throws IOException {
		HttpMessage message = new HttpMessage();
		assertEquals(ParseResult.HTTP_FRAME_OK,
				read(message, "HTTP/1.0 200 OK\r\nContent-Length: 5\r\nServer: test\r\n\r\nhello\r\n"));
		assertEquals(200, message.getStatusCode());
		assertEquals("OK", message.getReason());
		// Header names are looked up in lower case, so "Server" is found as "server".
		assertEquals("test", message.getHeaders().get("server"));
		assertEquals(5, message.getContentLength());
		String written = message.toString();
		assertTrue(written, written.startsWith("HTTP/1.0 200 OK\r\n"));
		assertTrue(written, written.endsWith("\r\n\r\nhello\r\n"));
		// Splitting on the name gives one more piece than there are matches, so this asserts the
		// header is written exactly once.
		assertEquals(1, written.toLowerCase().split("content-length").length - 1);


		// The same object is reused, so reading a request after a response must replace the
		// earlier status line.
		assertEquals(ParseResult.HTTP_FRAME_OK, read(message, "GET /index.html HTTP/1.1\r\nHost: here\r\n\r\n"));
		assertTrue(message.toString().startsWith("GET /index.html HTTP/1.1\r\n"));
	}

	@Test
	public void readsMessagesOneAfterAnotherFromAnOpenStream() throws IOException {
		// The first chunk size 8 (hex) covers "ab\r\ncd" plus the two UTF-8 bytes of é, so that
		// CRLF is body data; the second chunk is 3 bytes, é and "!".
		InputStream in = new ByteArrayInputStream(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
				+ "8\r\nab\r\ncd\u00e9\r\n3\r\n\u00e9!\r\n0\r\n\r\n"
				+ "HTTP/1.1 404 Not Found\r\nContent-Length: 3\r\n\r\nabc"
				+ "HTTP/1.1 204 No Content\r\n\r\n").getBytes("UTF-8"));
		HttpMessage message = new HttpMessage();
		assertEquals(ParseResult.HTTP_FRAME_OK, message.readFrame(in));
		String written = message.toString();
		assertTrue(written, written.endsWith("\r\n\r\nab\r\ncd\u00e9\u00e9!\r\n"));
		// The decoded body, 8 + 3 = 11 bytes, is written with a Content-Length that has two spaces
		// after the colon, exactly as asserted.
		assertTrue(written, written.contains("Content-Length:  11\r\n"));
		// Only one header remains, so Transfer-Encoding is not carried into the rebuilt message.
		assertEquals(1, message.getHeaders().size());

		// The second read must start right after the terminating zero chunk, so a parse may not
		// read past the end of its frame.
		assertEquals(ParseResult.HTTP_FRAME_OK, message.readFrame(in));
		assertEquals("Not Found", message.getReason());
		assertTrue(message.toString().startsWith("HTTP/1.1 404 Not Found\r\n"));
		// A 204 with no length header and nothing after it still reads as a complete frame.
		assertEquals(ParseResult.HTTP_FRAME_OK, message.readFrame(in));
		assertEquals(204, message.getStatusCode());
	}

	@Test
	public void reportsBrokenFrames() throws IOException {
		HttpMessage message = new HttpMessage();
		// An empty stream is a reading error, not a malformed frame.
		assertEquals(ParseResult.HTTP_READING_ERROR, read(message, ""));
		assertEquals(ParseResult.MALFORMED_HTTP_FRAME, read(message, "hello there\r\n\r\n"));
		// An unparsable version token gives HTTP_WRONG_VERSION in both a status line and a request
		// line.
		assertEquals(ParseResult.HTTP_WRONG_VERSION, read(message, "HTTP/x.y 200 OK\r\n\r\n"));
		assertEquals(ParseResult.HTTP_WRONG_VERSION, read(message, "GET / XHTTP/1.1\r\n\r\n"));
		// A status code that is not a number counts as malformed rather than as a version error.
		assertEquals(ParseResult.MALFORMED_HTTP_FRAME, read(message, "HTTP/1.1 2x0 OK\r\n\r\n"));
		// A body shorter than its Content-Length, and a chunked body without its zero chunk, both
		// end as body parse errors.
		assertEquals(ParseResult.HTTP_BODY_PARSE_ERROR,
				read(message, "HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nshort"));
		assertEquals(ParseResult.HTTP_BODY_PARSE_ERROR,
				read(message, "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n"));
	}
}
