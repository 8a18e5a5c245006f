package com.brimelia.grossesse.android.app.gdpr

/**
 * Represent user's state to DidomiSdk
 */
internal enum class ConsentStatus {
  OPT_IN,
  OPT_OUT,
  /**
   * Also reported when Didomi is not ready, so every SDK treats it like a non opt in.
   */
  PENDING
}
