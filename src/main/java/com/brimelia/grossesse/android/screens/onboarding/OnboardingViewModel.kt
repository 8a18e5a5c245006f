/*
 * Exposes one OnboardingController and its three child controllers (user, baby, credentials) to
 * Android screens, keeping them for the life of the view model across configuration changes. The
 * controller gets viewModelScope, so whatever coroutines it launches there are cancelled when the
 * view model is cleared. Each section forwards interactions and stats calls straight to its child
 * controller and re-exposes that controller's state, and for credentials its events, as read-only
 * flows. Child controllers are read from the parent once, so every screen sharing this view model
 * works with the same instances.
 */
package com.brimelia.grossesse.android.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.onboarding.OnboardingController
import com.brimelia.grossesse.screens.onboarding.OnboardingEvent
import com.brimelia.grossesse.screens.onboarding.OnboardingState
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyController
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyState
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsController
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsEvent
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsInteraction
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsState
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserController
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserInteraction
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingViewModel : ViewModel() {

    private val controller = OnboardingController(viewModelScope)

    // State & event
    val event: SharedFlow<OnboardingEvent> get() = controller.event
    val state: StateFlow<OnboardingState> get() = controller.state

    // User
    private val userController: OnboardingUserController = controller.userController
    val userState: StateFlow<OnboardingUserState> get() = userController.state

    fun onUserInteraction(interaction: OnboardingUserInteraction) {
        userController.onInteraction(interaction)
    }

    fun sendUserStats() {
        userController.sendStats()
    }

    // Baby
    private val babyController: OnboardingBabyController = controller.babyController
    val babyState: StateFlow<OnboardingBabyState> get() = babyController.state

    fun onBabyInteraction(interaction: OnboardingBabyInteraction) {
        babyController.onInteraction(interaction)
    }

    fun sendBabyStats() {
        babyController.sendStats()
    }

    // Credentials
    private val credentialsController: OnboardingCredentialsController = controller.credentialsController
    /**
     * Credentials is the only child whose one-off events are exposed; user and baby publish state
     * only.
     */
    val credentialsState: StateFlow<OnboardingCredentialsState> get() = credentialsController.state
    val credentialsEvent: SharedFlow<OnboardingCredentialsEvent> get() = credentialsController.event

    fun onCredentialsInteraction(interaction: OnboardingCredentialsInteraction) {
        credentialsController.onInteraction(interaction)
    }

    fun sendCredentialStats() {
        credentialsController.sendStats()
    }
}
