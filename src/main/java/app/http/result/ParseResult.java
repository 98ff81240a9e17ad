/*
 * Lists the outcomes of reading one HTTP frame, from success to each kind of failure.
 */
package app.http.result;

/**
 * What reading an HTTP frame gave.
 */
public enum ParseResult {
	HTTP_STATE_NONE,
	HTTP_FRAME_OK,
	SOCKET_ERROR,
	HTTP_READING_ERROR,
	MALFORMED_HTTP_FRAME,
	HTTP_WRONG_VERSION,
	HTTP_BODY_PARSE_ERROR
}
