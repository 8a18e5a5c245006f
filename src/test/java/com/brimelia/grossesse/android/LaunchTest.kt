/*
 * Checks a launch with no stored user. The app settles on the splash with its lock block shown,
 * and the lock link opens a view intent on the portal address.
 */
package com.brimelia.grossesse.android

import android.content.Intent
import android.view.View
import com.brimelia.grossesse.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun startEndsOnTheLockedSplashAndItsLinkOpensThePortal() {
        val activity = TestApp.launch().get()
        val lockBlock = activity.findViewById<View>(R.id.bottomContainer)
        // The lock block becomes visible only after the launch gate decides, so the main looper is
        // run until then instead of asserting right away.
        TestApp.waitUntil { lockBlock.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lockLabel).visibility)

        activity.findViewById<View>(R.id.lockLink).performClick()
        // peekNextStartedActivity only looks at the next started intent, so the test waits for it
        // first and then takes it with nextStartedActivity.
        TestApp.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.pregnancy-portal.example", intent.dataString)
    }
}
