package com.quadafen.android.bento.core.report

/**
 * Anything Bento dispatches to its plugins.
 */
interface Report
