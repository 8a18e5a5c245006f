// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
package com.google.android.gms.ads.admanager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback

/** No ad is fetched: load hands a blank ad to the callback at once, and show only reports it shown. */
class AdManagerInterstitialAd private constructor(val adUnitId: String) {
  var fullScreenContentCallback: FullScreenContentCallback? = null

  fun show(activity: Activity) {
    fullScreenContentCallback?.onAdShowedFullScreenContent()
  }

  companion object {
    /** How many times load was called. */
    @JvmStatic
    var loadCount: Int = 0
      private set

    @JvmStatic
    fun load(
      context: Context,
      adUnitId: String,
      request: AdManagerAdRequest,
      callback: AdManagerInterstitialAdLoadCallback,
    ) {
      loadCount++
      callback.onAdLoaded(AdManagerInterstitialAd(adUnitId))
    }
  }
}
