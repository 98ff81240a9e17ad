/*
 * Checks that RandomBytes returns arrays of the requested length, gives a different array on the
 * next call, and rejects a length of 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class RandomBytesTest {

	@Test
	public void givesFreshBytesOfTheLengthAndRefusesNoLength() {
		RandomBytes randomBytes = new RandomBytes(64);
		byte[] first = randomBytes.nextBytes();
		assertEquals(64, first.length);
		// A second 64-byte draw that equalled the first would fail here.
		assertFalse(Arrays.equals(first, randomBytes.nextBytes()));
		try {
			new RandomBytes(0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
