// Stand-in for the Didomi consent SDK (not served here): only the members this app calls.
package io.didomi.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.models.UserStatus

/**
 * No consent notice is shown and nothing is fetched: initialize becomes ready on the main looper
 * (so listeners added right after initialize hear it), and setupUI/showPreferences close at once.
 * The recorded choices start empty (no choice yet); setUserStatus replaces them.
 */
class Didomi private constructor() {
  private val listeners = mutableListOf<EventListener>()
  private var status = UserStatus()

  var isReady: Boolean = false
    private set

  /** True while the user has recorded no choice at all. */
  val isUserConsentStatusPartial: Boolean
    get() = status.vendors.consent.isEmpty() && status.purposes.global.isEmpty()

  fun initialize(application: Application, parameters: DidomiInitializeParameters) {
    Handler(Looper.getMainLooper()).post {
      isReady = true
      listeners.toList().forEach { it.ready(ReadyEvent()) }
    }
  }

  fun addEventListener(listener: EventListener) {
    listeners += listener
  }

  fun getUserStatus(): UserStatus = status

  fun setUserStatus(userStatus: UserStatus) {
    status = userStatus
  }

  fun setupUI(activity: FragmentActivity?) = hideNotice()

  fun showPreferences(activity: FragmentActivity?) = hideNotice()

  private fun hideNotice() {
    listeners.toList().forEach { it.hideNotice(HideNoticeEvent()) }
  }

  companion object {
    private val instance = Didomi()

    @JvmStatic
    fun getInstance(): Didomi = instance
  }
}

private fun UserStatus.Ids.isEmpty() = enabled.isEmpty() && disabled.isEmpty()
