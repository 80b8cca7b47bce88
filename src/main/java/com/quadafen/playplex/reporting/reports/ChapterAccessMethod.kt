/*
 * Maps the play-along player's numeric chapter entry codes to named access methods.
 */
package com.quadafen.playplex.reporting.reports

/**
 * How a play-along chapter was entered, as the play-along player reports it by number.
 */
enum class ChapterAccessMethod(val value: Int) {
    /** The first chapter, at the start of play. */
    START(0),
    /** The previous chapter was completed. */
    NORMAL(1),
    /** The user navigated to the chapter. */
    USER(2),
    /** The chapter is played again. */
    REPLAY(3);

    /**
     * fromInt scans the constants for a matching value: 2 gives USER, while 4 or -1 give null, so
     * callers must handle null.
     */
    companion object {
        /**
         * Null for a number no access method has.
         */
        @JvmStatic
        fun fromInt(value: Int): ChapterAccessMethod? = values().firstOrNull { it.value == value }
    }
}
