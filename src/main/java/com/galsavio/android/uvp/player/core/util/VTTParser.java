package com.galsavio.android.uvp.player.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * VTTParser
 * <p>
 * Class for parsing WebVTT cue lists
 * <p>
 */
public class VTTParser {

	public static VTTParser thisInstance;
	
	public static VTTParser getInstance() {
		// Created on the first call; later calls return the same instance.
		if (thisInstance == null) {
			thisInstance = new VTTParser();
		}
		return thisInstance;
	}
	
	/*
	 * Indicate whether provide "text" starts with "WEBVTT".
	 */
	public boolean isVTT(String text) {
		return text.trim().startsWith("WEBVTT");
	}
	
	/*
	 * Parse text
	 */
	public List<VTTEntry>	parse(String text, String baseUri) {
		
		List<VTTEntry> list = new ArrayList<VTTEntry>();
		
		// Lines are split on CRLF, LF or CR.
		String[] fields = text.split("\r\n|\r|\n");

		boolean foundTag = false;
		boolean foundTime = false;
		VTTEntry entry = null;
		
		for (String line : fields) {
			
			// trim each line
			line = line.trim();

			// skip empty lines
			if (line.length() == 0) {
				continue;
			}
			// determine if we've arrived at the "WEBVTT" flag
			if (line.equals("WEBVTT")) {
				// Lines before the first line equal to "WEBVTT" are ignored. isVTT accepts any
				// text starting with "WEBVTT", but only an exact header line enables parsing. A
				// repeated header discards a pending time line.
				foundTag = true;
				foundTime = false;
				continue;
			}
			if (!foundTag) {
				continue;
			}
			// check for times line
			int inx = line.indexOf("-->");
			if (inx > -1) {
				// A new time line replaces an entry still waiting for its path.
				entry = new VTTEntry();
				String v1 = line.substring(0, inx);
				String v2 = line.substring(inx + 3);
				entry.setStartTime(Util.getTimeValue(v1.trim()));
				entry.setEndTime(Util.getTimeValue(v2.trim()));
				foundTime = true;
				continue;
			}
			// check whether we have time values and this must be a path
			if (!foundTime) {
				continue;
			}

			// prepend the base before any other or valid analysis
			if (!line.startsWith("http://") && !line.startsWith("https://")) {
				// Relative paths are joined to baseUri with '/'. Absolute http(s) paths, and any
				// line when baseUri is null, stay unchanged.
				if (baseUri != null) {
					line = Util.concatenate(baseUri, "/", line);
				}
			}
			
			// add the path to our entry and reset upon completion
			entry.setValue(line);
			list.add(entry);
			entry = null;
			foundTime = false;
			
		}
		
		// Null means no header was found; a header without complete cues gives an empty list.
		return (foundTag ? list : null);
		
	}
	
	/*
	 * Inner-class for containing an VTT entry.
	 */
	public static final class VTTEntry {
		
		/* attributes */
		private long start = -1;
		/**
		 * -1 marks a time that was never set.
		 */
		private long end = -1;
		private String value = null;
		
		/* getters and setters */
		public long getStartTime() { return start; }
		public void setStartTime(long value) { start = value; }
		public long getEndTime() { return end; }
		public void setEndTime(long value) { end = value; }
		public String getValue() { return value; }
		public void setValue(String value) { this.value = value; }
		
	}
}
