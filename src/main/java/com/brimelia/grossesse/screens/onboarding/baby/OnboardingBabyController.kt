/*
 * Drives an onboarding screen where the user sets a pregnancy type and a due date, which is either
 * picked directly or computed in a dialog from another date and a date type. Each view interaction
 * goes through onInteraction to a private handler that launches a coroutine on the main dispatcher
 * and replaces the immutable state with a modified copy. The dialog's fields share the screen
 * state with the due date and are restored to the initial state's values when the dialog is
 * dismissed or confirmed. Only the next action persists data: the pregnancy type always, and the
 * due date if one was set, before navigating forward.
 */
package com.brimelia.grossesse.screens.onboarding.baby

import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.date.ComputeDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyTypeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * Navigation comes in as suspend lambdas, and the three use cases default to new instances unless
 * the caller supplies others.
 */
class OnboardingBabyController(
    scope: CoroutineScope,
    private val goBack: suspend () -> Unit,
    private val goNext: suspend () -> Unit,
    private val computeDueDateUseCase: ComputeDueDateUseCase = ComputeDueDateUseCase(),
    private val setPregnancyTypeUseCase: SetPregnancyTypeUseCase = SetPregnancyTypeUseCase(),
    private val setDueDateUseCase: SetDueDateUseCase = SetDueDateUseCase(),
) : Controller<OnboardingBabyState, Unit, OnboardingBabyInteraction>(scope) {

    /**
     * A getter, so each read builds a fresh initial state; the dialog handlers read their reset
     * values from it.
     */
    override val initialValue: OnboardingBabyState
        get() = OnboardingBabyState.initialValue()

    /**
     * Exhaustive over the interaction type, so a new interaction must get a branch here before
     * this compiles.
     */
    override fun onInteraction(interaction: OnboardingBabyInteraction) = when (interaction) {
        is OnboardingBabyInteraction.OnDueDateChanged -> onDueDateChanged(interaction.date)
        OnboardingBabyInteraction.OnDueDateComputationClicked -> onDueDateComputationClicked()
        is OnboardingBabyInteraction.OnComputationDialogDateTypeChanged ->
            onComputationDialogDateTypeChanged(
                interaction.type
            )
        is OnboardingBabyInteraction.OnComputationDialogDateChanged ->
            onComputationDialogDateChanged(interaction.date)
        OnboardingBabyInteraction.OnComputationDialogDismissed -> onComputationDialogDismissed()
        OnboardingBabyInteraction.OnComputationDialogNextClicked -> onComputationDialogNextClicked()
        is OnboardingBabyInteraction.OnPregnancyTypeChanged -> onPregnancyTypeChanged(interaction.type)
        OnboardingBabyInteraction.OnBackClicked -> onBackClicked()
        OnboardingBabyInteraction.OnNextClicked -> onNextClicked()
    }

    private fun onDueDateChanged(date: LocalDate) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    dueDate = date,
                    dueDateLabel = date.format("dd/MM/yyyy"),
                )
            }
        }
    }

    private fun onDueDateComputationClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(isComputationDialogVisible = true)
            }
        }
    }

    private fun onComputationDialogDateTypeChanged(type: ComputationDateType) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(computationDialogDateType = type)
            }
        }
    }

    /**
     * Choosing a dialog date is what enables the dialog's next button; the flag goes back to its
     * initial value when the dialog closes.
     */
    private fun onComputationDialogDateChanged(date: LocalDate) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    computationDialogDate = date,
                    computationDialogDateLabel = date.format("dd/MM/yyyy"),
                    isComputationNextButtonEnabled = true,
                )
            }
        }
    }

    /**
     * Clears every dialog field along with hiding it, so reopening the dialog starts from the
     * initial type, date and label.
     */
    private fun onComputationDialogDismissed() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isComputationDialogVisible = false,
                    computationDialogDateType = initialValue.computationDialogDateType,
                    computationDialogDate = initialValue.computationDialogDate,
                    computationDialogDateLabel = initialValue.computationDialogDateLabel,
                    isComputationNextButtonEnabled = initialValue.isComputationNextButtonEnabled,
                )
            }
        }
    }

    private fun onComputationDialogNextClicked() {
        scope.launch(Dispatchers.Main) {
            // Requires a dialog date; if none was chosen, the exception is thrown inside the
            // launched coroutine and no state is changed.
            val computationDate =
                value.computationDialogDate ?: throw IllegalStateException("computationDate is not provided")
            val dueDate = computeDueDateUseCase(
                computationDate,
                value.computationDialogDateType,
            )
            // Sets the computed due date and label and closes the dialog in one update, resetting
            // the dialog fields the same way dismissal does.
            updateState {
                value.copy(
                    dueDate = dueDate,
                    dueDateLabel = dueDate.format("dd/MM/yyyy"),
                    isComputationDialogVisible = false,
                    computationDialogDateType = initialValue.computationDialogDateType,
                    computationDialogDate = initialValue.computationDialogDate,
                    computationDialogDateLabel = initialValue.computationDialogDateLabel,
                    isComputationNextButtonEnabled = initialValue.isComputationNextButtonEnabled,
                )
            }
        }
    }

    private fun onPregnancyTypeChanged(type: PregnancyType) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(pregnancyType = type)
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
            // The pregnancy type is saved every time, while the due date is saved only when one is
            // set; goNext runs after both suspend calls return.
            setPregnancyTypeUseCase(value.pregnancyType)
            value.dueDate?.let { setDueDateUseCase(it) }
            goNext()
        }
    }

    /**
     * Runs synchronously, outside the scope, and reports a "screen" event whose only parameter is
     * a fixed content class.
     */
    fun sendStats() {
        val params = mapOf(
            "content_class" to "onboarding_bebe"
        )
        StatsManager.hit(
            StatsData(
                "screen",
                params
            )
        )
    }
}
