/*
 * Initializes Mobile Ads on the first OPT_IN in the process and records in enabled whether the
 * latest status was OPT_IN. A later opt-out only clears enabled; the initialization stays in
 * place.
 */
package com.brimelia.grossesse.android.app.gdpr.vendor

import com.google.android.gms.ads.MobileAds
import com.brimelia.grossesse.android.GrossesseApp
import com.brimelia.grossesse.android.app.gdpr.ConsentStatus
import com.brimelia.grossesse.constants.SdkConstants

internal class GoogleMobileAdsManagerDidomiSdk : DidomiSdk(
  config = SdkConstants.Didomi.Configs.googleMobileAds
) {

  override fun updateConsent(status: ConsentStatus) {
    val optIn = status == ConsentStatus.OPT_IN

    val grossesseApp = GrossesseApp.getInstance()

    if (!initialized && optIn) {
      initialized = true
      MobileAds.initialize(grossesseApp)
    }
    enabled = optIn
  }

  companion object {
    /**
     * Companion state is shared by every instance, so the fresh wrapper built on each update still
     * sees earlier initialization.
     */
    private var initialized: Boolean = false

    /**
     * If true, the user opted in to Google Mobile Ads
     */
    var enabled = false


  }
}
