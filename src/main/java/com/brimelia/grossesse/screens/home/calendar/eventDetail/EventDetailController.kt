/*
 * Drives the event detail screen. On creation it records the calendar's last start time and, when
 * calendar reminders are enabled, brings the stored calendar reminder notifications in line with
 * freshly computed ones. It watches one event by id and copies each non-null emission into the
 * screen state, keeping the latest event in a StateFlow that the edit and delete handlers read.
 * Interactions go through onInteraction to handlers that, on the main dispatcher, update state or
 * send navigation events. Deleting first removes and cancels the event's notifications when event
 * reminders are enabled, then deletes the event and navigates back.
 */
package com.brimelia.grossesse.screens.home.calendar.eventDetail

import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.calendar.SetCalendarLastStartUseCase
import com.brimelia.grossesse.useCases.event.DeleteEventUseCase
import com.brimelia.grossesse.useCases.event.GetEventFlowUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

/**
 * Every use case is a constructor parameter so callers can supply their own; the secondary
 * constructor builds a default instance of each.
 */
class EventDetailController(
    scope: CoroutineScope,
    private val addNotificationUseCase: AddNotificationUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val computeNotificationCalendarReminderUseCase: ComputeNotificationCalendarReminderUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
    private val deleteNotificationsForEventUseCase: DeleteNotificationsForEventUseCase,
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
    private val getAllNotificationsForEventUseCase: GetAllNotificationsForEventUseCase,
    private val getEventUseCase: GetEventFlowUseCase,
    private val getIsCalendarReminderUseCase: GetIsCalendarReminderUseCase,
    private val getIsEventReminderUseCase: GetIsEventReminderUseCase,
    private val pushNotificationsUseCase: PushNotificationsUseCase,
    private val setCalendarLastStartUseCase: SetCalendarLastStartUseCase,
    private val eventId: String
) : Controller<EventDetailState, EventDetailEvent, EventDetailInteraction>(scope) {

    init {
        // Runs in a coroutine, so the reminder work goes on alongside the event observation set up
        // below rather than holding up construction.
        scope.launch(Dispatchers.Main) {
            setCalendarLastStartUseCase(LocalDateTime.now())
            // Resynchronise stored calendar reminders with the freshly computed ones
            if (getIsCalendarReminderUseCase()) {
                val existingReminders = getAllNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                val computedReminders = computeNotificationCalendarReminderUseCase()
                // Taken when some computed reminder is not stored. Example: stored {A, B} and
                // computed {B, C} lack C, so the stored set becomes {B, C}, A and B are cancelled,
                // then B and C are pushed. Cancelling before pushing means B, which is in both
                // lists, is scheduled again after its cancellation instead of being cancelled
                // afterwards.
                if (!existingReminders.containsAll(computedReminders)) {
                    deleteNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                    addNotificationUseCase(computedReminders)
                    cancelNotificationsUseCase(existingReminders)
                    pushNotificationsUseCase(computedReminders)
                } else if (!computedReminders.containsAll(existingReminders)) {
                    deleteNotificationsForTypeUseCase(NotificationType.CalendarReminder)
                    addNotificationUseCase(computedReminders)
                    cancelNotificationsUseCase(existingReminders.filterNot { it in computedReminders })
                }
            }
        }
    }

    /**
     * mapNotNull drops null emissions, so value stays null until the event first loads, and a
     * later null keeps the last event in place. Eagerly starts collecting at once in scope, so
     * state updates begin without any subscriber.
     */
    private val eventFlow: StateFlow<Event?> = getEventUseCase(eventId = eventId)
        .mapNotNull { it }
        .onEach { event ->
            updateState {
                value.copy(
                    eventType = event.type,
                    dateTimeLabel = formatDate(event.dateTime, event.type),
                    title = event.title,
                    practitioner = event.practitioner,
                    address = event.address,
                    note = event.note
                )
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * A getter, so each read builds a new initial state from EventDetailState.initialValue().
     */
    override val initialValue: EventDetailState
        get() = EventDetailState.initialValue()

    /**
     * Builds the controller with a new default instance of every use case and passes them to the
     * primary constructor.
     */
    constructor(scope: CoroutineScope, eventId: String) : this(
        scope,
        addNotificationUseCase = AddNotificationUseCase(),
        cancelNotificationsUseCase = CancelNotificationsUseCase(),
        computeNotificationCalendarReminderUseCase = ComputeNotificationCalendarReminderUseCase(),
        deleteEventUseCase = DeleteEventUseCase(),
        deleteNotificationsForTypeUseCase = DeleteNotificationsForTypeUseCase(),
        deleteNotificationsForEventUseCase = DeleteNotificationsForEventUseCase(),
        getAllNotificationsForTypeUseCase = GetAllNotificationsForTypeUseCase(),
        getAllNotificationsForEventUseCase = GetAllNotificationsForEventUseCase(),
        getEventUseCase = GetEventFlowUseCase(),
        getIsCalendarReminderUseCase = GetIsCalendarReminderUseCase(),
        getIsEventReminderUseCase = GetIsEventReminderUseCase(),
        pushNotificationsUseCase = PushNotificationsUseCase(),
        setCalendarLastStartUseCase = SetCalendarLastStartUseCase(),
        eventId = eventId
    )

    /**
     * The when has no else branch, so a new EventDetailInteraction case must get a handler here
     * before this compiles.
     */
    override fun onInteraction(interaction: EventDetailInteraction) {
        when (interaction) {
            EventDetailInteraction.OnBackClicked -> onBackClicked()
            EventDetailInteraction.OnDeleteClicked -> onDeleteClicked()
            EventDetailInteraction.OnEditClicked -> onEditClicked()
            EventDetailInteraction.OnAddressClicked -> onAddressClicked()
            EventDetailInteraction.OnEventDeletionDialogCancelClicked -> onEventDeletionDialogCancelClicked()
            EventDetailInteraction.OnEventDeletionDialogConfirmClicked -> onEventDeletionDialogConfirmClicked()
        }
    }

    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { EventDetailEvent.NavigateBack }
        }
    }

    private fun onDeleteClicked() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isEventDeletionDialogVisible = true) }
        }
    }

    /**
     * Does nothing when no event has loaded yet, because the edition screen needs the event's id.
     */
    private fun onEditClicked() {
        eventFlow.value?.let { event ->
            scope.launch(Dispatchers.Main) {
                val editionType = EventEditionType.Edit(event.id)
                sendEvent { EventDetailEvent.NavigateToEventEdition(editionType) }
            }
        }
    }

    private fun onAddressClicked() {
        scope.launch(Dispatchers.Main) {
            // Reads the address from the current state. Before the event loads, this is whatever
            // EventDetailState.initialValue() holds.
            sendEvent { EventDetailEvent.OpenAddress(value.address) }
        }
    }

    private fun onEventDeletionDialogCancelClicked() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isEventDeletionDialogVisible = false) }
        }
    }

    /**
     * Ignored until the event has loaded. The id and type come from the loaded event, not from the
     * eventId parameter.
     */
    private fun onEventDeletionDialogConfirmClicked() {
        eventFlow.value?.let { event ->
            scope.launch(Dispatchers.Main) {
                // Hides the dialog before the suspending deletion steps, so it does not stay on
                // screen while they run.
                updateState { value.copy(isEventDeletionDialogVisible = false) }
                if (getIsEventReminderUseCase.invoke()) {
                    // The notification list is read before the stored records are deleted, because
                    // the cancel call still needs it afterwards.
                    val notifications = getAllNotificationsForEventUseCase(eventId = event.id)
                    deleteNotificationsForEventUseCase(eventId = event.id)
                    cancelNotificationsUseCase(notifications)
                }
                // The event is deleted only after its notifications are handled, and back
                // navigation is sent only once the deletion has returned.
                deleteEventUseCase(eventId = event.id, eventType = event.type)
                sendEvent { EventDetailEvent.NavigateBack }
            }
        }
    }

    /**
     * Chooses the pattern from the event type: appointments show day, month, year, hours and
     * minutes, while notes show only the day, month and year. The when covers every EventType
     * without an else, so a new type fails to compile until it gets a pattern.
     */
    private fun formatDate(
        date: LocalDateTime,
        eventType: EventType,
    ): String = date.format(
        when (eventType) {
            EventType.Appointment -> "dd/MM/yyyy HH:mm"
            EventType.Note -> "dd/MM/yyyy"
        }
    )
}
