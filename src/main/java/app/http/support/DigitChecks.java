/*
 * Checks whether a piece of text is made of digits only.
 */
package app.http.support;

public class DigitChecks {

	/**
	 * True for a non-empty string of digits only.
	 */
	public static boolean isNumber(String text) {
		if (text == null || text.length() == 0)
			return false;
		for (int i = 0; i < text.length(); i++) {
			// Character.isDigit also accepts digits from other scripts, not only ASCII 0 to 9.
			if (!Character.isDigit(text.charAt(i)))
				return false;
		}
		return true;
	}
}
