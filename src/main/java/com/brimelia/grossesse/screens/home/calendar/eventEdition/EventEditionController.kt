/*
 * Drives the screen that creates or edits a calendar event, holding an EventEditionState that the
 * UI changes through EventEditionInteraction values and reads back, plus one-off EventEditionEvent
 * navigation signals. On start it loads either a reminder template (new event) or the stored event
 * (edit). Separately, it brings the stored calendar-reminder notifications in line with a freshly
 * computed list. Field changes only rewrite state, and every write passes through the overridden
 * updateState, which recomputes whether confirming is allowed. Confirming saves the Event, may
 * record an ignored reminder task, and rebuilds that event's notifications before navigating back.
 */
package com.brimelia.grossesse.screens.home.calendar.eventEdition

import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventEditionMode
import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.models.event.EventNoteState
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.task.TaskIgnored
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.calendar.SetCalendarLastStartUseCase
import com.brimelia.grossesse.useCases.event.AddEventUseCase
import com.brimelia.grossesse.useCases.event.ComputeEventNoteStateUseCase
import com.brimelia.grossesse.useCases.event.GetEventUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.reminder.GetReminderUseCase
import com.brimelia.grossesse.useCases.task.AddTaskIgnoredUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime

/**
 * Almost every handler launches its own coroutine on Dispatchers.Main. State writes and the use
 * case calls therefore run on the main dispatcher and interleave only at suspension points.
 */
class EventEditionController(
    //Scope
    scope: CoroutineScope,
    //UseCases
    private val addEventUseCase: AddEventUseCase,
    private val addNotificationUseCase: AddNotificationUseCase,
    private val addTaskIgnoredUseCase: AddTaskIgnoredUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val computeNotificationCalendarReminderUseCase: ComputeNotificationCalendarReminderUseCase,
    private val computeNotificationEventReminderUseCase: ComputeNotificationEventReminderUseCase,
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
    private val deleteNotificationsForEventUseCase: DeleteNotificationsForEventUseCase,
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
    private val getEventUseCase: GetEventUseCase,
    private val getAllNotificationsForEventUseCase: GetAllNotificationsForEventUseCase,
    private val getIsCalendarReminderUseCase: GetIsCalendarReminderUseCase,
    private val getIsEventReminderUseCase: GetIsEventReminderUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    val computeEventNoteStateUseCase: ComputeEventNoteStateUseCase,
    private val pushNotificationsUseCase: PushNotificationsUseCase,
    private val setCalendarLastStartUseCase: SetCalendarLastStartUseCase,
    // Others
    val editionType: EventEditionType,
) : Controller<EventEditionState, EventEditionEvent, EventEditionInteraction>(scope) {

    /**
     * Builds each use case with its no-argument constructor, so callers supply only the scope and
     * the edition type. The primary constructor still accepts any instances.
     */
    constructor(
        scope: CoroutineScope, editionType: EventEditionType
    ) : this(
        scope = scope,
        addEventUseCase = AddEventUseCase(),
        addNotificationUseCase = AddNotificationUseCase(),
        addTaskIgnoredUseCase = AddTaskIgnoredUseCase(),
        cancelNotificationsUseCase = CancelNotificationsUseCase(),
        computeNotificationCalendarReminderUseCase = ComputeNotificationCalendarReminderUseCase(),
        computeNotificationEventReminderUseCase = ComputeNotificationEventReminderUseCase(),
        deleteNotificationsForTypeUseCase = DeleteNotificationsForTypeUseCase(),
        deleteNotificationsForEventUseCase = DeleteNotificationsForEventUseCase(),
        getAllNotificationsForTypeUseCase = GetAllNotificationsForTypeUseCase(),
        getEventUseCase = GetEventUseCase(),
        getAllNotificationsForEventUseCase = GetAllNotificationsForEventUseCase(),
        getIsCalendarReminderUseCase = GetIsCalendarReminderUseCase(),
        getIsEventReminderUseCase = GetIsEventReminderUseCase(),
        getReminderUseCase = GetReminderUseCase(),
        computeEventNoteStateUseCase = ComputeEventNoteStateUseCase(),
        pushNotificationsUseCase = PushNotificationsUseCase(),
        setCalendarLastStartUseCase = SetCalendarLastStartUseCase(),
        editionType = editionType,
    )

    /**
     * Only ever assigned in the New flow, so in Edit mode it stays null. It feeds the initial note
     * and the ignored-task step in onConfirmClicked.
     */
    private var reminder: Reminder? = null


    override val initialValue: EventEditionState
        get() = EventEditionState.initialValue()

    init {
        // Loads the initial screen content. This coroutine and the calendar one below are launched
        // independently and may interleave.
        scope.launch(Dispatchers.Main) {
            if (editionType is EventEditionType.New) {
                // The edition type's reminder id is used for the lookup, with a fallback when it
                // has no reminder. The returned reminder, possibly null, is kept in the field.
                reminder = getReminderUseCase(editionType.reminder?.id ?: "")
            }
            when (editionType) {
                is EventEditionType.New -> {
                    val now = LocalDateTime.now()
                    // Keeps the picked day but takes the current hour and minute. For example, a
                    // day chosen at 14:07 gives that day at 14:07.
                    val selectedDateTime = editionType.date.atTime(now.hour, now.minute)
                    // eventType is not set here, so the label is formatted with the initial
                    // state's event type. The reminder's body, if any, pre-fills the note, and its
                    // state and length are computed from the same text.
                    updateState {
                        value.copy(
                            mode = EventEditionMode.Add,
                            dateTime = selectedDateTime,
                            dateTimeLabel = formatDate(selectedDateTime, value.eventType),
                            title = editionType.title,
                            note = reminder?.body ?: "",
                            noteState = computeEventNoteStateUseCase(reminder?.body),
                            noteSize = reminder?.body?.length ?: 0,
                        )
                    }
                }

                is EventEditionType.Edit -> {
                    // The event is looked up by id. When none is found, no update is made and the
                    // screen keeps initialValue.
                    val event = getEventUseCase(editionType.eventId)
                    if (event != null) {
                        updateState {
                            value.copy(
                                mode = EventEditionMode.Edit,
                                eventType = event.type,
                                dateTime = event.dateTime,
                                dateTimeLabel = formatDate(event.dateTime, event.type),
                                title = event.title,
                                practitioner = event.practitioner,
                                address = event.address,
                                note = event.note,
                                noteState = computeEventNoteStateUseCase(event.note),
                                noteSize = event.note.length,
                            )
                        }
                    }
                }
            }
        }

        // Compute calendar notifications if enabled and not already set
        scope.launch(Dispatchers.Main) {
            // Records the current time as the calendar's last start before the reminder setting is
            // checked, so it happens even when calendar reminders are off.
            setCalendarLastStartUseCase(LocalDateTime.now())
            if (getIsCalendarReminderUseCase()) {
                val databaseCalendarNotifications =
                    getAllNotificationsForTypeUseCase(type = NotificationType.CalendarReminder)
                val computedCalendarNotifications: List<Notification> =
                    computeNotificationCalendarReminderUseCase()
                // This is true when every computed notification is already stored, even if the
                // database also holds extra ones.
                val areNotificationsTheSame =
                    databaseCalendarNotifications.containsAll(computedCalendarNotifications)
                // Some computed notification is missing from the database. For example, stored [A]
                // and computed [A, C] deletes all stored rows, adds [A, C], cancels [A] and pushes
                // [A, C]. Notifications that are still wanted are cancelled and pushed again.
                if (!areNotificationsTheSame) {
                    // Delete and re-add missing notifications in database
                    deleteNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                    addNotificationUseCase(computedCalendarNotifications)
                    // Cancel notifications present in database
                    cancelNotificationsUseCase(databaseCalendarNotifications)
                    // Push missing notifications
                    pushNotificationsUseCase.invoke(computedCalendarNotifications)
                } else {
                    // Here every computed notification is already stored, so only database extras
                    // can differ. The rows are rewritten to match the computed list and the extras
                    // are cancelled, with no push.
                    val isDatabaseContainingAllNewNotifications =
                        computedCalendarNotifications.containsAll(databaseCalendarNotifications)
                    // Runs only when the database holds entries that are no longer computed. For
                    // example, stored [A, B] and computed [A] rewrites the rows as [A] and cancels
                    // just B. Matching lists cause no work.
                    if (!isDatabaseContainingAllNewNotifications) {
                        // Delete and re-add missing notifications in database
                        deleteNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                        addNotificationUseCase(computedCalendarNotifications)
                        cancelNotificationsUseCase(databaseCalendarNotifications.filterNot { it in computedCalendarNotifications })
                    }
                }
            }
        }
    }

    /**
     * Routes each interaction to its handler. Only the back and confirm interactions carry no
     * payload.
     */
    override fun onInteraction(interaction: EventEditionInteraction) {
        when (interaction) {
            is EventEditionInteraction.OnAddressChanged -> onAddressChanged(interaction.address)
            EventEditionInteraction.OnBackClicked -> onBackClicked()
            EventEditionInteraction.OnConfirmClicked -> onConfirmClicked()
            is EventEditionInteraction.OnDateChanged -> onDateChanged(interaction.date)
            is EventEditionInteraction.OnEventTypeChanged -> onEventTypeChanged(interaction.eventType)
            is EventEditionInteraction.OnNoteChanged -> onNoteChanged(interaction.note)
            is EventEditionInteraction.OnPractitionerChanged -> onPractitionerChanged(interaction.practitioner)
            is EventEditionInteraction.OnTitleChanged -> onTitleChanged(interaction.title)
        }
    }

    /**
     * Each state write goes through here, so isConfirmButtonEnabled always matches the resulting
     * state. An empty title, or a note whose state is TooLong, disables the button. A title "Echo"
     * with an acceptable note enables it.
     */
    override suspend fun updateState(stateProvider: () -> EventEditionState) {
        super.updateState {
            val newState = stateProvider()
            val isValid =
                (newState.noteState != EventNoteState.TooLong) && newState.title.isNotEmpty()
            newState.copy(isConfirmButtonEnabled = isValid)
        }
    }

    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent {
                EventEditionEvent.NavigateBack
            }
        }
    }

    private fun onConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            // A new event gets a freshly generated id. An edit reuses the edited event's id, so
            // saving writes to that event's id again.
            val eventId = when (editionType) {
                is EventEditionType.New -> {
                    // Generate an id for the new event
                    generateUUID()
                }

                is EventEditionType.Edit -> {
                    editionType.eventId
                }
            }
            // The Event is built from the state at the moment of confirming, not from the values
            // loaded at start.
            val event = with(state.value) {
                Event(
                    id = eventId,
                    type = eventType,
                    dateTime = dateTime,
                    title = title,
                    practitioner = when (eventType) {
                        // Notes never keep practitioner or address. Text typed while the type was
                        // Appointment is dropped if the type is switched to Note before
                        // confirming.
                        EventType.Note -> ""
                        EventType.Appointment -> practitioner
                    },
                    address = when (eventType) {
                        EventType.Note -> ""
                        EventType.Appointment -> address
                    },
                    note = note
                )
            }
            addEventUseCase(event)
            // Runs only when a reminder was loaded in the New flow and it carries this id. A
            // TaskIgnored of type Reminder is then stored under that id.
            reminder?.doctissimoId?.let { addTaskIgnoredUseCase(TaskIgnored(id = it, type = TaskType.Reminder)) }

            // Compute and set notifications for the event
            if (getIsEventReminderUseCase()) {
                // Compute newly needed notifications for this event
                val databaseEventNotifications = getAllNotificationsForEventUseCase(eventId)
                // The stored notifications are read before this delete so they can still be
                // cancelled below. Reading them afterwards would leave the old ones scheduled.
                deleteNotificationsForEventUseCase(eventId)
                val computedEventNotifications =
                    computeNotificationEventReminderUseCase(event = event)
                // The new notifications are computed from the saved event, so a changed date or
                // title produces a new set that replaces the old one.
                addNotificationUseCase.invoke(computedEventNotifications)

                // Cancel notifications present in database
                cancelNotificationsUseCase(databaseEventNotifications)

                // Push missing notifications
                pushNotificationsUseCase.invoke(computedEventNotifications)
            }
            // Navigation back happens after saving in every case, whether or not event reminders
            // are enabled.
            sendEvent {
                EventEditionEvent.NavigateBack
            }
        }
    }

    /**
     * The label is rebuilt with the new type, so switching to Appointment adds the time and
     * switching to Note drops it.
     */
    private fun onEventTypeChanged(eventType: EventType) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    eventType = eventType,
                    dateTimeLabel = formatDate(value.dateTime, eventType),
                )
            }
        }
    }


    /**
     * The date and its label change together, so the label always uses the current event type.
     */
    private fun onDateChanged(date: LocalDateTime) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    dateTime = date,
                    dateTimeLabel = formatDate(date, value.eventType),
                )
            }
        }
    }

    /**
     * Changing the title also re-runs the validity check in updateState. Clearing it disables the
     * confirm button.
     */
    private fun onTitleChanged(title: String) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(title = title)
            }
        }
    }

    /**
     * The practitioner is kept in state even while the type is Note. It is only blanked when the
     * Event is built.
     */
    private fun onPractitionerChanged(practitioner: String) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(practitioner = practitioner)
            }
        }
    }

    /**
     * The address follows the same rule as the practitioner. It stays in state and is blanked for
     * notes only when saving.
     */
    private fun onAddressChanged(address: String) {
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(address = address)
            }
        }
    }

    /**
     * Appointments also show the time. Because of this, dateTimeLabel is rebuilt whenever either
     * the date or the event type changes.
     */
    fun formatDate(date: LocalDateTime, eventType: EventType): String {
        // Note shows only day, month and year. Appointment adds hours and minutes on the 24-hour
        // clock.
        val format = when (eventType) {
            EventType.Note -> "dd/MM/yyyy"
            EventType.Appointment -> "dd/MM/yyyy HH:mm"
        }
        return date.format(format)
    }

    /**
     * noteState and noteSize are updated together with the text, so the validity check in
     * updateState sees the current note.
     */
    private fun onNoteChanged(note: String) {
        // Changing the note can flip noteState to TooLong, which disables confirming through
        // updateState.
        scope.launch(Dispatchers.Main) {
            updateState {
                value.copy(
                    note = note,
                    noteState = computeEventNoteStateUseCase(note),
                    noteSize = note.length
                )
            }
        }
    }
}
