// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
  /** How many times initialize was called. */
  @JvmStatic
  var initializeCount: Int = 0
    private set

  @JvmStatic
  fun initialize(context: Context) {
    initializeCount++
  }
}
