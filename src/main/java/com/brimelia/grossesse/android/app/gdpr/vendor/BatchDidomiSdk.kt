/*
 * Maps a consent status onto Batch: OPT_IN calls Batch.optIn, while OPT_OUT and PENDING both call
 * Batch.optOut. The Batch config and its lifecycle helper are set up at most once per process, on
 * the first opt-in, behind a companion flag shared by all instances.
 */
package com.brimelia.grossesse.android.app.gdpr.vendor

import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.brimelia.grossesse.android.GrossesseApp
import com.brimelia.grossesse.android.app.gdpr.ConsentStatus
import com.brimelia.grossesse.constants.SdkConstants

internal class BatchDidomiSdk : DidomiSdk(config = SdkConstants.Didomi.Configs.batch) {

  override fun updateConsent(status: ConsentStatus) {
    val optIn = status == ConsentStatus.OPT_IN
    val grossesseApp = GrossesseApp.getInstance()

    // Batch is initialized only once, on the first opt in
    if (!initialized && optIn) {
      initialized = true
      Batch.setConfig(Config(SdkConstants.Batch.configId))
      grossesseApp.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
    }

    if (optIn) {
      Batch.optIn(grossesseApp)
    } else {
      Batch.optOut(grossesseApp)
    }
  }

  companion object {
    private var initialized: Boolean = false
  }
}
