// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor() {
  class Builder {
    fun build(): AdManagerAdRequest = AdManagerAdRequest()
  }
}
