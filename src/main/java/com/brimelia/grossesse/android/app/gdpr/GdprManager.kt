/*
 * Starts the Didomi consent SDK and turns the user's vendor and purpose choices into a
 * ConsentStatus for each vendor wrapper. setup() initializes Didomi and registers a listener. A
 * ready event with partial consent shows the notice. A ready event with complete consent, a hidden
 * notice, a Didomi error or an exception during setup all lead to updateConsent(). That method
 * pushes a status to each wrapper, writes the TCF string as a Dailymotion cookie, and only then
 * registers a UserConsentImpl, so readers of UserConsentProvider see flags that are already set.
 */
package com.brimelia.grossesse.android.app.gdpr

import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.brimelia.grossesse.android.GrossesseApp
import com.brimelia.grossesse.android.app.gdpr.vendor.BatchDidomiSdk
import com.brimelia.grossesse.android.app.gdpr.vendor.DailymotionDidomiSdk
import com.brimelia.grossesse.android.app.gdpr.vendor.GoogleMobileAdsManagerDidomiSdk
import com.brimelia.grossesse.constants.SdkConstants
import com.brimelia.grossesse.managers.userConsent.UserConsentProvider
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.models.UserStatus
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The activity is where the consent notice is shown and where default shared preferences are read
 * from.
 */
internal class GdprManager(private val activity: FragmentActivity) {

  fun setup() {
    try {
      val parameters = DidomiInitializeParameters(
        "YOUR_DIDOMI_API_KEY",
        null,
        null,
        null,
        false,
        null,
        SdkConstants.Didomi.noticeId,
      )
      didomi.initialize(GrossesseApp.getInstance(), parameters)
      // Every callback except the partial-consent branch ends in updateConsent(), so the vendor
      // SDKs receive a status even when Didomi reports an error.
      didomi.addEventListener(object : EventListener() {
        override fun ready(event: ReadyEvent) {
          // When some required choices are still missing, setupUI shows the notice and the status
          // is computed later, once hideNotice fires.
          if (didomi.isUserConsentStatusPartial) {
            didomi.setupUI(activity)
          } else {
            updateConsent()
          }
        }

        override fun hideNotice(event: HideNoticeEvent) {
          updateConsent()
        }

        override fun error(event: ErrorEvent) {
          updateConsent()
        }
      })
    } catch (e: Exception) {
      // An exception from initialize or listener registration still updates consent; if Didomi is
      // not ready, every wrapper then gets PENDING.
      updateConsent()
    }
  }

  /**
   * Fetched through Didomi.getInstance() on each access rather than stored in a field.
   */
  private val didomi: Didomi
    get() = Didomi.getInstance()

  private fun updateConsent() {
    // New wrapper instances are built on each call, but their init flags and enabled flags live in
    // companion objects, so state carries over between calls.
    val didomiSdks = listOf(
      GoogleMobileAdsManagerDidomiSdk(),
      BatchDidomiSdk(),
      DailymotionDidomiSdk(),
    )
    for (didomiSdk in didomiSdks) {
      val consentStatus = if (didomi.isReady) {
        val didomiConfig = didomiSdk.config
        val requiredVendors = didomiConfig.vendorIds.toSet()
        val requiredPurposes = didomiConfig.purposeIds.toSet()

        val vendors = didomi.getUserStatus().vendors.consent
        val purposes = didomi.getUserStatus().purposes.global

        // Opt-out is checked first, so a single refusal wins. Example: the required vendors are
        // {a, b} and the purposes are {p}. If b is disabled, the result is OPT_OUT. If a, b and p
        // are all enabled, it is OPT_IN. If a and p are enabled but b is neither, it is PENDING.
        // An empty required set never counts as disabled and always counts as enabled, so a config
        // with no ids gives OPT_IN.
        if (
        // check for opt out
          vendors.anyDisabled(requiredVendors) ||
          purposes.anyDisabled(requiredPurposes)
        ) {
          ConsentStatus.OPT_OUT
          // check for all opt in
        } else if (
          vendors.allEnabled(requiredVendors) &&
          purposes.allEnabled(requiredPurposes)
        ) {
          ConsentStatus.OPT_IN
          // other case mostly when the user has not yet chosen
        } else {
          ConsentStatus.PENDING
        }
      } else {
        // Each wrapper here treats PENDING the same as OPT_OUT, since they only check for OPT_IN.
        ConsentStatus.PENDING
      }

      didomiSdk.updateConsent(consentStatus)
    }

    // Runs after the wrappers are updated and before registration, whatever the computed statuses
    // were.
    injectDailymotionCookie()
    // Finally notice other part of the app about the user consent
    UserConsentProvider.register(UserConsentImpl())
  }

  private fun injectDailymotionCookie() {
    // Reads the IAB TCF consent string that the consent SDK keeps in default shared preferences.
    val euConsentString = PreferenceManager.getDefaultSharedPreferences(activity)
      .getString("IABTCF_TCString", null)

    // With no stored string, the cookies are left untouched.
    if (euConsentString == null) {
      return
    }

    // 180 days is 15,552,000 seconds, which becomes the cookie's max-age.
    val maxAgeSeconds = TimeUnit.DAYS.toSeconds(180)

    try {
      // Den Wert der Variable URL-komfortabel in einem Cookie verwendbar machen
      val cookieValue = "dm-euconsent-v2=${
        URLEncoder.encode(
          euConsentString,
          "UTF-8"
        )
      }; max-age=$maxAgeSeconds; path=/; domain=.dailymotion.com"
      val cookieManager = CookieManager.getInstance()
      // The leading-dot domain in the cookie makes it apply to all dailymotion.com subdomains.
      cookieManager.setCookie(".dailymotion.com", cookieValue)
    } catch (e: Exception) {
    }
  }

  /**
   * Prints the raw vendor and purpose choices, then, for each listed wrapper, its required ids and
   * the status worked out by the same rules as updateConsent(). It does nothing until Didomi is
   * ready.
   */
  private fun logDidomiState() {
    if (!didomi.isReady) return

    println("[!!!] STATUS")

    println("[!!!]")

    val consent = didomi.getUserStatus().vendors.consent
    println("[!!!] # Vendors consent")
    println("[!!!]   ~ enabled:")
    for (vendor in consent.enabled) {
      println("[!!!]     - $vendor")
    }
    println("[!!!]   ~ disabled:")
    for (vendor in consent.disabled) {
      println("[!!!]     - $vendor")
    }

    val purposeGlobal = didomi.getUserStatus().purposes.global
    println("[!!!]")
    println("[!!!] # Purposes global")
    println("[!!!]   ~ enabled:")
    for (purpose in purposeGlobal.enabled) {
      println("[!!!]     - $purpose")
    }
    println("[!!!]   ~ disabled:")
    for (purpose in purposeGlobal.disabled) {
      println("[!!!]     - $purpose")
    }

    println("[!!!]")
    println("[!!!]")
    val didomiSdks = listOf(
      GoogleMobileAdsManagerDidomiSdk(),
      BatchDidomiSdk(),
    )
    for (didomiSdk in didomiSdks) {
      val didomiConfig = didomiSdk.config
      val requiredVendors = didomiConfig.vendorIds.toSet()
      val requiredPurposes = didomiConfig.purposeIds.toSet()

      val vendors = didomi.getUserStatus().vendors.consent
      val purposes = didomi.getUserStatus().purposes.global

      val consentStatus =
        if (
        // check for opt out
          vendors.anyDisabled(requiredVendors) ||
          purposes.anyDisabled(requiredPurposes)
        ) {
          ConsentStatus.OPT_OUT
          // check for all opt in
        } else if (
          vendors.allEnabled(requiredVendors) &&
          purposes.allEnabled(requiredPurposes)
        ) {
          ConsentStatus.OPT_IN
          // other case mostly when the user has not yet chosen
        } else {
          ConsentStatus.PENDING
        }

      println("[!!!] SDK: ${didomiSdk::class.java.simpleName}")

      println("[!!!]")

      println("[!!!] # Vendors")
      for (vendorId in requiredVendors) {
        println("[!!!]     - $vendorId")
      }

      println("[!!!]")

      println("[!!!] # Purposes")
      for (purposeId in requiredPurposes) {
        println("[!!!]     - $purposeId")
      }

      println("[!!!]")

      println("[!!!] RESULT: $consentStatus")

      println("[!!!]")

      println("[!!!]")
    }
  }
}

// True if any of the given ids has been disabled by the user
private fun UserStatus.Ids.anyDisabled(ids: Set<String>): Boolean =
  ids.isNotEmpty() && disabled.intersect(ids).isNotEmpty()

// True if all of the given ids have been enabled by the user
private fun UserStatus.Ids.allEnabled(ids: Set<String>): Boolean =
  ids.isEmpty() || enabled.intersect(ids).size == ids.size
