/*
 * Holds an HTTP version as two integers, built from numbers or parsed from a token, and writes it
 * back in the same "HTTP/major.minor" form.
 */
package app.http;

/**
 * An HTTP version such as "HTTP/1.1"; major is 0 when a token is not a version.
 */
public class HttpVersion {

	public int major = 0;
	public int minor = 0;

	public HttpVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public HttpVersion(String token) {
		if (!token.startsWith("HTTP/"))
			return;
		String[] numbers = token.substring("HTTP/".length()).split("\\.");
		// Exactly one dot is needed, so "HTTP/2" or "HTTP/1.1.1" leave major at 0.
		if (numbers.length != 2)
			return;
		try {
			major = Integer.parseInt(numbers[0]);
			minor = Integer.parseInt(numbers[1]);
		} catch (NumberFormatException e) {
			// For example, "HTTP/1.x" parses major as 1, then fails on minor and sets major back
			// to 0.
			major = 0;
		}
	}

	@Override
	public String toString() {
		return "HTTP/" + major + "." + minor;
	}
}
