/*
 * Exposes the Dailymotion and Google Mobile Ads flags through UserConsent. Its getters read the
 * companion flags on each access, so later updates show through.
 */
package com.brimelia.grossesse.android.app.gdpr

import com.brimelia.grossesse.android.app.gdpr.vendor.DailymotionDidomiSdk
import com.brimelia.grossesse.android.app.gdpr.vendor.GoogleMobileAdsManagerDidomiSdk
import com.brimelia.grossesse.managers.userConsent.UserConsent

internal class UserConsentImpl : UserConsent {
  override val dailymotion: Boolean get() = DailymotionDidomiSdk.enabled
  override val googleMobileAds: Boolean get() = GoogleMobileAdsManagerDidomiSdk.enabled
}
