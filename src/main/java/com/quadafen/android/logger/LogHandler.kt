package com.quadafen.android.logger

import timber.log.Timber

/**
 * Base of the handlers that [VmnLog.install] plants: a Timber tree whose subclasses decide where each
 * log line goes (see [DebugLogHandler]).
 */
abstract class LogHandler : Timber.Tree()
