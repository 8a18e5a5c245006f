/*
 * Pairs a vendor's required Didomi ids with a hook that receives the status GdprManager computes
 * from them.
 */
package com.brimelia.grossesse.android.app.gdpr.vendor

import com.brimelia.grossesse.android.app.gdpr.ConsentStatus
import com.brimelia.grossesse.models.didomi.DidomiSdkConfig

internal abstract class DidomiSdk(
  val config: DidomiSdkConfig
) {
  abstract fun updateConsent(status: ConsentStatus)
}
