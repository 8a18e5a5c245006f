/*
 * Opens the activity past the launch gate on the welcome route, taps start, and checks that the
 * onboarding opens with its name field visible.
 */
package com.brimelia.grossesse.android.screens.welcome

import android.view.View
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Test
    fun startOpensTheOnboardingOnItsFirstPage() {
        val activity = TestApp.launchBehindGate(R.id.go_to_welcome)

        activity.findViewById<View>(R.id.start).performClick()
        // Lets the navigation run before the destination is read.
        TestApp.idle()

        assertEquals(R.id.onboardingFragment, TestApp.navController(activity).currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.inputName).isShown)
    }
}
