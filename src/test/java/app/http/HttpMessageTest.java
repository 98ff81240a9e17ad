package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.result.ParseResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class HttpMessageTest {

	private static ParseResult read(HttpMessage message, String frame) throws IOException {
		return message.readFrame(new ByteArrayInputStream(frame.getBytes("UTF-8")));
	}

	@Test
	public void readsResponsesAndRequestsAndWritesThemBack() throws IOException {
		HttpMessage message = new HttpMessage();
		assertEquals(ParseResult.HTTP_FRAME_OK,
				read(message, "HTTP/1.0 200 OK\r\nContent-Length: 5\r\nServer: test\r\n\r\nhello\r\n"));
		assertEquals(200, message.getStatusCode());
		assertEquals("OK", message.getReason());
		assertEquals("test", message.getHeaders().get("server"));
		assertEquals(5, message.getContentLength());
		String written = message.toString();
		assertTrue(written, written.startsWith(" HTTP/1.0\r\n"));
		assertTrue(written, written.endsWith("\r\n\r\nhello\r\n"));
		assertEquals(1, written.toLowerCase().split("content-length").length - 1);

		assertEquals(ParseResult.HTTP_FRAME_OK, read(message,
				"HTTP/1.1 404 Missing\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n6\r\n world\r\n0\r\n\r\n"));
		assertEquals(404, message.getStatusCode());
		assertTrue(message.toString().endsWith("\r\n\r\nhello world\r\n"));

		assertEquals(ParseResult.HTTP_FRAME_OK, read(message, "GET /index.html HTTP/1.1\r\nHost: here\r\n\r\n"));
		assertTrue(message.toString().startsWith("GET /index.html HTTP/1.1\r\n"));
	}

	@Test
	public void reportsBrokenFrames() throws IOException {
		HttpMessage message = new HttpMessage();
		assertEquals(ParseResult.HTTP_READING_ERROR, read(message, ""));
		assertEquals(ParseResult.MALFORMED_HTTP_FRAME, read(message, "hello there\r\n\r\n"));
		assertEquals(ParseResult.HTTP_WRONG_VERSION, read(message, "HTTP/x.y 200 OK\r\n\r\n"));
		assertEquals(ParseResult.HTTP_WRONG_VERSION, read(message, "GET / XHTTP/1.1\r\n\r\n"));
		assertEquals(ParseResult.MALFORMED_HTTP_FRAME, read(message, "HTTP/1.1 2x0 OK\r\n\r\n"));
		assertEquals(ParseResult.HTTP_BODY_PARSE_ERROR,
				read(message, "HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nshort"));
	}
}
