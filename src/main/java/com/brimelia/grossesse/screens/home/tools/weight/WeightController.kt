/*
 * Drives the pregnancy weight-tracking screen: it turns stored weights into a graph and a list,
 * and handles the dialog used to add, edit or delete a weekly weight. Stored weights and the
 * chosen scale mode are combined in init; each change converts the weights against the current
 * week, rebuilds the graph and list, and writes them into the screen state along with a read-only
 * flag. UI interactions arrive through onInteraction, and each handler launches a coroutine on the
 * main dispatcher that either updates state or sends a navigation or graph event. The dialog
 * handlers share the editionDialog held in state, so confirm and delete act on whatever week and
 * label earlier handlers left there. After a weight is saved or deleted, the stored weight
 * reminders are compared with freshly computed ones and rescheduled when they differ.
 */
package com.brimelia.grossesse.screens.home.tools.weight

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.extensions.toString
import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.models.weight.WeightListItem
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialog
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeekState
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightState
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.pregnancy.ComputeCurrentWeekUseCase
import com.brimelia.grossesse.useCases.pregnancy.ComputePregnancyStartUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetIsPregnancyInterruptedUseCase
import com.brimelia.grossesse.useCases.weight.AddWeightWithWeekConversionUseCase
import com.brimelia.grossesse.useCases.weight.BuildWeightListUseCase
import com.brimelia.grossesse.useCases.weight.CanAddAnotherWeightUseCase
import com.brimelia.grossesse.useCases.weight.ComputeWeightEditionDialogWeekListUseCase
import com.brimelia.grossesse.useCases.weight.ComputeWeightEditionDialogWeightStateUseCase
import com.brimelia.grossesse.useCases.weight.ComputeWeightGraphUseCase
import com.brimelia.grossesse.useCases.weight.DeleteWeightWithWeekConversionUseCase
import com.brimelia.grossesse.useCases.weight.GetAllWeightsUseCase
import com.brimelia.grossesse.useCases.weight.TransformWeightsWithWeekConversionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate

/**
 * Every use case has a default instance, so a caller only has to supply the scope and can replace
 * any single dependency.
 */
class WeightController(
    scope: CoroutineScope,
    private val addWeightWithWeekConversionUseCase: AddWeightWithWeekConversionUseCase = AddWeightWithWeekConversionUseCase(),
    private val addNotificationUseCase: AddNotificationUseCase = AddNotificationUseCase(),
    private val buildWeightListUseCase: BuildWeightListUseCase = BuildWeightListUseCase(),
    private val canAddAnotherWeightUseCase: CanAddAnotherWeightUseCase = CanAddAnotherWeightUseCase(),
    private val cancelNotificationsUseCase: CancelNotificationsUseCase = CancelNotificationsUseCase(),
    private val computeCurrentWeekUseCase: ComputeCurrentWeekUseCase = ComputeCurrentWeekUseCase(),
    private val computePregnancyStartUseCase: ComputePregnancyStartUseCase = ComputePregnancyStartUseCase(),
    private val computeNotificationWeightReminderUseCase: ComputeNotificationWeightReminderUseCase = ComputeNotificationWeightReminderUseCase(),
    private val computeWeightEditionDialogWeekListUseCase: ComputeWeightEditionDialogWeekListUseCase = ComputeWeightEditionDialogWeekListUseCase(),
    internal val computeWeightEditionDialogWeightStateUseCase: ComputeWeightEditionDialogWeightStateUseCase = ComputeWeightEditionDialogWeightStateUseCase(),
    private val computeWeightGraphUseCase: ComputeWeightGraphUseCase = ComputeWeightGraphUseCase(),
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase = DeleteNotificationsForTypeUseCase(),
    private val deleteWeightWithWeekConversionUseCase: DeleteWeightWithWeekConversionUseCase = DeleteWeightWithWeekConversionUseCase(),
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase = GetAllNotificationsForTypeUseCase(),
    private val getAllWeightsUseCase: GetAllWeightsUseCase = GetAllWeightsUseCase(),
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val getIsWeightReminderUseCase: GetIsWeightReminderUseCase = GetIsWeightReminderUseCase(),
    private val getIsPregnancyInterruptedUseCase: GetIsPregnancyInterruptedUseCase = GetIsPregnancyInterruptedUseCase(),
    private val pushNotificationsUseCase: PushNotificationsUseCase = PushNotificationsUseCase(),
    private val transformWeightsWithWeekConversionUseCase: TransformWeightsWithWeekConversionUseCase = TransformWeightsWithWeekConversionUseCase()
): Controller<WeightState, WeightEvent, WeightInteraction>(scope) {

    // Eager sharing starts collecting as soon as the controller is built, and the empty initial
    // list lets the combine below emit at once, before storage has answered.
    private val absoluteWeights: StateFlow<List<Weight>> = getAllWeightsUseCase.invoke().stateIn(scope, SharingStarted.Eagerly, emptyList())
    // Week-converted copy of absoluteWeights, written only by the init pipeline and read by the
    // add and week-change handlers; it stays empty until the first pipeline run.
    private var weights: List<Weight> = emptyList()
    // Seeded from the initial state, so the graph's first build uses the same scale mode the
    // screen starts with.
    private val scaleMode = MutableStateFlow(initialValue.scaleMode)
    // Read once at construction; when no start can be computed, today's date is used, so the graph
    // is anchored to the day the screen opened.
    private val pregnancyStart = computePregnancyStartUseCase.invoke() ?: LocalDate.today()
    // Also read once, so every handler and every pipeline run uses the week that was current when
    // the controller was created.
    private val currentWeek = computeCurrentWeekUseCase.invoke()

    init {
        // Runs again whenever either the stored weights or the scale mode changes, and each run
        // recomputes everything from scratch.
        combine(absoluteWeights, scaleMode) { absoluteWeights, scaleMode ->
            absoluteWeights to scaleMode
        }
            .onEach { (absoluteWeights, scaleMode) ->
                weights = transformWeightsWithWeekConversionUseCase.invoke(absoluteWeights, currentWeek)
                // The graph takes the converted weights, not the raw stored ones, so its weeks
                // line up with the list built next.
                val graph = computeWeightGraphUseCase.invoke(pregnancyStart, weights, currentWeek, scaleMode)
                val weightList = buildWeightListUseCase
                    .invoke(weights, currentWeek)
                // Birth date and interruption are read again on every run, so the read-only flag
                // follows the latest stored values each time weights or scale mode change.
                val birthDate = getBirthDateUseCase.invoke()
                val isPregnancyInterrupted = getIsPregnancyInterruptedUseCase.invoke()
                // Weights can no longer be edited once the baby is born or the pregnancy is interrupted
                val isReadOnly = birthDate != null || isPregnancyInterrupted
                // Only the derived fields are replaced; dialog visibility and content in the
                // current state are kept as they are.
                updateState { value.copy(
                    graph = graph,
                    weightsList = weightList,
                    showEmptyWeights = weightList.isEmpty(),
                    scaleMode = scaleMode,
                    isReadOnly = isReadOnly
                ) }
            }
            .shareIn(scope, SharingStarted.Eagerly)
        // The due date is checked once. The dialog is only ever switched on here, never off.
        scope.launch(Dispatchers.Main) {
            if (getDueDateUseCase.invoke() == null) {
                updateState { value.copy(isDueDateMissingDialogVisible = true) }
            }
        }
    }

    // Returns a new default state on each read; the base class and the scaleMode seed both start
    // from it.
    override val initialValue: WeightState get() {
        return WeightState.initialValue()
    }

    // Dispatches each interaction to one private handler; the when covers each interaction case,
    // with no fallback branch.
    override fun onInteraction(interaction: WeightInteraction) {
        when (interaction) {
            WeightInteraction.OnDueDateMissingClicked -> onDueDateMissingClicked()
            WeightInteraction.OnBackPressed -> onBackPressed()
            is WeightInteraction.OnScaleModeChanged -> onScaleModeChanged(interaction.mode)
            is WeightInteraction.OnWeekSelected -> onWeekSelected(interaction.item)
            WeightInteraction.OnAddWeightClicked -> onAddWeightClicked()
            WeightInteraction.OnEditionDialogCloseClicked -> onEditionDialogCloseClicked()
            is WeightInteraction.OnEditionDialogWeekChanged -> onEditionDialogWeekChanged(interaction.week)
            is WeightInteraction.OnEditionDialogWeightChanged -> onEditionDialogWeightChanged(interaction.weight)
            WeightInteraction.OnEditionDialogConfirmClicked -> onEditionDialogConfirmClicked()
            WeightInteraction.OnEditionDialogDeleteClicked -> onEditionDialogDeleteClicked()
        }
    }

    // Asks the screen to open the pregnancy settings, where the missing due date can be entered.
    private fun onDueDateMissingClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { WeightEvent.NavigateToPregnancy }
        }
    }

    private fun onBackPressed() {
        scope.launch(Dispatchers.Main) {
            sendEvent { WeightEvent.NavigateBack }
        }
    }

    // Emitting into scaleMode re-runs the init pipeline with the new mode; a StateFlow ignores a
    // value equal to the current one, so choosing the active mode again rebuilds nothing.
    private fun onScaleModeChanged(mode: WeightScaleMode) {
        scope.launch(Dispatchers.Main) {
            scaleMode.emit(mode)
        }
    }

    // Opens the dialog in edition mode for an existing list entry; the week list is empty, so the
    // week cannot be changed, and the entry's weight text is validated so the confirm button
    // matches its state.
    private fun onWeekSelected(item: WeightListItem) {
        scope.launch(Dispatchers.Main) {
            val weightState = computeWeightEditionDialogWeightStateUseCase.invoke(item.weight)
            val dialog = WeightEditionDialog(
                mode = WeightEditionDialogMode.Edition,
                week = item.week,
                weekList = emptyList(),
                weightLabel = item.weight,
                weightState = weightState,
                isConfirmEnabled = weightState == WeightEditionDialogWeightState.Valid
            )
            updateState { value.copy(isEditionDialogVisible = true, editionDialog = dialog) }
        }
    }

    private fun onAddWeightClicked() {
        scope.launch(Dispatchers.Main) {
            // This result decides the dialog: add mode with a week picker when another weight is
            // allowed, otherwise edition of the current week's weight.
            val canAddAnotherWeight = canAddAnotherWeightUseCase.invoke(currentWeek, weights)
            val dialog = if (canAddAnotherWeight) {
                val weekList = computeWeightEditionDialogWeekListUseCase.invoke(currentWeek, null, weights)
                // first throws if no entry is marked Selected, so the week list computed with a
                // null selection must mark a default week.
                val defaultSelectedWeek = weekList.first { it.state == WeightEditionDialogWeekState.Selected }
                WeightEditionDialog(
                        mode = WeightEditionDialogMode.Add,
                        week = defaultSelectedWeek.week,
                        weekList = weekList,
                        weightLabel = "",
                        weightState = WeightEditionDialogWeightState.Empty,
                        isConfirmEnabled = false
                    )
            }
            else {
                // In this branch a weight for the current week must already exist in weights, or
                // first throws.
                val weight = weights.first { it.week == currentWeek}
                    WeightEditionDialog(
                        mode = WeightEditionDialogMode.Edition,
                        week = currentWeek,
                        weekList = emptyList(),
                        weightLabel = weight.weight.toString(1),
                        weightState = WeightEditionDialogWeightState.Valid,
                        isConfirmEnabled = true)
            }
            // Same state update for both modes; the whole dialog is replaced, discarding any
            // earlier content.
            updateState { value.copy(isEditionDialogVisible = true, editionDialog = dialog) }
        }
    }

    // Only hides the dialog; its last content stays in state until the next open replaces it.
    private fun onEditionDialogCloseClicked() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isEditionDialogVisible = false) }
        }
    }

    // The week list is rebuilt with the chosen week so that the Selected marker moves to it, and
    // the dialog's week follows.
    private fun onEditionDialogWeekChanged(week: WeightEditionDialogWeek) {
        scope.launch(Dispatchers.Main) {
            val weekList = computeWeightEditionDialogWeekListUseCase.invoke(currentWeek, week.week, weights)
            val dialog = value.editionDialog.copy(
                week = week.week, weekList = weekList
            )
            updateState { value.copy(
                editionDialog = dialog
            ) }
        }
    }

    private fun onEditionDialogWeightChanged(weight: String) {
        scope.launch(Dispatchers.Main) {
            // Commas become dots so that "65,5" is stored and validated as "65.5", and confirm can
            // later parse it with toFloatOrNull.
            val validWeight = weight.replace(",", ".")
            val weightState = computeWeightEditionDialogWeightStateUseCase.invoke(validWeight)
            val dialog = value.editionDialog.copy(
                weightLabel = validWeight,
                weightState = weightState,
                isConfirmEnabled = weightState == WeightEditionDialogWeightState.Valid
            )
            updateState { value.copy(
                editionDialog = dialog
            ) }
        }
    }

    // The dialog is hidden first; the steps below still read editionDialog, which only a later
    // open replaces.
    private fun onEditionDialogConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isEditionDialogVisible = false) }
            // A label that does not parse as a float, such as an empty one, ends the handler after
            // the dialog closes, without saving.
            val weightLabel = value.editionDialog.weightLabel.toFloatOrNull() ?: return@launch
            val newWeight = Weight(
                week = value.editionDialog.week,
                weight = weightLabel
            )
            // Used both for new weights and for edits; the mode only matters for the reminder step
            // below.
            addWeightWithWeekConversionUseCase.invoke(newWeight)
            // Reminders are reconsidered only for a newly added weight, and only while weight
            // reminders are switched on.
            if (value.editionDialog.mode == WeightEditionDialogMode.Add && getIsWeightReminderUseCase.invoke()) {
                // Reschedule the weight reminders when the stored ones differ from the computed ones
                val oldNotifications = getAllNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                val newNotifications = computeNotificationWeightReminderUseCase.invoke()
                // Example: stored {A, B} and computed {B, C}; C is missing, so the stored set is
                // replaced by {B, C}, both A and B are cancelled and {B, C} is pushed again.
                if (!oldNotifications.containsAll(newNotifications)) {
                    deleteNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                    addNotificationUseCase.invoke(newNotifications)
                    cancelNotificationsUseCase.invoke(oldNotifications)
                    pushNotificationsUseCase.invoke(newNotifications)
                }
                else if (!newNotifications.containsAll(oldNotifications)) {
                    deleteNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                    addNotificationUseCase.invoke(newNotifications)
                    cancelNotificationsUseCase.invoke(oldNotifications.filterNot { it in newNotifications })
                }
            }
            // Sends ShowGraphPage for each graph page whose x-axis contains the saved week, so the
            // graph can scroll to where the new point is drawn.
            value.graph.pages.forEachIndexed { index, page ->
                if (page.xAxis.weeks.any { it.number == value.editionDialog.week }) {
                    sendEvent { WeightEvent.ShowGraphPage(index) }
                }
            }
        }
    }

    // Deletes the weight for the dialog's current week after hiding the dialog, then reconciles
    // reminders.
    private fun onEditionDialogDeleteClicked() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isEditionDialogVisible = false) }
            deleteWeightWithWeekConversionUseCase.invoke(value.editionDialog.week)
            // Unlike confirm, this runs for every deletion, whatever the dialog mode, while weight
            // reminders are on; the two branches follow the same rules as on confirm.
            if (getIsWeightReminderUseCase.invoke()) {
                // Reschedule the weight reminders when the stored ones differ from the computed ones
                val oldNotifications = getAllNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                val newNotifications = computeNotificationWeightReminderUseCase.invoke()
                if (!oldNotifications.containsAll(newNotifications)) {
                    deleteNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                    addNotificationUseCase.invoke(newNotifications)
                    cancelNotificationsUseCase.invoke(oldNotifications)
                    pushNotificationsUseCase.invoke(newNotifications)
                }
                else if (!newNotifications.containsAll(oldNotifications)) {
                    deleteNotificationsForTypeUseCase.invoke(NotificationType.WeightReminder)
                    addNotificationUseCase.invoke(newNotifications)
                    cancelNotificationsUseCase.invoke(oldNotifications.filterNot { it in newNotifications })
                }
            }
        }
    }

    // Runs on the caller's thread rather than in the scope, and records one screen hit tagged with
    // a fixed content_class value.
    fun sendStats() {
        val customValues = mapOf(
            "content_class" to "outils_poids",
        )
        val data = StatsData("screen", customValues)
        StatsManager.hit(data)
    }
}
