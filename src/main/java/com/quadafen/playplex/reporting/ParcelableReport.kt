package com.quadafen.playplex.reporting

import android.os.Parcelable

/**
 * A report that can cross a process boundary, e.g. from the play-along process to the main process.
 */
interface ParcelableReport : Report, Parcelable
