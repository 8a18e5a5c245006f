// Stand-in for the Batch push SDK (not served here): only the members this app calls.
package com.batch.android

import android.content.Context

/** Nothing is sent anywhere: the config and the opt-in state are only kept, for reading back. */
object Batch {
  @JvmStatic
  var config: Config? = null
    private set

  @JvmStatic
  var isOptedIn: Boolean = false
    private set

  @JvmStatic
  fun setConfig(config: Config) {
    this.config = config
  }

  @JvmStatic
  fun optIn(context: Context) {
    isOptedIn = true
  }

  @JvmStatic
  fun optOut(context: Context) {
    isOptedIn = false
  }
}
