// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
  open fun onAdShowedFullScreenContent() {}
}
