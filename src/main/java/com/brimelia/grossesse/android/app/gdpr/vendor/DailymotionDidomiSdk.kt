/*
 * Holds Dailymotion permission in a process-wide flag, true only after OPT_IN. UserConsentImpl
 * reads this flag.
 */
package com.brimelia.grossesse.android.app.gdpr.vendor

import com.brimelia.grossesse.android.app.gdpr.ConsentStatus
import com.brimelia.grossesse.constants.SdkConstants

internal class DailymotionDidomiSdk : DidomiSdk(config = SdkConstants.Didomi.Configs.dailymotion) {

  override fun updateConsent(status: ConsentStatus) {
    enabled = status == ConsentStatus.OPT_IN
  }

  companion object {
    var enabled = false
  }
}
