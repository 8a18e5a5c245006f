/*
 * Routes the app away from the splash screen. Construction starts one coroutine that pauses, then
 * does one of three things: sets the lock flag in state, sends the welcome navigation, or prunes
 * old notifications, updates notification settings and sends the home navigation. Link clicks only
 * emit a browser-opening event.
 */
package com.brimelia.grossesse.screens.splash

import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.application.ShouldLockApplicationUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteOldNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.UpdateNotificationsSettingsUseCase
import com.brimelia.grossesse.useCases.user.GetIsUserFirstLaunchUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashController(
    scope: CoroutineScope,
    private val deleteOldNotificationsUseCase: DeleteOldNotificationsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
    private val isUserFirstLaunchUseCase: GetIsUserFirstLaunchUseCase,
    private val shouldLockApplicationUseCase: ShouldLockApplicationUseCase
) : Controller<SplashState, SplashEvent, SplashInteraction>(scope) {

    /**
     * The secondary constructor builds each use case with its no-argument constructor, so callers
     * need only a scope, while the primary constructor accepts other instances.
     */
    constructor(scope: CoroutineScope) : this(
        scope,
        DeleteOldNotificationsUseCase(),
        UpdateNotificationsSettingsUseCase(),
        GetIsUserFirstLaunchUseCase(),
        ShouldLockApplicationUseCase()
    )

    override val initialValue: SplashState
        get() = SplashState.initialValue()

    init {
        scope.launch(Dispatchers.Main) {
            // The delay runs on the Default dispatcher, and execution then resumes on Main for the
            // state and event updates.
            withContext(Dispatchers.Default) {
                delay(300)
            }
            // Order matters here: the lock check takes priority over first launch, and
            // notification cleanup runs only on the home path.
            if (shouldLockApplicationUseCase()) {
                updateState { value.copy(lock = true) }
            } else if (isUserFirstLaunchUseCase()) {
                sendEvent { SplashEvent.NavigateToWelcome }
            } else {
                deleteOldNotificationsUseCase()
                updateNotificationsSettingsUseCase()
                sendEvent { SplashEvent.NavigateToHome }
            }
        }
    }

    override fun onInteraction(interaction: SplashInteraction) {
        when (interaction) {
            SplashInteraction.OnLinkClicked -> onLinkClicked()
        }
    }

    private fun onLinkClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { SplashEvent.OpenBrowser(url = "https://www.pregnancy-portal.example") }
        }
    }
}
