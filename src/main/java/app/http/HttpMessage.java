/*
 * Parses one HTTP request or response from an InputStream into a start line, headers keyed in
 * lower case, and a body, and can render the result back as text. readFrame is the entry point. It
 * clears the previous state, then, while holding the stream's lock, calls parseStartLine and
 * parseHeaders and reads the body either as chunks or by Content-Length. All steps share one
 * LineReader and the message fields, so calling the parse methods directly adds to whatever state
 * is already there; only readFrame clears it first.
 */
package app.http;

import app.http.result.ParseResult;
import app.http.support.DigitChecks;
import app.http.support.HttpBody;
import app.http.support.MessageBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.StringTokenizer;

public class HttpMessage {

	/**
	 * Stays at 1.1 until a start line supplies a version.
	 */
	private HttpVersion version = new HttpVersion(1, 1);
	private boolean isResponse = false;
	private boolean isRequest = false;
	private boolean chunked = false;

	/**
	 * Shared by every reading step so that header and chunk lines continue where the previous step
	 * stopped; a null line is treated as end of input everywhere.
	 */
	private LineReader lineReader = new LineReader();

	public HttpMessage() {
		lineReader = new LineReader();
	}

	private void setChunked(boolean chunked){
		this.chunked = chunked;
	}
	private void reset()
	{
		version = new HttpVersion(1,1);
		headers = new HashMap<String, String>();
		method = "";
		uri = "";
		body = new HttpBody();
		statusCode = -1;
		reason = "";
		isRequest = false;
		isResponse = false;		
	}

	/**
	 * Header keys are stored in lower case, so lookups lowercase the name; a missing or
	 * non-numeric value gives 0, which readBody treats as no body.
	 */
	public int getContentLength()
	{
		if(headers.containsKey("Content-Length".toLowerCase())){
			try
			{
				return Integer.parseInt(headers.get("Content-Length".toLowerCase()));
			}
			catch(NumberFormatException e)
			{
				return 0;
			}
		}
		else
			return 0;
	}

	public ParseResult readFrame(InputStream  inputStream) throws IOException {

		try {
			ParseResult result = ParseResult.HTTP_STATE_NONE;

			// Without this, a reused instance would keep the previous message's headers and body.
			reset();
			// Locking the stream keeps two readers from interleaving lines of different messages.
			synchronized (inputStream) {
				result = parseStartLine(inputStream);
				// OK
				if (result == ParseResult.HTTP_FRAME_OK) {
					result = parseHeaders(inputStream);
					if (result == ParseResult.HTTP_FRAME_OK
							&& getHeaders().containsKey("Transfer-Encoding".toLowerCase())
							&& getHeaders().get("Transfer-Encoding".toLowerCase()).equals("chunked")) {
						setChunked(true);
						
						String line = "";
						int chunkSize = 0;
						HttpBody body = new HttpBody();
						// only the last chunk, of size 0, ends the body well
						result = ParseResult.HTTP_BODY_PARSE_ERROR;
						// the stream is read byte by byte and left open, so a next message on it stays readable
						while ((line = lineReader.readLine(inputStream)) != null) {
							// each size line is followed by that many bytes of data and a line break
							try {
								// Sizes are hexadecimal, so "1A" means 26 bytes; a line that does
								// not parse as a number, such as one with a ";" extension, ends
								// the loop with the error result.
								chunkSize = (int) Long.parseLong(line.toUpperCase(), 16);
								if (chunkSize == 0) {
									// trailer lines up to the empty line end the message
									while ((line = lineReader.readLine(inputStream)) != null && line.length() > 0)
										;
									result = ParseResult.HTTP_FRAME_OK;
									break;
								}
							} catch (NumberFormatException e) {
								break;
							}
							// Exactly chunkSize bytes are read; end of stream partway through
							// returns an error before the body is stored.
							byte[] chunk = new byte[chunkSize];
							for (int j = 0; j < chunk.length; j++) {
								int b = inputStream.read();
								if (b == -1)
									return ParseResult.HTTP_BODY_PARSE_ERROR;
								chunk[j] = (byte) b;
							}
							body.append(chunk);
							// Discards the line break that follows each chunk's data.
							lineReader.readLine(inputStream);
						}

						// Stored even when the loop ended without the final chunk, so the body
						// then holds the chunks read so far.
						this.body = body;
					} else if (result == ParseResult.HTTP_FRAME_OK) {
						setChunked(false);
						result = readBody(inputStream);
						return result;
					}
				}

			}
			return result;
		} catch (SocketTimeoutException e) {
			return ParseResult.SOCKET_ERROR;
		}

	}

	public ParseResult parseStartLine(InputStream inputStream) throws IOException {
		String firstLine = lineReader.readLine(inputStream);
		if (firstLine == null) {
			return ParseResult.HTTP_READING_ERROR;
		}
		// Rejects lines with no "HTTP" anywhere before any tokenizing.
		if (!firstLine.contains("HTTP"))
			return ParseResult.MALFORMED_HTTP_FRAME;
		StringTokenizer st = new StringTokenizer(firstLine, " ");
		String token = st.nextToken();
		// Only these five methods make a request line; any other first token must begin with
		// "HTTP/" to count as a status line.
		if (token.equals("POST") || token.equals("GET") || token.equals("OPTIONS") || token.equals("DELETE")
				|| token.equals("PUT")) {
			method = token;

			// set uri
			if (st.hasMoreTokens() == false)
				return ParseResult.MALFORMED_HTTP_FRAME;
			uri = st.nextToken();

			// check http version
			if (st.hasMoreTokens() == false)
				return ParseResult.MALFORMED_HTTP_FRAME;
			token = st.nextToken();
			if (!token.startsWith("HTTP/"))
				return ParseResult.HTTP_WRONG_VERSION;
			version = new HttpVersion(token);

			isRequest = true;
		} else if (token.startsWith("HTTP/")) {
			version = new HttpVersion(token);
			// A status line whose major version parses as 0 is rejected.
			if (version.major == 0)
				return ParseResult.HTTP_WRONG_VERSION;
			if (st.hasMoreTokens() == false)
				return ParseResult.MALFORMED_HTTP_FRAME;
			String statusCodeStr = st.nextToken();
			if (DigitChecks.isNumber(statusCodeStr) == false)
				return ParseResult.MALFORMED_HTTP_FRAME;
			statusCode = Integer.parseInt(statusCodeStr);

			if (st.hasMoreTokens() == false)
				return ParseResult.MALFORMED_HTTP_FRAME;
			// An empty delimiter set returns the rest of the line, so a reason like "Not Found"
			// stays whole; trim drops the leading space.
			reason = st.nextToken("").trim();

			isResponse = true;
		} else
			return ParseResult.MALFORMED_HTTP_FRAME;

		return ParseResult.HTTP_FRAME_OK;
	}

	private HashMap<String, String> headers = new HashMap<String, String>();

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	public ParseResult parseHeaders(InputStream inputStream) throws IOException {
		String header = "";
		// Headers end at the first empty line; lines without a colon, or starting with one, are
		// skipped, and a repeated name keeps its last value.
		while ((header = lineReader.readLine(inputStream)) != null) {
			if (header.length() == 0)
				break;
			int colon = header.indexOf(":");
			if (colon > 0) {
				String headerOption = header.substring(0, colon);
				headerOption = headerOption.trim();
				String headerValue = header.substring(colon + 1);
				headerValue = headerValue.trim();
				headers.put(headerOption.toLowerCase(), headerValue);
			}
		}
		if (headers.containsKey("Host".toLowerCase())) {
			host = headers.get("Host".toLowerCase());
		}
		return ParseResult.HTTP_FRAME_OK;
	}

	private String host = "";
	private String method = "";
	private String uri = "";
	private String query = "";
	private MessageBody body = new HttpBody();
	private int statusCode = -1;
	private String reason = "";

	public String getReason() {
		return reason;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public ParseResult readBody(InputStream inputStream) throws IOException {
		int GET_CHUNK_SIZE = 4089;
		int contentLength;
		if ((contentLength = getContentLength()) > 0) {
			// For a length of 10000, 10000 % 4089 is 1822, so there are 10000 / 4089 + 1 = 3
			// pieces: two of 4089 bytes and a last one of 10000 - 2*4089 = 1822.
			int chunks = contentLength % GET_CHUNK_SIZE;
			if (chunks == 0) {
				chunks = contentLength / GET_CHUNK_SIZE;
			} else {
				chunks = (contentLength / GET_CHUNK_SIZE) + 1;
			}
			HttpBody body = new HttpBody();
			byte[] chunk;
			for (int i = 0; i < chunks; i++) {
				// The last piece takes whatever remains, which equals the full size when the
				// length divides evenly.
				if (chunks != 0 && i == chunks - 1) {
					chunk = new byte[contentLength - (i * GET_CHUNK_SIZE)];
					for (int j = 0; j < chunk.length; j++) {
						int b = inputStream.read();
						if (b == -1)
							return ParseResult.HTTP_BODY_PARSE_ERROR;
						chunk[j] = (byte) b;
					}
				} else {
					chunk = new byte[GET_CHUNK_SIZE];
					for (int j = 0; j < chunk.length; j++) {
						int b = inputStream.read();
						if (b == -1)
							return ParseResult.HTTP_BODY_PARSE_ERROR;
						chunk[j] = (byte) b;
					}
				}
				body.append(chunk);
			}
			// a CRLF right after the body is skipped; any other bytes begin the next message
			if (inputStream.available() > 0 && inputStream.markSupported()) {
				// A mark of two bytes lets reset put back the bytes just read when they are not CR
				// followed by LF.
				inputStream.mark(2);
				if (inputStream.read() != 0x0D || inputStream.read() != 0x0A)
					inputStream.reset();
			}
			this.body = body;
		} else
			this.body = new HttpBody();
		return ParseResult.HTTP_FRAME_OK;
	}

	@Override
	public String toString() {
		String msg = (method.equals("")) ? "" : method + " ";
		msg += uri + " " + version.toString() + "\r\n";
		if (isResponse)
			msg = version.toString() + " " + statusCode + " " + reason + "\r\n";
		// Content-Length is added only when no such header exists and the body is not empty.
		if (!headers.containsKey("Content-Length".toLowerCase()) && body.size() > 0) {
			msg += "Content-Length:  " + body.size() + "\r\n";
		}
		// write headers to msg
		for (String header : headers.keySet()) {
			msg += header + ":  " + headers.get(header) + "\r\n";
		}
		msg += "\r\n";
		try {
			// The body bytes are decoded as UTF-8 text.
			msg += new String(body.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		msg += "\r\n";
		return msg;
	}

}
