package com.brimelia.grossesse.android

import com.brimelia.grossesse.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's host (README): Robolectric stands in for the phone. It starts the stand-in server,
 * points the app at it, creates the launcher activity as Android would, runs the main looper until the
 * launch gate has decided, and prints what the screen shows. Not part of the test suite (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = TestApp.launch().get()
        val lock = activity.findViewById<android.view.View>(R.id.bottomContainer)
        val navController = TestApp.navController(activity)
        TestApp.waitUntil { lock.isShown || navController.currentDestination?.id != R.id.splashFragment }
        System.err.println("Screen: " + activity.resources.getResourceEntryName(navController.currentDestination!!.id))
        TestApp.visibleTexts(activity.window.decorView).forEach { System.err.println("  " + it) }
    }
}
