package com.quadafen.playplex.reporting.pageinfo

import android.os.Parcelable

/**
 * A PageInfo that can cross a process boundary.
 */
interface ParcelablePageInfo : PageInfo, Parcelable
