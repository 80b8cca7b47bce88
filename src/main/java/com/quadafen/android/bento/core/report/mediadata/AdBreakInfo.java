/*
 * Immutable description of an ad break, set only in the constructor. startTime is a double, so
 * fractional seconds are kept, while position is a whole number.
 */
package com.quadafen.android.bento.core.report.mediadata;

/**
 * One ad break (pod): its name, its position among the breaks and where in the content it starts (seconds).
 */
public class AdBreakInfo {

    private final String name;
    private final long position;
    private final double startTime;

    public AdBreakInfo(String name, long position, double startTime) {
        this.name = name;
        this.position = position;
        this.startTime = startTime;
    }

    public String getName() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public double getStartTime() {
        return startTime;
    }
}
