/*
 * Generic wrapper for one value fixed at construction; readers check the value's runtime type, as
 * MegabeaconAction.getMediadata does for MediaData.
 */
package com.quadafen.android.bento.core.report;

/**
 * A report that carries one piece of data, e.g. the MediaData of a video event.
 */
public class DataReport<T> implements Report {

    private final T data;

    public DataReport(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
