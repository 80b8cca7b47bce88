/*
 * Lists ten player user actions, from playback control to subtitles and heartbeat.
 */
package com.ralleria.android.neutron.modulesapi.eden

enum class PlayerUserAction {
    START,
    PAUSE,
    RESUME,
    STOP,
    SEEK,
    COMPLETE,
    CLOSE,
    SUBTITLES_ON,
    SUBTITLES_OFF,
    HEARTBEAT
}
