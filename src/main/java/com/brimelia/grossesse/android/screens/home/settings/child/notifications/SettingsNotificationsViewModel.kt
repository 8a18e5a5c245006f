/*
 * Hosts a NotificationsController in a ViewModel, so the controller survives configuration
 * changes. Its coroutines run in viewModelScope and are cancelled when the ViewModel is cleared.
 * The view reads the state and event flows and calls the two methods here.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsController
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsEvent
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsInteraction
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsState
import kotlinx.coroutines.flow.SharedFlow

class SettingsNotificationsViewModel : ViewModel() {

  private val controller = NotificationsController(viewModelScope)

  val state: SharedFlow<NotificationsState> = controller.state
  val event: SharedFlow<NotificationsEvent> = controller.event

  fun onInteraction(interaction: NotificationsInteraction) {
    controller.onInteraction(interaction)
  }

  /**
   * Called on each resume so the controller can refresh its state.
   */
  fun onScreenResume() {
    controller.onScreenShown()
  }
}
