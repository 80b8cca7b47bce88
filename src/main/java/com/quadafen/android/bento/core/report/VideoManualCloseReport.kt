/*
 * Holds the content id of a video that the viewer closed by hand.
 */
package com.quadafen.android.bento.core.report

class VideoManualCloseReport(val contentId: String) : Report
