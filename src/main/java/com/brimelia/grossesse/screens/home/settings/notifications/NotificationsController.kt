/*
 * Backs a notification settings screen with five reminder switches and an "all" switch. The state
 * is loaded from persisted flags at construction and again whenever onScreenShown runs. Each
 * switch interaction launches a main-dispatcher coroutine and passes through onSwitchChanged,
 * which checks whether system notifications are allowed. If they are, the handler persists the
 * flag, then either computes, pushes and records notifications or cancels and deletes them, and
 * finally updates the state. The overridden updateState derives areAllEnabled on every write, and
 * navigation leaves the controller as NotificationsEvent values sent through sendEvent.
 */
package com.brimelia.grossesse.screens.home.settings.notifications

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.appSettings.AreNotificationsSettingsEnabledUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ClearNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationAllEventsRemindersUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationDueDateUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationNewWeekUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsDueDateReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsDueDateReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.UpdateNotificationsSettingsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

/**
 * Every use case arrives through the primary constructor as a property, and the CoroutineScope
 * goes to the Controller base class. Each handler below launches work in that scope, so cancelling
 * it also stops any pending flag writes or scheduling.
 */
class NotificationsController(
    scope: CoroutineScope,
    private val addNotificationUseCase: AddNotificationUseCase,
    private val areNotificationsSettingsEnabledUseCase: AreNotificationsSettingsEnabledUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val clearNotificationUseCase: ClearNotificationUseCase,
    private val computeNotificationAllEventsRemindersUseCase: ComputeNotificationAllEventsRemindersUseCase,
    private val computeNotificationCalendarReminderUseCase: ComputeNotificationCalendarReminderUseCase,
    private val computeNotificationDueDateUseCase: ComputeNotificationDueDateUseCase,
    private val computeNotificationNewWeekUseCase: ComputeNotificationNewWeekUseCase,
    private val computeNotificationWeightReminderUseCase: ComputeNotificationWeightReminderUseCase,
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
    private val getIsDueDateReminderUseCase: GetIsDueDateReminderUseCase,
    private val getIsCalendarReminderUseCase: GetIsCalendarReminderUseCase,
    private val getIsWeightReminderUseCase: GetIsWeightReminderUseCase,
    private val getIsNewWeekReminderUseCase: GetIsNewWeekReminderUseCase,
    private val getIsEventReminderUseCase: GetIsEventReminderUseCase,
    private val pushNotificationsUseCase: PushNotificationsUseCase,
    private val setIsDueDateReminderUseCase: SetIsDueDateReminderUseCase,
    private val setIsCalendarReminderUseCase: SetIsCalendarReminderUseCase,
    private val setIsWeightReminderUseCase: SetIsWeightReminderUseCase,
    private val setIsNewWeekReminderUseCase: SetIsNewWeekReminderUseCase,
    private val setIsEventReminderUseCase: SetIsEventReminderUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
) : Controller<NotificationsState, NotificationsEvent, NotificationsInteraction>(scope) {

    // The arguments are positional and must follow the primary constructor's parameter order. Each
    // use case has its own type, so putting one in the wrong slot fails to compile.
    constructor(scope: CoroutineScope) : this(
        scope,
        AddNotificationUseCase(),
        AreNotificationsSettingsEnabledUseCase(),
        CancelNotificationsUseCase(),
        ClearNotificationUseCase(),
        ComputeNotificationAllEventsRemindersUseCase(),
        ComputeNotificationCalendarReminderUseCase(),
        ComputeNotificationDueDateUseCase(),
        ComputeNotificationNewWeekUseCase(),
        ComputeNotificationWeightReminderUseCase(),
        DeleteNotificationsForTypeUseCase(),
        GetAllNotificationsUseCase(),
        GetAllNotificationsForTypeUseCase(),
        GetIsDueDateReminderUseCase(),
        GetIsCalendarReminderUseCase(),
        GetIsWeightReminderUseCase(),
        GetIsNewWeekReminderUseCase(),
        GetIsEventReminderUseCase(),
        PushNotificationsUseCase(),
        SetIsDueDateReminderUseCase(),
        SetIsCalendarReminderUseCase(),
        SetIsWeightReminderUseCase(),
        SetIsNewWeekReminderUseCase(),
        SetIsEventReminderUseCase(),
        UpdateNotificationsSettingsUseCase(),
    )

    // The persisted flags load asynchronously on the main dispatcher. Until that finishes, the
    // state holds initialValue.
    init {
        // onScreenShown also calls initializeNotificationState. If both loads overlap, each copies
        // the same five persisted flags into the state, and whichever finishes last sets the
        // result.
        scope.launch(Dispatchers.Main) {
            initializeNotificationState()
        }
    }

    // This is a getter rather than a stored value, so NotificationsState.initialValue() is
    // evaluated again on every read.
    override val initialValue get() =
        NotificationsState.initialValue()

    // Keeps the "all" switch in sync with the individual reminder switches.
    override suspend fun updateState(stateProvider: () -> NotificationsState) {
        super.updateState {
            // stateProvider runs inside the lambda handed to super.updateState. The handlers'
            // `value.copy(...)` calls are therefore evaluated there and not before the call.
            val newState = stateProvider()
            // areAllEnabled is recomputed on every update, so no handler sets it directly. It is
            // true only when all five reminders are on. For example, four switches on and the
            // weight reminder off gives areAllEnabled = false.
            newState.copy(
                areAllEnabled = newState.isDueDateReminderEnabled && newState.isCalendarReminderEnabled &&
                        newState.isWeightReminderEnabled && newState.isNewWeekReminderEnabled &&
                        newState.isEventReminderEnabled,
            )
        }
    }

    // All five flags are read first and applied in a single updateState. This way areAllEnabled is
    // derived once from a complete set, not from a state where only some reminders have been
    // loaded.
    private suspend fun initializeNotificationState() {
        val isDueDateReminderEnabled = getIsDueDateReminderUseCase()
        val isCalendarReminderEnabled = getIsCalendarReminderUseCase()
        val isWeightReminderEnabled = getIsWeightReminderUseCase()
        val isNewWeekReminderEnabled = getIsNewWeekReminderUseCase()
        val isEventReminderEnabled = getIsEventReminderUseCase()

        // Only the five reminder flags are replaced. isSettingsDialogVisible keeps whatever value
        // it held when the load finished.
        updateState {
            value.copy(
                isDueDateReminderEnabled = isDueDateReminderEnabled,
                isCalendarReminderEnabled = isCalendarReminderEnabled,
                isWeightReminderEnabled = isWeightReminderEnabled,
                isNewWeekReminderEnabled = isNewWeekReminderEnabled,
                isEventReminderEnabled = isEventReminderEnabled,
            )
        }
    }

    // onInteraction is not a suspend function. Every handler it dispatches to either launches its
    // own coroutine in scope or delegates to one that does.
    override fun onInteraction(interaction: NotificationsInteraction) {
        when (interaction) {
            NotificationsInteraction.OnBackClicked -> onBackClicked()

            is NotificationsInteraction.OnAllSwitched -> onAllSwitch(interaction.enabled)

            is NotificationsInteraction.OnDueDateReminderSwitched ->
                onDueDateReminderSwitch(interaction.enabled)

            is NotificationsInteraction.OnCalendarReminderSwitched ->
                onCalendarReminderSwitch(interaction.enabled)

            is NotificationsInteraction.OnWeightReminderSwitched ->
                onWeightReminderSwitch(interaction.enabled)

            is NotificationsInteraction.OnNewWeekReminderSwitched ->
                onNewWeekReminderSwitch(interaction.enabled)

            is NotificationsInteraction.OnEventReminderSwitched ->
                onEventReminderSwitch(interaction.enabled)

            NotificationsInteraction.OnSettingsDialogCloseClicked -> onSettingsDialogCloseClicked()

            NotificationsInteraction.OnSettingsDialogButtonClicked -> onSettingsDialogButtonClicked()
        }
    }

    // Back navigation only emits NavigateBack. No state changes and no notification work happens
    // here.
    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { NotificationsEvent.NavigateBack }
        }
    }

    // All five flags are written before any notification work, and both branches run inside
    // onSwitchChanged. If system notifications are disabled, none of this runs, and the switches
    // keep their old positions.
    private fun onAllSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsDueDateReminderUseCase(isEnabled)
                setIsCalendarReminderUseCase(isEnabled)
                setIsWeightReminderUseCase(isEnabled)
                setIsNewWeekReminderUseCase(isEnabled)
                setIsEventReminderUseCase(isEnabled)

                if (isEnabled) {
                    // A single timestamp is shared by all five computations, so every reminder is
                    // computed against the same instant rather than five slightly different ones.
                    val now = LocalDateTime.now()

                    // flatten joins the five returned lists into one. For example, two weight
                    // reminders plus one due-date reminder, with the other three lists empty,
                    // gives a list of three notifications.
                    val allNotification = listOf(
                        computeNotificationAllEventsRemindersUseCase(currentTime = now),
                        computeNotificationCalendarReminderUseCase(currentTime = now),
                        computeNotificationDueDateUseCase(currentTime = now),
                        computeNotificationNewWeekUseCase(currentTime = now),
                        computeNotificationWeightReminderUseCase(currentTime = now),
                    ).flatten()

                    // The combined list is pushed and then passed to addNotificationUseCase in one
                    // call each. An empty list is passed through to both calls unchanged.
                    pushNotificationsUseCase(allNotification)
                    addNotificationUseCase(allNotification)
                } else {
                    // Turning "all" off cancels every notification returned by
                    // getAllNotificationsUseCase, not only the five reminder types. The list is
                    // fetched and cancelled before clearNotificationUseCase runs.
                    cancelNotificationsUseCase(getAllNotificationsUseCase())
                    clearNotificationUseCase()
                }

                // Only the five individual flags are set here; the overridden updateState then
                // derives areAllEnabled from them.
                updateState {
                    // The only state change here is the five reminder flags, which all get the
                    // same value. areAllEnabled follows from them and ends up equal to isEnabled.
                    value.copy(
                        isDueDateReminderEnabled = isEnabled,
                        isCalendarReminderEnabled = isEnabled,
                        isWeightReminderEnabled = isEnabled,
                        isNewWeekReminderEnabled = isEnabled,
                        isEventReminderEnabled = isEnabled,
                    )
                }
            }
        }
    }

    // This handler follows the same pattern as the other four single-reminder handlers. It
    // persists the flag, schedules or removes notifications of its own type only, then moves the
    // switch. Notifications of other types are not touched.
    private fun onDueDateReminderSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsDueDateReminderUseCase(isEnabled)

                if (isEnabled) {
                    // The computed list is both pushed to the system and recorded, in that order,
                    // through also, which passes it on unchanged.
                    computeNotificationDueDateUseCase(currentTime = LocalDateTime.now()).also {
                        pushNotificationsUseCase(it)
                        addNotificationUseCase(it)
                    }
                } else {
                    // The stored notifications of this type are fetched first and passed to
                    // cancelNotificationsUseCase. Only then are the records of this type deleted.
                    getAllNotificationsForTypeUseCase(NotificationType.DueDateWarning).also {
                        cancelNotificationsUseCase(it)
                        deleteNotificationsForTypeUseCase(NotificationType.DueDateWarning)
                    }
                }

                // The switch moves only after the flag write and the notification calls have
                // returned. If one of them throws, this update never runs.
                updateState {
                    value.copy(isDueDateReminderEnabled = isEnabled)
                }
            }
        }
    }

    // Uses ComputeNotificationCalendarReminderUseCase when enabling and
    // NotificationType.CalendarReminder when disabling.
    private fun onCalendarReminderSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsCalendarReminderUseCase(isEnabled)

                if (isEnabled) {
                    computeNotificationCalendarReminderUseCase(currentTime = LocalDateTime.now()).also {
                        pushNotificationsUseCase(it)
                        addNotificationUseCase(it)
                    }
                } else {
                    getAllNotificationsForTypeUseCase(NotificationType.CalendarReminder).also {
                        cancelNotificationsUseCase(it)
                        deleteNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                    }
                }

                // As with the other reminder switches, areAllEnabled is recomputed from this
                // change by the overridden updateState.
                updateState {
                    value.copy(isCalendarReminderEnabled = isEnabled)
                }
            }
        }
    }

    // Uses ComputeNotificationWeightReminderUseCase when enabling and
    // NotificationType.WeightReminder when disabling.
    private fun onWeightReminderSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsWeightReminderUseCase(isEnabled)

                if (isEnabled) {
                    computeNotificationWeightReminderUseCase(currentTime = LocalDateTime.now()).also {
                        pushNotificationsUseCase(it)
                        addNotificationUseCase(it)
                    }
                } else {
                    getAllNotificationsForTypeUseCase(NotificationType.WeightReminder).also {
                        cancelNotificationsUseCase(it)
                        deleteNotificationsForTypeUseCase(NotificationType.WeightReminder)
                    }
                }

                updateState {
                    value.copy(isWeightReminderEnabled = isEnabled)
                }
            }
        }
    }

    // Uses ComputeNotificationNewWeekUseCase when enabling and NotificationType.NewWeek when
    // disabling.
    private fun onNewWeekReminderSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsNewWeekReminderUseCase(isEnabled)

                if (isEnabled) {
                    computeNotificationNewWeekUseCase(currentTime = LocalDateTime.now()).also {
                        pushNotificationsUseCase(it)
                        addNotificationUseCase(it)
                    }
                } else {
                    getAllNotificationsForTypeUseCase(NotificationType.NewWeek).also {
                        cancelNotificationsUseCase(it)
                        deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                    }
                }

                updateState {
                    value.copy(isNewWeekReminderEnabled = isEnabled)
                }
            }
        }
    }

    // Enabling computes reminders for all events through
    // ComputeNotificationAllEventsRemindersUseCase. Disabling cancels and deletes the records of
    // type NotificationType.EventReminder.
    private fun onEventReminderSwitch(isEnabled: Boolean) {
        scope.launch(Dispatchers.Main) {
            onSwitchChanged {
                setIsEventReminderUseCase(isEnabled)

                if (isEnabled) {
                    computeNotificationAllEventsRemindersUseCase(currentTime = LocalDateTime.now()).also {
                        pushNotificationsUseCase(it)
                        addNotificationUseCase(it)
                    }
                } else {
                    getAllNotificationsForTypeUseCase(NotificationType.EventReminder).also {
                        cancelNotificationsUseCase(it)
                        deleteNotificationsForTypeUseCase(NotificationType.EventReminder)
                    }
                }

                updateState {
                    value.copy(isEventReminderEnabled = isEnabled)
                }
            }
        }
    }

    // Runs the switch handler only when system notifications are allowed, otherwise shows the settings dialog.
    private suspend fun onSwitchChanged(handleSwitch: suspend () -> Unit) {
        // When the check fails, no flag is persisted and the reminder flags in the state stay as
        // they were. The screen only gains the visible dialog.
        if (areNotificationsSettingsEnabledUseCase()) {
            handleSwitch()
        } else {
            updateState {
                value.copy(isSettingsDialogVisible = true)
            }
        }
    }

    // Closing the dialog hides it and does nothing else. The switch the user tapped stays at its
    // previous position.
    private fun onSettingsDialogCloseClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(isSettingsDialogVisible = false)
            }
        }
    }

    // The dialog is hidden before OpenNotificationsSettings is sent, because both steps run in
    // order within the same coroutine.
    private fun onSettingsDialogButtonClicked() {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(isSettingsDialogVisible = false)
            }

            sendEvent { NotificationsEvent.OpenNotificationsSettings }
        }
    }

    // Within one coroutine, updateNotificationsSettingsUseCase must return before the five flags
    // are reloaded through initializeNotificationState.
    fun onScreenShown() {
        scope.launch(Dispatchers.Main) {
            updateNotificationsSettingsUseCase()
            initializeNotificationState()
        }
    }
}
