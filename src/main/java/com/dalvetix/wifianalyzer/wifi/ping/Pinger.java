package com.dalvetix.wifianalyzer.wifi.ping;

import java.io.IOException;

public class Pinger {

	public static PingResult ping(String host, int numTimes)
			throws IOException, InterruptedException {

		// Arguments are passed separately so whitespace in the host cannot split it into extra arguments
		String[] command = { "ping", "-c", String.valueOf(numTimes), host };

		Process child = Runtime.getRuntime().exec(command);

		// Blocks the calling thread until ping exits, so keep this off the main thread.
		child.waitFor();

		return new PingResult(child);
	}
}
