/*
 * Launches the app as a walk-through rather than a check, against the feed folder named by the
 * "feed" system property or the stubs folder when it is unset. For each screen it waits, prints
 * the activity's class and its texts, and saves a PNG named by its order and class. It then moves
 * on to the activity that screen started, and ends when no further activity follows. The servers
 * are stopped in every case.
 */
package com.ralleria.android.neutron.kids.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests: its name is outside surefire's patterns):
 * starts the app from its launcher against the local feed and auth servers, follows each activity
 * it starts, prints each screen's activity and texts and saves its image under target/screens/.
 * The feed folder is the system property "feed" (default: the one that ships in stubs/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NogginApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val run = AppRun(File(System.getProperty("feed") ?: "stubs/localservers/feed"))
        try {
            var screen = run.launch()
            var n = 0
            while (true) {
                // The condition never holds, so each screen gets up to the whole 3 s to settle
                // before it is read and saved.
                run.await(3_000) { false }
                n++
                println("screen $n: ${screen.javaClass.name}")
                AppRun.texts(screen).forEach { println("    $it") }
                AppRun.save(screen, File("target/screens/$n-${screen.javaClass.simpleName}.png"))
                // follow() gives null once no new activity was started, which is the loop's only
                // way out.
                screen = run.follow() ?: break
            }
            println("feed server: ${run.feedServer.requests}")
        } finally {
            // In finally so the local servers stop even when a screen fails to print or save.
            run.stop()
        }
    }
}
