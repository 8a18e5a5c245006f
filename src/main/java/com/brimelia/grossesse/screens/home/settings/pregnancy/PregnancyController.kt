/*
 * Drives the pregnancy settings screen. On creation it reads the stored first-child flag,
 * pregnancy type, due date, birth date and interruption flag into the screen state. After that,
 * each user interaction launches a coroutine on the main dispatcher that edits state, sends a
 * navigation event or calls the use cases. Changes to first child, type and due date stay in state
 * until save writes them, while confirming a birth or an interruption stores it at once and clears
 * scheduled reminders. The due-date computation dialog keeps its own draft fields, which are reset
 * from initialValue when it closes, and save rebuilds new-week and weight reminders by comparing
 * the stored lists with freshly computed ones.
 */
package com.brimelia.grossesse.screens.home.settings.pregnancy

import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.date.ComputeDueDateUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationNewWeekUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetIsPregnancyInterruptedUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyInterruptionDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.user.GetIsFirstChildUseCase
import com.brimelia.grossesse.useCases.user.SetIsFirstChildUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * A Controller over PregnancyState, PregnancyEvent and PregnancyInteraction that receives every
 * use case through this primary constructor, so each dependency can be supplied from outside.
 */
class PregnancyController(
    scope: CoroutineScope,
    private val addNotificationUseCase: AddNotificationUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val computeDueDateUseCase: ComputeDueDateUseCase,
    private val computeNotificationNewWeekUseCase: ComputeNotificationNewWeekUseCase,
    private val computeNotificationWeightReminderUseCase: ComputeNotificationWeightReminderUseCase,
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
    private val getBirthDateUseCase: GetBirthDateUseCase,
    private val getDueDateUseCase: GetDueDateUseCase,
    private val getIsNewWeekReminderUseCase: GetIsNewWeekReminderUseCase,
    private val getIsWeightReminderUseCase: GetIsWeightReminderUseCase,
    private val getIsFirstChildUseCase: GetIsFirstChildUseCase,
    private val getIsPregnancyInterruptedUseCase: GetIsPregnancyInterruptedUseCase,
    private val getPregnancyTypeUseCase: GetPregnancyTypeUseCase,
    private val pushNotificationsUseCase: PushNotificationsUseCase,
    private val setBirthDateUseCase: SetBirthDateUseCase,
    private val setDueDateUseCase: SetDueDateUseCase,
    private val setIsFirstChildUseCase: SetIsFirstChildUseCase,
    private val setPregnancyInterruptionDateUseCase: SetPregnancyInterruptionDateUseCase,
    private val setPregnancyTypeUseCase: SetPregnancyTypeUseCase,
) : Controller<PregnancyState, PregnancyEvent, PregnancyInteraction>(scope) {

    // Builds each use case with its no-argument constructor, so a caller only has to pass the
    // coroutine scope.
    constructor(scope: CoroutineScope) : this(
        scope,
        AddNotificationUseCase(),
        CancelNotificationsUseCase(),
        ComputeDueDateUseCase(),
        ComputeNotificationNewWeekUseCase(),
        ComputeNotificationWeightReminderUseCase(),
        DeleteNotificationsForTypeUseCase(),
        GetAllNotificationsForTypeUseCase(),
        GetBirthDateUseCase(),
        GetDueDateUseCase(),
        GetIsNewWeekReminderUseCase(),
        GetIsWeightReminderUseCase(),
        GetIsFirstChildUseCase(),
        GetIsPregnancyInterruptedUseCase(),
        GetPregnancyTypeUseCase(),
        PushNotificationsUseCase(),
        SetBirthDateUseCase(),
        SetDueDateUseCase(),
        SetIsFirstChildUseCase(),
        SetPregnancyInterruptionDateUseCase(),
        SetPregnancyTypeUseCase(),
    )

    init {
        // Load the stored pregnancy settings into the screen state
        scope.launch(Dispatchers.Main) {
            // The five reads run one after another inside the coroutine, and the state is updated
            // once, only after all of them have returned.
            val isFirstChild = getIsFirstChildUseCase()
            val pregnancyType = getPregnancyTypeUseCase()
            val dueDate = getDueDateUseCase()
            val birthDate = getBirthDateUseCase()
            val isPregnancyInterrupted = getIsPregnancyInterruptedUseCase()

            // The interruption block shows until a birth: its button, or after an interruption its
            // text. The due date can be edited until an interruption. A null date gives an empty label.
            updateState {
                value.copy(
                    isFirstChild = isFirstChild,
                    pregnancyType = pregnancyType,
                    dueDate = dueDate,
                    dueDateLabel = dueDate?.format("dd/MM/yyyy") ?: "",
                    isPregnancyInterruptedBlockVisible = birthDate == null,
                    isChildBorn = birthDate != null,
                    isDueDateEnabled = !isPregnancyInterrupted,
                    birthDate = birthDate,
                    birthDateLabel = birthDate?.format("dd/MM/yyyy") ?: "",
                    isPregnancyInterrupted = isPregnancyInterrupted,
                )
            }
        }
    }

    // A getter, so every read calls PregnancyState.initialValue() again; the dialog handlers read
    // it to put draft fields back to their starting values.
    override val initialValue: PregnancyState get() = PregnancyState.initialValue()

    // Each handler below launches its own coroutine on the Main dispatcher, so this method returns
    // before any state changes or storage calls happen.
    override fun onInteraction(interaction: PregnancyInteraction) {
        when (interaction) {
            PregnancyInteraction.OnBackClicked -> {
                onBackClicked()
            }

            is PregnancyInteraction.OnIsFirstChildChanged -> {
                onIsFirstChildChanged(interaction.isFirstChild)
            }

            is PregnancyInteraction.OnPregnancyTypeChanged -> {
                onPregnancyTypeChanged(interaction.type)
            }

            is PregnancyInteraction.OnDueDateChanged -> {
                onDueDateChanged(interaction.date)
            }

            PregnancyInteraction.OnDueDateComputationClicked -> {
                onDueDateComputationClicked()
            }

            is PregnancyInteraction.OnComputationDialogDateChanged -> {
                onComputationDialogDateChanged(interaction.date)
            }

            is PregnancyInteraction.OnComputationDialogDateTypeChanged -> {
                onComputationDialogDateTypeChanged(interaction.type)
            }

            PregnancyInteraction.OnComputationDialogDismissed -> {
                onComputationDialogDismissed()
            }

            PregnancyInteraction.OnComputationDateNextClicked -> {
                onComputationDialogNextClicked()
            }

            PregnancyInteraction.OnChildBornClicked -> {
                onChildBornClicked()
            }

            is PregnancyInteraction.OnChildBornDateChanged -> {
                onChildBornDateChanged(interaction.date)
            }

            PregnancyInteraction.OnChildBornDialogClosedClicked -> {
                onChildBornDialogClosedClicked()
            }

            PregnancyInteraction.OnChildBornDialogConfirmClicked -> {
                onChildBornDialogConfirmClicked()
            }

            PregnancyInteraction.OnPregnancyInterruptedClicked -> {
                onPregnancyInterruptedClicked()
            }

            PregnancyInteraction.OnPregnancyInterruptedDialogClosedClicked -> {
                onPregnancyInterruptedDialogClosedClicked()
            }

            PregnancyInteraction.OnPregnancyInterruptedDialogConfirmClicked -> {
                onPregnancyInterruptedDialogConfirmClicked()
            }

            PregnancyInteraction.OnSaveClicked -> {
                onSaveClicked()
            }
        }
    }

    // Only sends the navigation event; edits made on this screen reach storage only through
    // onSaveClicked, so leaving this way keeps the stored values as they were.
    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent {
                PregnancyEvent.NavigateBack
            }
        }
    }

    private fun onIsFirstChildChanged(isFirstChild: Boolean) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isFirstChild = isFirstChild,
                )
            }
        }
    }

    private fun onPregnancyTypeChanged(type: PregnancyType) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    pregnancyType = type,
                )
            }
        }
    }

    // Changes state only; the new date is written by setDueDateUseCase when save runs.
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

    // Opens the dialog without touching the draft fields, which hold initialValue's values after
    // any earlier close.
    private fun onDueDateComputationClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isComputationDialogVisible = true,
                )
            }
        }
    }

    // Only the draft type changes; the due date is not recomputed until Next is pressed.
    private fun onComputationDialogDateTypeChanged(type: ComputationDateType) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    computationDialogDateType = type,
                )
            }
        }
    }

    // Picking a date is the only step that enables Next; Next reads this date and throws if it is
    // null.
    private fun onComputationDialogDateChanged(date: LocalDate) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    computationDialogDate = date,
                    computationDialogDateLabel = date.format("dd/MM/yyyy"),
                    isComputationDialogNextButtonEnabled = true,
                )
            }
        }
    }

    // Closes the dialog and drops the draft date, label, type and button flag, so reopening starts
    // from initial values; the due date already in state is kept.
    private fun onComputationDialogDismissed() {
        scope.launch(Dispatchers.Main) {
            // Read once into a local, so all four reset fields come from the same built
            // PregnancyState.
            val initialState = initialValue

            updateState {
                value.copy(
                    isComputationDialogVisible = false,
                    computationDialogDate = initialState.computationDialogDate,
                    computationDialogDateLabel = initialState.computationDialogDateLabel,
                    computationDialogDateType = initialState.computationDialogDateType,
                    isComputationDialogNextButtonEnabled = initialState.isComputationDialogNextButtonEnabled,
                )
            }
        }
    }

    private fun onComputationDialogNextClicked() {
        scope.launch(Dispatchers.Main) {
            // error() throws IllegalStateException when no draft date is set;
            // onComputationDialogDateChanged is the only shown handler that sets it, and it also
            // enables Next.
            val date = computeDueDateUseCase(
                computationDate = value.computationDialogDate ?: error("computationDate is not provided"),
                computationDateType = value.computationDialogDateType,
            )

            val initialState = initialValue

            // The computed date fills dueDate and its label just as a manual pick does, and the
            // dialog then closes with the same draft reset as a dismiss.
            updateState {
                value.copy(
                    dueDate = date,
                    dueDateLabel = date.format("dd/MM/yyyy"),
                    isComputationDialogVisible = false,
                    computationDialogDate = initialState.computationDialogDate,
                    computationDialogDateLabel = initialState.computationDialogDateLabel,
                    computationDialogDateType = initialState.computationDialogDateType,
                    isComputationDialogNextButtonEnabled = initialState.isComputationDialogNextButtonEnabled,
                )
            }
        }
    }

    // Opens the birth-date dialog; nothing is stored until confirm.
    private fun onChildBornClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isBirthDateDialogVisible = true,
                )
            }
        }
    }

    // Updates the birth date in state as soon as it is picked; it is written to storage only on
    // confirm.
    private fun onChildBornDateChanged(date: LocalDate) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    birthDate = date,
                    birthDateLabel = date.format("dd/MM/yyyy"),
                )
            }
        }
    }

    // Drops the picked birth date by resetting both fields from initialValue, and hides the
    // dialog.
    private fun onChildBornDialogClosedClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    birthDate = initialValue.birthDate,
                    birthDateLabel = initialValue.birthDateLabel,
                    isBirthDateDialogVisible = false,
                )
            }
        }
    }

    // Stores the birth date only if one was picked, but marks the child as born in state either
    // way. It then gathers every due-date warning, new-week and weight-reminder notification and
    // cancels them all, while deleting stored entries only for the DueDateWarning and NewWeek
    // types.
    private fun onChildBornDialogConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            val birthDate = value.birthDate
            if (birthDate != null) {
                setBirthDateUseCase(birthDate)
            }

            updateState {
                value.copy(
                    isPregnancyInterruptedBlockVisible = false,
                    isChildBorn = true,
                    isBirthDateDialogVisible = false,
                )
            }

            // Flattening merges the three lists into one: for example, 2 due-date warnings, 10
            // new-week and 0 weight entries give 12 notifications to cancel.
            val notifications = listOf(
                getAllNotificationsForTypeUseCase(NotificationType.DueDateWarning),
                getAllNotificationsForTypeUseCase(NotificationType.NewWeek),
                getAllNotificationsForTypeUseCase(NotificationType.WeightReminder),
            ).flatten()

            // When all three lists are empty, no delete or cancel call is made.
            if (notifications.isNotEmpty()) {
                deleteNotificationsForTypeUseCase(NotificationType.DueDateWarning)
                deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                cancelNotificationsUseCase(notifications)
            }
        }
    }

    // Only shows the confirmation dialog; the interruption is stored on confirm.
    private fun onPregnancyInterruptedClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isPregnancyInterruptedDialogVisible = true,
                )
            }
        }
    }

    // Closes the dialog without storing anything or changing the interruption flag.
    private fun onPregnancyInterruptedDialogClosedClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    isPregnancyInterruptedDialogVisible = false,
                )
            }
        }
    }

    // Stores today's date as the interruption date, locks the due date field, then runs the same
    // notification cleanup as the birth confirmation: all three types are cancelled, but stored
    // entries are deleted only for DueDateWarning and NewWeek.
    private fun onPregnancyInterruptedDialogConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            setPregnancyInterruptionDateUseCase(
                LocalDate.today()
            )

            updateState {
                value.copy(
                    isDueDateEnabled = false,
                    isPregnancyInterrupted = true,
                    isPregnancyInterruptedDialogVisible = false,
                )
            }

            val notifications = listOf(
                getAllNotificationsForTypeUseCase(NotificationType.DueDateWarning),
                getAllNotificationsForTypeUseCase(NotificationType.NewWeek),
                getAllNotificationsForTypeUseCase(NotificationType.WeightReminder),
            ).flatten()

            if (notifications.isNotEmpty()) {
                deleteNotificationsForTypeUseCase(NotificationType.DueDateWarning)
                deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                cancelNotificationsUseCase(notifications)
            }
        }
    }

    // Writes the first-child flag and type, writes the due date if one is set, and removes every
    // due-date warning. It then reconciles new-week and weight reminders if each setting is on,
    // and navigates back last.
    private fun onSaveClicked() {
        scope.launch(Dispatchers.Main) {
            setIsFirstChildUseCase(value.isFirstChild)
            setPregnancyTypeUseCase(value.pregnancyType)

            val dueDate = value.dueDate
            if (dueDate != null) {
                setDueDateUseCase(dueDate)
            }

            // Wrapping one list and flattening it yields the same list; unlike the other handlers,
            // delete and cancel run here even when it is empty.
            val notifications = listOf(
                getAllNotificationsForTypeUseCase(NotificationType.DueDateWarning),
            ).flatten()

            deleteNotificationsForTypeUseCase(NotificationType.DueDateWarning)
            cancelNotificationsUseCase(notifications)

            // The branches rely on notification equality through containsAll. Stored {A,B} with
            // computed {B,C} lacks C, so the first branch cancels A and B and pushes B and C.
            // Stored {A,B,C} with computed {B,C} takes the second branch and cancels only A. Equal
            // sets take neither branch, and nothing changes.
            if (getIsNewWeekReminderUseCase()) {
                val existingNotifications = getAllNotificationsForTypeUseCase(NotificationType.NewWeek)
                val computedNotifications = computeNotificationNewWeekUseCase()
                when {
                    // A computed entry is missing from storage, so the whole stored list is
                    // replaced, every old entry is cancelled and every computed one is pushed,
                    // including any that were already scheduled.
                    !existingNotifications.containsAll(computedNotifications) -> {
                        deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                        addNotificationUseCase(computedNotifications)
                        cancelNotificationsUseCase(existingNotifications)
                        pushNotificationsUseCase(computedNotifications)
                    }

                    // Storage holds extra entries but nothing is missing. The stored list is
                    // replaced and the extra entries are cancelled; nothing is pushed.
                    !computedNotifications.containsAll(existingNotifications) -> {
                        deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                        addNotificationUseCase(computedNotifications)
                        cancelNotificationsUseCase(existingNotifications.filterNot { it in computedNotifications })
                    }
                }
            }

            // Weight reminders are reconciled with the same three cases as new-week reminders;
            // when this setting is off, stored weight entries are left untouched.
            if (getIsWeightReminderUseCase()) {
                val existingNotifications = getAllNotificationsForTypeUseCase(NotificationType.WeightReminder)
                val computedNotifications = computeNotificationWeightReminderUseCase()
                when {
                    !existingNotifications.containsAll(computedNotifications) -> {
                        deleteNotificationsForTypeUseCase(NotificationType.WeightReminder)
                        addNotificationUseCase(computedNotifications)
                        cancelNotificationsUseCase(existingNotifications)
                        pushNotificationsUseCase(computedNotifications)
                    }

                    !computedNotifications.containsAll(existingNotifications) -> {
                        deleteNotificationsForTypeUseCase(NotificationType.WeightReminder)
                        addNotificationUseCase(computedNotifications)
                        cancelNotificationsUseCase(existingNotifications.filterNot { it in computedNotifications })
                    }
                }
            }

            // Sent only after every write and reconciliation above has returned; an exception in
            // any earlier step ends the coroutine before this runs.
            sendEvent {
                PregnancyEvent.NavigateBack
            }
        }
    }
}
