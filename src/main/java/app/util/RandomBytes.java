/*
 * Produces byte arrays of a fixed length filled with randomly chosen entries from a table of 255
 * byte values.
 */
package app.util;

import java.util.Arrays;
import java.util.Random;

/**
 * CLASS ŽENKLŲ LENTELĖ (255)
 * Atsitikinai generuoja baitų seką, kurios ilgis iš anksto žinomas. 
 */
public class RandomBytes {

	private static final byte[] byteTable;
	static {
		byteTable = new byte[255];
		for (int i = 0; i < byteTable.length; i++)
			byteTable[i] = (byte) i;
	}

	private final Random random;

	/**
	 * Refilled on every call and never returned directly.
	 */
	private final byte[] buffer;

	public RandomBytes(final int length) {
		random = new Random();
		if (length < 1) {
			throw new IllegalArgumentException("length < 1: " + length);
		}
		buffer = new byte[length];
	}

	public byte[] nextBytes() {
		for (int i = 0; i < buffer.length; ++i) {
			buffer[i] = byteTable[random.nextInt(byteTable.length)];
		}
		// A copy is returned, so later calls do not change arrays already handed out.
		return Arrays.copyOf(buffer, buffer.length);
	}
}
