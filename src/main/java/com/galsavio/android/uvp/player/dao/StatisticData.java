/*
 * Collects playback statistics in a map keyed by the int constants below, such as event counts,
 * dropped frames and buffering figures. setMetadata stores values and ignores nulls, and toString
 * lists every stored field with a readable name.
 */
package com.galsavio.android.uvp.player.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * StatisticData holds playback statistic values keyed by field id.
 */
public final class StatisticData {

	public static final int EVENT_COUNT = 1;
	public static final int EVENT_HANDLER_TIMEOUT_COUNT = 2;
	public static final int CDN = 3;
	public static final int DROPPED_FRAMES = 4;
	public static final int AUTO_RELOAD_COUNT = 5;
	public static final int BUFFERED_DURATION = 6;
	public static final int BUFFERING_COUNT = 7;
	public static final int CACHED_REQUEST_COUNT = 8;
	
	private final Map<Integer, Object> metadataMap;

	/**
	 * 
	 * default constructor
	 * 
	 */
	public StatisticData() {
		metadataMap = new HashMap<>();
	}

	/**
	 * sets a metadata field; null values are ignored
	 */
	public void setMetadata(Integer field, Object value) {
		// A null value leaves any earlier value in place, so a field cannot be cleared this way.
		if(value != null) {
			metadataMap.put(field, value);
		}
	}

	/**
	 * returns a metadata field 
	 */
	public Object getMetadata(Integer field) {
		return metadataMap.get(field);
	}

	/**
	 * returns a string formatted set of metadata fields
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");

		String name;
		// The map is a HashMap, so the entries do not come out in any fixed order.
		for(Integer field : metadataMap.keySet()) {
			switch(field) {
				case EVENT_COUNT:
					name = "EVENT_COUNT";
					break;
				case EVENT_HANDLER_TIMEOUT_COUNT:
					name = "EVENT_HANDLER_TIMEOUT_COUNT";
					break;
				case CDN:
					name = "CDN";
					break;
				case DROPPED_FRAMES:
					name = "DROPPED_FRAMES";
					break;
				case AUTO_RELOAD_COUNT:
					name = "AUTO_RELOAD_COUNT";
					break;
				case BUFFERED_DURATION:
					name = "BUFFERED_DURATION";
					break;
				case BUFFERING_COUNT:
					name = "BUFFERING_COUNT";
					break;
				case CACHED_REQUEST_COUNT:
					name = "CACHED_REQUEST_COUNT";
					break;
				// A field with no matching constant prints an empty name; for example, field 9
				// holding 3 prints as "(Name=,Value=3)".
				default:
					name = "";
			}
			builder.append("(Name=").append(name).append(",Value=").append(getMetadata(field)).append(")");
		}

		builder.append("]");

		return builder.toString();	
	}
}
