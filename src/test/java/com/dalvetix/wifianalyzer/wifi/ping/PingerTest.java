/*
 * Tests Pinger.ping: two pings to loopback must all be answered with a non-negative average, while
 * a name that cannot resolve gives no replies and an average of -1.
 */
package com.dalvetix.wifianalyzer.wifi.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PingerTest {

	@Test
	public void pingsThisMachine() throws Exception {
		PingResult result = Pinger.ping("127.0.0.1", 2);
		assertEquals(2, result.getTransmitted());
		assertEquals(2, result.getReceived());
		assertTrue(result.getAverage() >= 0);
	}

	@Test
	public void givesNoAverageWithoutReplies() throws Exception {
		// The .invalid top-level domain is reserved, so this name never resolves.
		PingResult result = Pinger.ping("no-such-host.invalid", 1);
		assertEquals(0, result.getReceived());
		assertEquals(-1, result.getAverage(), 0);
	}
}
