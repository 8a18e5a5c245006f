/*
 * Drives the home screen of an onboarded user whose due date is 100 days ahead. It covers
 * bottom-navigation tabs and back, notification deep links, the daily interstitial ad gated by
 * consent, and the returning-visit stat. Each test goes through home(), which resets the app with
 * TestApp.start, stores the user, launches MainActivity and navigates past the splash with
 * go_to_home. WorkKeepingJobScheduler is installed as a shadow, so enqueued stat work waits until
 * the test runs it.
 */
package com.brimelia.grossesse.android.screens.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.constants.SdkConstants
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.WorkKeepingJobScheduler
import com.brimelia.grossesse.managers.stats.AppStatService
import com.brimelia.grossesse.useCases.ads.GetAdLastDateUseCase
import com.brimelia.grossesse.useCases.ads.SetAdLastDateUseCase
import com.brimelia.grossesse.useCases.ads.ShouldDisplayAdUseCase
import com.brimelia.grossesse.useCases.application.GetLastAppOpeningUseCase
import com.brimelia.grossesse.useCases.application.SetLastAppOpeningUseCase
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.UserStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The scheduler shadow holds enqueued job services, which lets the stat test list them with
 * pendingServices and later run them with runEnqueuedWork.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class HomeFragmentTest {

    @Test
    fun bottomNavigationSwitchesTabsAndBackReturnsToTheWeek() {
        val activity = home().get()
        val nav = TestApp.homeNavController(activity)
        assertEquals(R.id.weekFragment, nav.currentDestination?.id)

        listOf(
            R.id.graph_navigation_calendar to R.id.calendarFragment,
            R.id.graph_navigation_tools to R.id.toolsFragment,
            R.id.graph_navigation_settings to R.id.settingsFragment,
        ).forEach { (tab, screen) ->
            activity.findViewById<View>(tab).performClick()
            // Each tab click navigates asynchronously, so the looper is idled before the
            // destination is read.
            TestApp.idle()
            assertEquals(screen, nav.currentDestination?.id)
        }
        // Back from the settings tab returns to the week destination, not to the tools tab, and
        // the bar's selection follows it.
        activity.onBackPressed()
        TestApp.idle()
        assertEquals(R.id.weekFragment, nav.currentDestination?.id)
        assertEquals(R.id.graph_navigation_week, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun aNotificationLinkSelectsItsTabAndOpensItsDestination() {
        // This link is passed in the way the navigation component reads deep links. It must open
        // the event detail with the id query mapped to eventId and also select the calendar tab.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("doctissimogrossesse://calendar/eventdetail?id=event-7"))
        val activity = home(bundleOf(NavController.KEY_DEEP_LINK_INTENT to link)).get()

        val nav = TestApp.homeNavController(activity)
        assertEquals(R.id.eventDetailFragment, nav.currentDestination?.id)
        assertEquals("event-7", nav.currentBackStackEntry?.arguments?.getString("eventId"))
        assertEquals(R.id.graph_navigation_calendar, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun withAdConsentTheInterstitialShowsOnceAndNotAgainTheSameDay() {
        // Enables exactly the vendor and purpose ids the app's Google Mobile Ads config lists, so
        // ads are allowed.
        consent(UserStatus(
            vendors = UserStatus.Vendors(UserStatus.Ids(enabled = SdkConstants.Didomi.Configs.googleMobileAds.vendorIds.toSet())),
            purposes = UserStatus.Purposes(UserStatus.Ids(enabled = SdkConstants.Didomi.Configs.googleMobileAds.purposeIds.toSet())),
        ))
        val loads = AdManagerInterstitialAd.loadCount

        val controller = home()
        // Showing home once gives one interstitial load and stores today as the last ad date.
        assertEquals(loads + 1, AdManagerInterstitialAd.loadCount)
        assertEquals(LocalDate.today(), GetAdLastDateUseCase().invoke())

        // Pause then resume shows home again on the same day, and the stored date prevents a
        // second load.
        controller.pause().resume()
        TestApp.idle()
        assertEquals(loads + 1, AdManagerInterstitialAd.loadCount)
    }

    @Test
    fun withoutAdConsentNoInterstitialIsRequested() {
        consent(UserStatus())
        val loads = AdManagerInterstitialAd.loadCount

        home()
        assertEquals(loads, AdManagerInterstitialAd.loadCount)
        // Without consent no load is made and the last ad date stays unset.
        assertNull(GetAdLastDateUseCase().invoke())
    }

    @Test
    fun anAdIsDueWhenNoneWasShownOrTheLastOneIsADayOld() {
        TestApp.start()
        val today = LocalDate.today()
        // With no stored date an ad is due. After storing today it is not due, and one day later
        // it is due again.
        assertTrue(ShouldDisplayAdUseCase().invoke(today))
        SetAdLastDateUseCase().invoke(today)
        assertFalse(ShouldDisplayAdUseCase().invoke(today))
        assertTrue(ShouldDisplayAdUseCase().invoke(today.plus(1, DateTimeUnit.DAY)))
    }

    @Test
    fun aReturningVisitSendsTheGapSinceTheLastOpeningThenStoresTheOpening() {
        TestApp.start()
        // The last opening is set to one hour ago, so the tracked gap should be close to 3600
        // seconds.
        SetLastAppOpeningUseCase()(Clock.System.now().epochSeconds - 3600)

        val controller = home()
        // The stat work is enqueued asynchronously, so the test waits until the scheduler holds
        // something, then checks that AppStatService is the only service held.
        TestApp.waitUntil { WorkKeepingJobScheduler.pendingServices().isNotEmpty() }
        assertEquals(listOf(AppStatService::class.java.name), WorkKeepingJobScheduler.pendingServices())
        WorkKeepingJobScheduler.runEnqueuedWork()
        // Running the held work posts to the local tracker, and the test reads the post once it
        // arrives.
        TestApp.waitUntil { TestApp.server.trackerPosts().isNotEmpty() }
        val post = TestApp.server.trackerPosts().single()
        assertEquals("ReturningVisitor", post["event_type"])
        val gap = Json.parseToJsonElement(post["event_data"]!!).jsonObject["time_since_last_open"]!!.jsonPrimitive.long
        // The 60-second tolerance covers the time the launch and the waits take.
        assertEquals(3600.0, gap.toDouble(), 60.0)
        // The visit stores its own opening in place of the old one, so the stored time is within a
        // minute of now.
        assertTrue(Clock.System.now().epochSeconds - GetLastAppOpeningUseCase().invoke()!! < 60)

        // Shown again after the clock went back: a gap of zero or less is not sent.
        SetLastAppOpeningUseCase()(Clock.System.now().epochSeconds + 60)
        // With the stored opening a minute in the future, the gap is negative, so resuming must
        // enqueue no stat work.
        controller.pause().resume()
        TestApp.idle()
        assertEquals(emptyList<String>(), WorkKeepingJobScheduler.pendingServices())
    }

    /** The consent stand-in's recorded choices, read when the activity sets up the consent. */
    private fun consent(status: UserStatus) = Didomi.getInstance().setUserStatus(status)

    /** An onboarded user's app, gone behind the launch gate to home as the splash does. */
    private fun home(args: Bundle? = null): ActivityController<MainActivity> {
        TestApp.start()
        TestApp.storeOnboardedUser(LocalDate.today().plus(100, DateTimeUnit.DAY))
        val controller = TestApp.launch()
        // go_to_home does what the splash does after its gate. args carries the deep link intent
        // when one is given.
        TestApp.navController(controller.get()).navigate(R.id.go_to_home, args)
        TestApp.idle()
        return controller
    }

}
