/*
 * Checks how the user status recorded in the Didomi SDK turns into the UserConsent the app serves,
 * the Batch opt-in and the start of Google Mobile Ads. Each test seeds a status, launches the app
 * through TestApp and reads UserConsentProvider once the main looper is idle. The @Before step
 * first plants the opposite outcome, so an assertion cannot pass on what an earlier test left
 * behind.
 */
package com.brimelia.grossesse.android.app.gdpr

import android.webkit.CookieManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.app.gdpr.vendor.GoogleMobileAdsManagerDidomiSdk
import com.brimelia.grossesse.managers.userConsent.UserConsent
import com.brimelia.grossesse.managers.userConsent.UserConsentProvider
import com.google.android.gms.ads.MobileAds
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.UserStatus
import io.didomi.sdk.models.UserStatus.Ids
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GdprManagerTest {

    /**
     * Enabling all three ids is the full-consent case, covering the Google, Batch and Dailymotion
     * outcomes the tests read.
     */
    private val allIds = setOf("google", "batch", "dailymotion")

    /**
     * The cookies purpose is enabled by default, so a test passes only its vendor ids unless it is
     * checking the purpose side.
     */
    private fun status(vendors: Ids, purposes: Ids = Ids(enabled = setOf("cookies"))) =
        UserStatus(UserStatus.Vendors(vendors), UserStatus.Purposes(purposes))

    /** The consent the app serves once the activity has started and the consent SDK is ready. */
    private fun consentAtStart(): UserConsent {
        // Launching sets up consent from the seeded status, and idling lets the SDK's ready
        // callback run before the provider is read.
        TestApp.launch()
        TestApp.idle()
        return UserConsentProvider.get()
    }

    @Before
    fun lastRunsChoices() {
        // what a former run left behind, which each outcome must replace
        UserConsentProvider.register(object : UserConsent {
            override val dailymotion = true
            override val googleMobileAds = true
        })
        // Batch starts opted in, so an opt-out in a test must come from the consent handling.
        Batch.optIn(ApplicationProvider.getApplicationContext())
        // The manager's static initialized flag survives between tests in one Robolectric sandbox.
        // It is cleared here so the count check sees a fresh start.
        GoogleMobileAdsManagerDidomiSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun withNoChoiceMadeEveryVendorIsPending() {
        // An empty UserStatus means no choice has been made. Every consent must read false, and
        // Batch must end opted out even though setup opted it in.
        Didomi.getInstance().setUserStatus(UserStatus())
        val consent = consentAtStart()
        assertFalse(consent.googleMobileAds)
        assertFalse(consent.dailymotion)
        assertFalse(Batch.isOptedIn)
    }

    @Test
    fun enabledVendorsAreOptedInAndMobileAdsIsInitialisedOnce() {
        Didomi.getInstance().setUserStatus(status(Ids(enabled = allIds)))
        // A stored TC string is the value that must reach the Dailymotion cookie checked below.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("IABTCF_TCString", "CP+tc/1").commit()
        val initialized = MobileAds.initializeCount
        val consent = consentAtStart()
        // A second launch with the same consent must not start Mobile Ads again, so the count
        // below rises by one, not two.
        consentAtStart()
        assertTrue(consent.googleMobileAds)
        assertTrue(consent.dailymotion)
        assertTrue(Batch.isOptedIn)
        assertEquals(initialized + 1, MobileAds.initializeCount)
        // The stored TC string reaches the cookie URL-encoded: '+' becomes %2B and '/' becomes
        // %2F.
        assertEquals("dm-euconsent-v2=CP%2Btc%2F1", CookieManager.getInstance().getCookie(".dailymotion.com"))
    }

    @Test
    fun aDisabledIdOptsItsVendorOut() {
        // Google stays enabled while the batch id is disabled, so only Batch is opted out.
        Didomi.getInstance().setUserStatus(status(Ids(enabled = setOf("google", "dailymotion"), disabled = setOf("batch"))))
        val consent = consentAtStart()
        assertTrue(consent.googleMobileAds)
        assertFalse(Batch.isOptedIn)

        // With every vendor enabled but the cookies purpose disabled, Google Mobile Ads consent is
        // refused, so it needs its purpose as well as its vendor.
        Didomi.getInstance().setUserStatus(status(Ids(enabled = allIds), Ids(disabled = setOf("cookies"))))
        assertFalse(consentAtStart().googleMobileAds)
    }
}
