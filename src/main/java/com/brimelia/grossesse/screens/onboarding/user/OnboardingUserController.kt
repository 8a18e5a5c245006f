/*
 * Drives the onboarding user screen. Interactions come in through onInteraction, and each handler
 * launches a main-dispatcher coroutine that either edits the state or navigates. Each state edit
 * goes through the overridden updateState, which derives the next-button flag from the first name.
 * On next, the name, role and first-child flag are saved in that order before goNext runs.
 * sendStats separately reports a screen hit.
 */
package com.brimelia.grossesse.screens.onboarding.user

import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.user.SetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.SetIsFirstChildUseCase
import com.brimelia.grossesse.useCases.user.SetRoleUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingUserController(
    scope: CoroutineScope,
    private val goBack: suspend () -> Unit,
    private val goNext: suspend () -> Unit,
    private val setRoleUseCase: SetRoleUseCase,
    private val setFirstNameUseCase: SetFirstNameUseCase,
    private val setIsFirstChildUseCase: SetIsFirstChildUseCase,
) : Controller<OnboardingUserState, Unit, OnboardingUserInteraction>(scope) {

  /**
   * Builds default instances of the three use cases, so callers supply only the scope and the two
   * navigation callbacks.
   */
  constructor(
      scope: CoroutineScope,
      goBack: suspend () -> Unit,
      goNext: suspend () -> Unit,
  ) : this(
      scope = scope,
      goBack = goBack,
      goNext = goNext,
      setRoleUseCase = SetRoleUseCase(),
      setFirstNameUseCase = SetFirstNameUseCase(),
      setIsFirstChildUseCase = SetIsFirstChildUseCase(),
  )

  override val initialValue: OnboardingUserState
    get() = OnboardingUserState.initialValue()

  /**
   * Returns at once, and each handler's work runs later in its own launched coroutine.
   */
  override fun onInteraction(interaction: OnboardingUserInteraction) {
    when (interaction) {
      is OnboardingUserInteraction.OnRoleSelected -> onRoleSelected(interaction.role)
      is OnboardingUserInteraction.OnFirstNameChanged -> onFirstNameChanged(interaction.firstName)
      is OnboardingUserInteraction.OnIsFirstChildChanged ->
          onIsFirstChildChanged(interaction.isFirstChild)
      is OnboardingUserInteraction.OnBackClicked -> onBackClicked()
      is OnboardingUserInteraction.OnNextClicked -> onNextClicked()
    }
  }

  // The next button is enabled only while a non-blank first name is entered.
  override suspend fun updateState(stateProvider: () -> OnboardingUserState) {
    // The derived flag overrides whatever the provider's copy set. For example, firstName "  "
    // gives isNextButtonEnabled false, while "Léa" gives true.
    super.updateState {
      val state = stateProvider.invoke()
      state.copy(
          isNextButtonEnabled = state.firstName.isNotBlank(),
      )
    }
  }

  private fun onFirstNameChanged(firstName: String) {
    scope.launch(Dispatchers.Main) { updateState { value.copy(firstName = firstName) } }
  }

  private fun onRoleSelected(role: Role) {
    scope.launch(Dispatchers.Main) { updateState { value.copy(role = role) } }
  }

  private fun onIsFirstChildChanged(isFirstChild: Boolean) {
    scope.launch(Dispatchers.Main) { updateState { value.copy(isFirstChild = isFirstChild) } }
  }

  private fun onBackClicked() {
    scope.launch(Dispatchers.Main) { goBack.invoke() }
  }

  private fun onNextClicked() {
    scope.launch(Dispatchers.Main) {
      // Reads value when the coroutine runs, so the latest entered fields are saved. goNext runs
      // only after all three use-case calls return.
      setFirstNameUseCase.invoke(value.firstName)
      setRoleUseCase.invoke(value.role)
      setIsFirstChildUseCase.invoke(value.isFirstChild)
      goNext.invoke()
    }
  }

  fun sendStats() {
    val map =
        mapOf(
            "content_class" to "onboarding_vous",
        )

    // Sends one "screen" hit whose map tags the content class as onboarding_vous.
    StatsManager.hit(StatsData("screen", map))
  }
}
