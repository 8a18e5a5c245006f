/*
 * Drives the onboarding terms-acceptance screen by sending UI interactions through onInteraction
 * to private handlers, each running in a coroutine on the main dispatcher. Handlers either emit
 * OpenBrowser events for the legal pages, flip the acceptance flag in state, or call the injected
 * navigation callbacks. Every state change passes through the overridden updateState, so the next
 * button stays tied to acceptance. Proceeding clears the first-launch flag before moving forward.
 */
package com.brimelia.grossesse.screens.onboarding.credentials

import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.user.SetIsUserFirstLaunchUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingCredentialsController(
    scope: CoroutineScope,
    private val goBack: suspend () -> Unit,
    private val goNext: suspend () -> Unit,
    private val setIsUserFirstLaunchUseCase: SetIsUserFirstLaunchUseCase = SetIsUserFirstLaunchUseCase()
): Controller<OnboardingCredentialsState, OnboardingCredentialsEvent, OnboardingCredentialsInteraction>(scope) {

    override val initialValue: OnboardingCredentialsState
        get() = OnboardingCredentialsState.initialValue()

    /**
     * Each interaction maps to one handler; handlers return at once and do their work in
     * coroutines launched on scope.
     */
    override fun onInteraction(interaction: OnboardingCredentialsInteraction) {
        when (interaction) {
            OnboardingCredentialsInteraction.OnTosClicked -> onTosClicked()
            OnboardingCredentialsInteraction.OnPrivacyPolicyClicked -> onPrivacyPolicyClicked()
            OnboardingCredentialsInteraction.OnConditionsToggled -> onConditionsToggled()
            OnboardingCredentialsInteraction.OnLegalMentionClicked -> onLegalMentionClicked()
            OnboardingCredentialsInteraction.OnNextClicked -> onNextClicked()
            OnboardingCredentialsInteraction.OnBackClicked -> onBackClicked()
        }
    }

    // Every new state gets its flag aligned with whether the conditions are accepted
    override suspend fun updateState(stateProvider: () -> OnboardingCredentialsState) {
        // Deriving the flag here means no handler can leave the button out of sync, e.g. a state
        // with areConditionsAccepted true always leaves with isNextButtonEnabled true.
        super.updateState { stateProvider().let { it.copy(isNextButtonEnabled = it.areConditionsAccepted) } }
    }

    private fun onTosClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent {
                OnboardingCredentialsEvent.OpenBrowser(
                    "https://legal.example/terms-of-use.html"
                )
            }
        }
    }

    private fun onPrivacyPolicyClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent {
                OnboardingCredentialsEvent.OpenBrowser(
                    "https://legal.example/privacy-policy.html"
                )
            }
        }
    }

    private fun onConditionsToggled() {
        scope.launch(Dispatchers.Main) {
            // The current value is negated before updating, so each toggle flips it and two
            // toggles restore the start.
            val areConditionsAccepted = !value.areConditionsAccepted
            updateState { value.copy(areConditionsAccepted = areConditionsAccepted) }
        }
    }

    private fun onLegalMentionClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent {
                OnboardingCredentialsEvent.OpenBrowser(
                    "https://legal.example/legal-notice.html"
                )
            }
        }
    }

    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            goBack()
        }
    }

    private fun onNextClicked() {
        scope.launch(Dispatchers.Main) {
            // Called before goNext, so the flag is set to false before navigation starts.
            setIsUserFirstLaunchUseCase(false)
            goNext()
        }
    }

    /**
     * No interaction triggers this; callers choose when to report the screen view as a "screen"
     * hit with a fixed content_class.
     */
    fun sendStats() {
        val statsData = StatsData(
            name = "screen",
            parameters = mapOf(
                "content_class" to "onboarding_confidentialite",
                )
        )

        StatsManager.hit(statsData)
    }
}
