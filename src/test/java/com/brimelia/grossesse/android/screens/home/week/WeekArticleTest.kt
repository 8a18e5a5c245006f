/*
 * Tests the week tab's headline article and video under Robolectric, for a user at week 20, by
 * following each one into its detail screen. They check what reaches the WebViews, the test server
 * and the event tracker. Each test starts with openWeek20 and finds the detail screen on show by
 * walking the nested navigation hosts with homeChild. Tracker checks go through trackerPost, which
 * clears recorded posts and then runs the work that the shadow WorkKeepingJobScheduler holds back.
 * The last test points the article fetch at a closed port, so the screen has to fall back on the
 * copy kept from the first opening.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.content.Intent
import android.view.View
import android.webkit.WebView
import java.net.ServerSocket
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.home.week.child.articleDetail.ArticleDetailFragment
import com.brimelia.grossesse.android.screens.home.week.child.videoDetail.VideoDetailFragment
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.WorkKeepingJobScheduler
import com.brimelia.grossesse.useCases.week.settings.SetWeekSettingsStateUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opens the week tab on week 20 (see WeekTest) and waits for its headline. */
private fun openWeek20(): MainActivity {
    TestApp.start()
    // The due date is counted from today, so the open week stays the same whichever day the test
    // runs.
    TestApp.storeOnboardedUser(LocalDate.today().plus(150, DateTimeUnit.DAY))
    // Marks the week settings as handled, so the settings dialog that WeekTest triggers with false
    // does not open over the tab.
    SetWeekSettingsStateUseCase()(true)
    val activity = TestApp.launchBehindGate(R.id.go_to_home)
    val headline = activity.findViewById<TextView>(R.id.headlineArticleTitle)
    // Waiting for non-empty headline text means the week's content has arrived, not just that the
    // layout is inflated.
    TestApp.waitUntil { headline.isShown && headline.text.isNotEmpty() }
    return activity
}

/** The fragment the home tab shows. */
private fun homeChild(activity: MainActivity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.navigationHost)!!.childFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.findFragmentById(R.id.navigationHostHome) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Runs the stats work the app enqueued and returns the one post it made to the event tracker. */
private fun trackerPost(): Map<String, String> {
    // Clearing first means single() below sees only posts made from here on; a second post, or
    // none, makes it throw.
    TestApp.server.clearTrackerPosts()
    // The shadow scheduler holds enqueued work until runEnqueuedWork, so the test waits for the
    // app to enqueue something before running it.
    TestApp.waitUntil { WorkKeepingJobScheduler.pendingServices().isNotEmpty() }
    WorkKeepingJobScheduler.runEnqueuedWork()
    TestApp.waitUntil { TestApp.server.trackerPosts().isNotEmpty() }
    // Each post is a flat map of field names to string values, read by key in the callers.
    return TestApp.server.trackerPosts().single()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class WeekArticleTest {

    @Test
    fun headlineArticleShowsTheServersPageAndTellsTheTracker() {
        // Counting requests before the click lets the checks below look only at what the click
        // caused.
        val activity = openWeek20()
        val requestsBefore = TestApp.server.requests().size
        activity.findViewById<View>(R.id.headlineArticleLayout).performClick()
        // The cast uses as? because the home host still shows WeekFragment until navigation
        // finishes, and the title fills in only after the article loads.
        TestApp.waitUntil { (homeChild(activity) as? ArticleDetailFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val page = homeChild(activity).requireView()

        assertEquals("Eating well during pregnancy", page.findViewById<TextView>(R.id.title).text.toString())
        val body = shadowOf(page.findViewById<WebView>(R.id.articleWebView)).lastLoadDataWithBaseURL
        // The base URL is the asset folder, so the relative stylesheet link that is put in front
        // of the server's HTML resolves to a bundled CSS file.
        assertEquals("file:///android_asset/", body.baseUrl)
        assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"refonte_article.css\" />" +
            "<p>A varied diet covers most needs. Folic acid is advised from the start of pregnancy.</p><h2>Foods to avoid</h2><p>Raw milk cheese, raw meat and raw fish.</p>", body.data)
        // Only requests after the click are searched, and exactly one must name the article's
        // slug; single throws on none or several.
        val request = TestApp.server.requests().drop(requestsBefore).single { "eating-well-during-pregnancy" in it }
        // The request is passed as the failure message, so a missing query parameter shows the
        // whole address.
        assertTrue(request, listOf("source=others", "width=", "npr=").all { it in request })
        assertEquals("ArticleOpening", trackerPost()["event_type"])
        page.findViewById<View>(R.id.sourcesButton).performClick()
        // Opening the sources makes their own WebView visible on the same page.
        TestApp.waitUntil { page.findViewById<View>(R.id.sourcesWebView).isShown }
        page.findViewById<View>(R.id.shareButton).performClick()
        TestApp.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The text to share sits on the intent wrapped in EXTRA_INTENT of the started activity, as
        // with a chooser.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Expected text is the title, the article's address and its summary, joined by newlines.
        assertEquals(
            "Eating well during pregnancy\nhttps://www.doctissimo.fr/pregnancy/eating-well-during-pregnancy\n" +
                "Which foods to favour, and which to avoid, for you and your baby.",
            shared.getStringExtra(Intent.EXTRA_TEXT)
        )

        // leaving reports the read time
        page.findViewById<View>(R.id.back).performClick()
        TestApp.waitUntil { homeChild(activity) is WeekFragment }
        // trackerPost clears the opening event recorded earlier, so this map is the closing event
        // alone.
        val closing = trackerPost()
        assertEquals("ArticleClosing", closing["event_type"])
        assertEquals("art-1001", closing["content_id"])
        // Only the presence of the read_time key is checked, since the measured time varies from
        // run to run.
        assertTrue(closing["event_data"]!!.contains("\"read_time\":"))
    }

    @Test
    fun headlineVideoLoadsItsAddressInTheWebView() {
        val activity = openWeek20()
        activity.findViewById<View>(R.id.headlineVideoLayout).performClick()
        TestApp.waitUntil { (homeChild(activity) as? VideoDetailFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val page = homeChild(activity).requireView()

        assertEquals("The second-trimester ultrasound", page.findViewById<TextView>(R.id.title).text.toString())
        // The address is built on the test server's base URL, so the video page is loaded from the
        // same local server.
        assertEquals(TestApp.server.baseUrl() + "/videos/ultrasound.html", shadowOf(page.findViewById<WebView>(R.id.video)).lastLoadedUrl)
        // The bottom navigation loses its elevation while the video page is on show.
        assertEquals(0f, activity.findViewById<BottomNavigationView>(R.id.bottomNav).elevation)

        page.findViewById<View>(R.id.close).performClick()
        // Closing must bring the home host back to the week screen.
        TestApp.waitUntil { homeChild(activity) is WeekFragment }
    }

    @Test
    fun aKeptArticleIsShownWhenItsFetchFails() {
        val activity = openWeek20()
        activity.findViewById<View>(R.id.headlineArticleLayout).performClick()
        TestApp.waitUntil { (homeChild(activity) as? ArticleDetailFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        // This first visit fetches the article and keeps it, which the second opening relies on.
        activity.onBackPressed()
        TestApp.waitUntil { homeChild(activity) is WeekFragment }

        // The previous value is saved so the finally block can put it back.
        val port = System.getProperty("grossesse.doctissimo.port")
        // ServerSocket(0) binds a free port and use closes it at once, so nothing listens there
        // and the article fetch cannot connect.
        System.setProperty("grossesse.doctissimo.port", ServerSocket(0).use { it.localPort }.toString())
        val requestsBefore = TestApp.server.requests().size
        try {
            activity.findViewById<View>(R.id.headlineArticleLayout).performClick()
            TestApp.waitUntil { (homeChild(activity) as? ArticleDetailFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        } finally {
            // System properties are shared by the whole JVM, so the port is restored even when the
            // wait fails.
            System.setProperty("grossesse.doctissimo.port", port)
        }
        assertEquals("Eating well during pregnancy", homeChild(activity).requireView().findViewById<TextView>(R.id.title).text.toString())
        // No new request reached the test server, so the title shown came from the kept copy.
        assertEquals(requestsBefore, TestApp.server.requests().size)
    }
}
