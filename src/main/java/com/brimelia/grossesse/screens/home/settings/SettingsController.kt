/*
 * Turns each settings-screen interaction into one navigation event. onInteraction picks a handler
 * by interaction type, and each handler launches a coroutine on the given scope, on the main
 * dispatcher, that passes the matching event to sendEvent. No state is read or changed.
 */
package com.brimelia.grossesse.screens.home.settings

import com.brimelia.grossesse.screens.base.Controller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsController(
    scope: CoroutineScope
) : Controller<SettingsView.SettingsState, SettingsEvent, SettingsInteraction>(scope) {

    /**
     * Each of the six interactions has exactly one branch, so a new SettingsInteraction subclass
     * needs a branch here and usually a new SettingsEvent.
     */
    override fun onInteraction(interaction: SettingsInteraction) {
        when (interaction) {
            SettingsInteraction.OnDisconnectClicked -> onDisconnectClicked()
            SettingsInteraction.OnPersonalDataClicked -> onPersonalDataClicked()
            SettingsInteraction.OnPregnancyClicked -> onPregnancyClicked()
            SettingsInteraction.OnPrivacyClicked -> onPrivacyClicked()
            SettingsInteraction.OnApplicationSettingsClicked -> onApplicationSettingsClicked()
            SettingsInteraction.OnNotificationsClicked -> onNotificationsClicked()
        }
    }

    /**
     * Disconnecting only emits NavigateToWelcome, and this controller clears no session or data
     * itself.
     */
    private fun onDisconnectClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToWelcome }
        }
    }

    private fun onPersonalDataClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToPersonalData }
        }
    }

    private fun onPregnancyClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToPregnancy }
        }
    }

    private fun onPrivacyClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToPrivacy }
        }
    }

    private fun onApplicationSettingsClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToApplicationSettings }
        }
    }

    /**
     * Like the other handlers, each click launches its own coroutine, so rapid repeated clicks
     * send one event apiece.
     */
    private fun onNotificationsClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SettingsEvent.NavigateToNotifications }
        }
    }
}
