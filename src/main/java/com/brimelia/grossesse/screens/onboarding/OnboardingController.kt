/*
 * Runs a three-step onboarding flow (User, Baby, Credentials) whose current step lives in
 * OnboardingState.step. Each child controller gets handleBack and handleNext as callbacks, so
 * moving between steps is always decided here, based on the current step. Forward moves reset the
 * next child's state before changing the step, while backward moves only change the step.
 * Finishing records one start time, sets up notifications with it, then emits NavigateToHome.
 */
package com.brimelia.grossesse.screens.onboarding

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.onboarding.OnboardingStep
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyController
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsController
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserController
import com.brimelia.grossesse.useCases.application.SetAppStartUseCase
import com.brimelia.grossesse.useCases.notifications.SetupNotificationsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime

class OnboardingController(
    scope: CoroutineScope,
    private val setAppStartUseCase: SetAppStartUseCase,
    private val setupNotificationsUseCase: SetupNotificationsUseCase,
) : Controller<OnboardingState, OnboardingEvent, Unit>(scope) {

    /**
     * Builds default use-case instances so callers only supply a scope; the primary constructor
     * accepts other instances.
     */
    constructor(scope: CoroutineScope) : this(
        scope = scope,
        setAppStartUseCase = SetAppStartUseCase(),
        setupNotificationsUseCase = SetupNotificationsUseCase(),
    )

    val userController = OnboardingUserController(
        scope = scope,
        goBack = ::handleBack,
        goNext = ::handleNext
    )

    val babyController = OnboardingBabyController(
        scope = scope,
        goBack = ::handleBack,
        goNext = ::handleNext
    )

    val credentialsController = OnboardingCredentialsController(
        scope = scope,
        goBack = ::handleBack,
        goNext = ::handleNext
    )

    /**
     * A getter, so each read builds a new state that starts at the User step.
     */
    override val initialValue: OnboardingState get() =
        OnboardingState.initialValue()

    // On the first step, back leaves the onboarding screen.
    suspend fun handleBack() = when (value.step) {
        OnboardingStep.User -> sendEvent { OnboardingEvent.NavigateBack }
        OnboardingStep.Baby -> popToUser()
        OnboardingStep.Credentials -> popToBaby()
        else -> Unit
    }

    private suspend fun popToUser() = updateState {
        value.copy(step = OnboardingStep.User)
    }

    private suspend fun popToBaby() = updateState {
        value.copy(step = OnboardingStep.Baby)
    }

    /**
     * Mirrors handleBack: from Baby, next goes to Credentials, but from Credentials it finishes
     * onboarding instead of changing the step.
     */
    suspend fun handleNext() = when (value.step) {
        OnboardingStep.User -> pushToBaby()
        OnboardingStep.Baby -> pushToCredentials()
        OnboardingStep.Credentials -> finishOnboarding()
        else -> Unit
    }

    private suspend fun pushToBaby() {
        // Going back to User and then forward again reaches Baby through here, so the Baby step's
        // earlier input is cleared every time.
        babyController.resetState()
        updateState { value.copy(step = OnboardingStep.Baby) }
    }

    private suspend fun pushToCredentials() {
        credentialsController.resetState()
        updateState { value.copy(step = OnboardingStep.Credentials) }
    }

    private suspend fun finishOnboarding() {
        // One timestamp is taken so both use cases receive the same instant.
        val now = LocalDateTime.now()
        setAppStartUseCase(now)
        setupNotificationsUseCase(now)
        // Sent only after both use cases return, so an exception in either stops navigation to
        // home.
        sendEvent { OnboardingEvent.NavigateToHome }
    }
}
