// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
package com.google.android.gms.ads.admanager

abstract class AdManagerInterstitialAdLoadCallback {
  open fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {}
}
