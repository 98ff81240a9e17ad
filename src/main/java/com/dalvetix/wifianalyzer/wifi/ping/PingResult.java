/*
 * Reads all standard output of a ping process line by line and keeps the packet counts and the
 * average round-trip time found in it.
 */
package com.dalvetix.wifianalyzer.wifi.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a finished ping process reported: packets transmitted and received, and the average
 * round-trip time in milliseconds (-1 when no reply came).
 */
public class PingResult {

	/**
	 * Matches summary lines such as "4 packets transmitted, 4 received" and also the form that
	 * says "4 packets received".
	 */
	private static final Pattern PACKETS = Pattern.compile("(\\d+) packets transmitted, (\\d+) (packets )?received");
	/**
	 * Takes the second number of the slash-separated list after "=", so "= 1.2/3.4/5.6" gives 3.4.
	 */
	private static final Pattern RTT = Pattern.compile("= [\\d.]+/([\\d.]+)/");

	private int transmitted = 0;
	private int received = 0;
	/**
	 * Stays -1 when no round-trip line appears, for example when every packet was lost.
	 */
	private double average = -1;

	public PingResult(Process process) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		// Reads until the process closes its output; when a pattern matches more than one line,
		// the last match wins.
		while ((line = reader.readLine()) != null) {
			Matcher packets = PACKETS.matcher(line);
			if (packets.find()) {
				transmitted = Integer.parseInt(packets.group(1));
				received = Integer.parseInt(packets.group(2));
			}
			Matcher rtt = RTT.matcher(line);
			if (rtt.find())
				average = Double.parseDouble(rtt.group(1));
		}
		reader.close();
	}

	public int getTransmitted() {
		return transmitted;
	}

	public int getReceived() {
		return received;
	}

	public double getAverage() {
		return average;
	}
}
