package com.sybenia.shared.rx

import javax.inject.Qualifier

/** Marks the Scheduler that is the io scheduler. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler
