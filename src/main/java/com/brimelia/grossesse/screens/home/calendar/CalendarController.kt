/*
 * Drives the calendar screen by turning the selected month and the stream of stored events into a
 * CalendarState of month grids plus an event list for that month. A single pipeline in init
 * combines selectedMonth with events and rebuilds months, list and the selected month index
 * whenever either changes. selectedDay and scrollToNextEventOnUpdate are plain fields that this
 * pipeline only reads on its next run, so handlers must set them before emitting a new month. User
 * interactions arrive through onInteraction, and each handler works in its own coroutine on the
 * main dispatcher. Navigation and scroll requests go out as CalendarEvent values via sendEvent.
 */
package com.brimelia.grossesse.screens.home.calendar

import com.brimelia.grossesse.extensions.isSameMonth
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.calendar.CalendarDay
import com.brimelia.grossesse.models.calendar.CalendarDayState
import com.brimelia.grossesse.models.calendar.CalendarListEvent
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.calendar.BuildCalendarListUseCase
import com.brimelia.grossesse.useCases.calendar.BuildCalendarMonthUseCase
import com.brimelia.grossesse.useCases.calendar.ComputeCalendarLimitsUseCase
import com.brimelia.grossesse.useCases.calendar.FilterCalendarMonthsUseCase
import com.brimelia.grossesse.useCases.calendar.GetDefaultSelectedDayOfMonthUseCase
import com.brimelia.grossesse.useCases.calendar.GetMonthsDateUseCase
import com.brimelia.grossesse.useCases.event.DeleteEventUseCase
import com.brimelia.grossesse.useCases.event.GetAllEventsFlowUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate

class CalendarController(
    scope: CoroutineScope,
    private val buildCalendarListUseCase: BuildCalendarListUseCase,
    private val buildCalendarMonthUseCase: BuildCalendarMonthUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val computeCalendarLimitsUseCase: ComputeCalendarLimitsUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val deleteNotificationsForEventUseCase: DeleteNotificationsForEventUseCase,
    private val filterCalendarMonthUseCase: FilterCalendarMonthsUseCase,
    private val getAllEventsFlowUseCase: GetAllEventsFlowUseCase,
    private val getAllNotificationsForEventUseCase: GetAllNotificationsForEventUseCase,
    private val getDueDateUseCase: GetDueDateUseCase,
    private val getMonthsDateUseCase: GetMonthsDateUseCase,
    private val getDefaultSelectedDayOfMonthUseCase: GetDefaultSelectedDayOfMonthUseCase
) : Controller<CalendarState, CalendarEvent, CalendarInteraction>(scope) {

    /**
     * Builds a fresh instance of every use case. The primary constructor lets each one be passed
     * in instead.
     */
    constructor(
        scope: CoroutineScope
    ) : this(
        scope = scope,
        buildCalendarListUseCase = BuildCalendarListUseCase(),
        buildCalendarMonthUseCase = BuildCalendarMonthUseCase(),
        cancelNotificationsUseCase = CancelNotificationsUseCase(),
        computeCalendarLimitsUseCase = ComputeCalendarLimitsUseCase(),
        deleteEventUseCase = DeleteEventUseCase(),
        deleteNotificationsForEventUseCase = DeleteNotificationsForEventUseCase(),
        filterCalendarMonthUseCase = FilterCalendarMonthsUseCase(),
        getAllEventsFlowUseCase = GetAllEventsFlowUseCase(),
        getAllNotificationsForEventUseCase = GetAllNotificationsForEventUseCase(),
        getDueDateUseCase = GetDueDateUseCase(),
        getMonthsDateUseCase = GetMonthsDateUseCase(),
        getDefaultSelectedDayOfMonthUseCase = GetDefaultSelectedDayOfMonthUseCase()
    )

    /**
     * monthsBuffer is the second argument given to getMonthsDateUseCase on every rebuild.
     */
    private companion object {
        @Deprecated("List is scrolled to the selected date")
        const val monthsBuffer: Int = 5
    }

    override val initialValue get() = CalendarState.initialValue()
    /**
     * Not observable: changing it alone never rebuilds the months. Day selection therefore either
     * emits selectedMonth or rebuilds the matching month by hand.
     */
    private var selectedDay = LocalDate.today()
    /**
     * MutableStateFlow skips a value equal to the current one. Emitting the same date triggers no
     * rebuild, and any pending scroll flag stays set until a later rebuild.
     */
    private val selectedMonth = MutableStateFlow(LocalDate.today())
    /**
     * Collected eagerly with an empty list as its start value, so events.value can be read
     * synchronously in onDaySelected and the first rebuild runs before storage answers.
     */
    private val events = getAllEventsFlowUseCase.invoke()
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
    /**
     * One-shot request set by month changes and consumed by the next rebuild, which then scrolls
     * the list to selectedDay.
     */
    private var scrollToNextEventOnUpdate = false

    init {
        // Both sources always hold a value, so this runs once at start and then again on every
        // month or event change.
        selectedMonth.combine(events) { date, events -> date to events }
            .onEach { (date, events) ->
                val limits = computeCalendarLimitsUseCase.invoke()
                // Month dates near the selected one are clipped to the computed start and end
                // limits, so fewer months than requested may remain.
                val monthDates = filterCalendarMonthUseCase.invoke(
                    getMonthsDateUseCase.invoke(date, monthsBuffer),
                    limits.start,
                    limits.end,
                )
                // Only the first month loses "previous" and only the last loses "next". With three
                // months, index 0 gets (false, true), index 1 gets (true, true) and index 2 gets
                // (true, false).
                val months = monthDates
                    .mapIndexed { index, monthDate ->
                        buildCalendarMonthUseCase.invoke(
                            month = monthDate,
                            today = LocalDate.today(),
                            selectedDay = selectedDay,
                            events = events,
                            canSelectPreviousMonth = index != 0,
                            canSelectNextMonth = index != monthDates.size - 1,
                        )
                    }

                // The list covers only the selected month's year and month, not every built month.
                val list = buildCalendarListUseCase.invoke(
                    year = date.year,
                    month = date.month,
                    events = events,
                )

                // Is -1 if the selected month was filtered out by the limits.
                val selectedMonthIndex = months.indexOfFirst { it.date.isSameMonth(date) }
                // Copies from the current state, so fields set elsewhere, such as
                // isDueDateMissingDialogVisible, survive each rebuild.
                val state = value.copy(
                    months = months,
                    selectedMonthIndex = selectedMonthIndex,
                    list = list,
                    showEmptyEvents = list.isEmpty(),
                )

                updateState { state }

                // The flag is cleared before suspending, so a request leads to at most one scroll.
                // The 200 ms wait makes the scroll event follow the state update rather than
                // arrive with it.
                if (scrollToNextEventOnUpdate) {
                    scrollToNextEventOnUpdate = false

                    withContext(Dispatchers.Default) {
                        delay(200)
                    }

                    scrollListToSelectedDay()
                }
            }
            .shareIn(scope, SharingStarted.Eagerly)

        coroutineScope@ scope.launch(Dispatchers.Main) {
            val dueDate = getDueDateUseCase.invoke()

            // A missing due date only raises the dialog flag. Rebuilds copy the current state, so
            // the flag stays set.
            if (dueDate == null) {
                updateState { value.copy(isDueDateMissingDialogVisible = true) }
            }
        }
    }

    /**
     * Each handler launches its own coroutine, so this returns immediately and handlers may finish
     * in any order.
     */
    override fun onInteraction(interaction: CalendarInteraction) {
        when (interaction) {
            CalendarInteraction.OnDueDateMissingClicked -> onDueDateMissingClicked()
            is CalendarInteraction.OnDaySelected -> onDaySelected(day = interaction.day)
            is CalendarInteraction.OnMonthSelected -> onMonthSelected(month = interaction.month)
            CalendarInteraction.OnAddEvent -> onAddEvent()
            is CalendarInteraction.OnEventSelected -> onEventSelected(event = interaction.event)
            is CalendarInteraction.OnDelete -> onDeleteEvent(event = interaction.event)
            is CalendarInteraction.OnDeleteEventVisible -> onDeleteEventVisible(event = interaction.event)
            CalendarInteraction.OnDeleteHidden -> onDeleteHidden()
        }
    }

    private fun onDueDateMissingClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { CalendarEvent.NavigateToPregnancy }
        }
    }

    private fun onDaySelected(day: CalendarDay) {
        scope.launch(Dispatchers.Main) {
            val date = day.date

            // A day from a neighbouring month switches months through the flow, and the scroll
            // happens after that rebuild. A day in the current month updates the grid in place
            // without rebuilding the list.
            when (day.state) {
                CalendarDayState.OtherMonth -> {
                    selectedDay = date
                    scrollToNextEventOnUpdate = true

                    selectedMonth.emit(date)
                }

                else -> {
                    selectedDay = date
                    val months = value.months.map {
                        // Matches against selectedMonth.value, not the tapped day's month. Only
                        // the shown month is rebuilt, and the others keep their old selection
                        // drawing.
                        if (it.date.isSameMonth(selectedMonth.value)) {
                            buildCalendarMonthUseCase.invoke(
                                month = it.date,
                                today = LocalDate.today(),
                                selectedDay = selectedDay,
                                events = events.value,
                                canSelectPreviousMonth = it.canSelectPreviousMonth,
                                canSelectNextMonth = it.canSelectNextMonth,
                            )
                        } else {
                            it
                        }
                    }
                    updateState { value.copy(months = months) }

                    scrollListToSelectedDay()
                }
            }
        }
    }

    /**
     * Reads the list already in state, so it must run after the state holding the wanted month's
     * list is published.
     */
    private suspend fun scrollListToSelectedDay() {
        val list = value.list

        if (list.size > 1) {
            // Takes the first section in list order dated on or after selectedDay, otherwise the
            // last. With sections on the 3rd, 10th and 20th, day 12 gives the 20th and day 25
            // gives the last section. Lists of zero or one section send nothing.
            val section = list.firstOrNull { it.date >= selectedDay } ?: list.last()

            sendEvent { CalendarEvent.ScrollToSection(section = section) }
        }
    }

    private fun onMonthSelected(month: CalendarMonth) {
        scope.launch(Dispatchers.Main) {
            val date = month.date

            // selectedDay is set before the emit, so the rebuild draws the new month with this day
            // selected.
            selectedDay = getDefaultSelectedDayOfMonthUseCase.invoke(date)
            scrollToNextEventOnUpdate = true

            selectedMonth.emit(date)
        }
    }

    private fun onAddEvent() {
        scope.launch(Dispatchers.Main) {
            // Uses whatever day is currently selected, including the default picked on a month
            // change.
            val editionType = EventEditionType.New(selectedDay, "", null)
            sendEvent { CalendarEvent.NavigateToEventEdition(editionType) }
        }
    }

    private fun onEventSelected(event: CalendarListEvent) {
        scope.launch(Dispatchers.Main) {
            sendEvent { CalendarEvent.NavigateToEventDetail(event.eventId) }
        }
    }

    private fun onDeleteEvent(event: CalendarListEvent) {
        scope.launch(Dispatchers.Main) {
            // Notifications are fetched before their records are deleted, so they can still be
            // cancelled afterwards. The state is not touched here; the list changes only when the
            // events flow emits again.
            val notifications = getAllNotificationsForEventUseCase.invoke(event.eventId)
            deleteNotificationsForEventUseCase.invoke(event.eventId)
            cancelNotificationsUseCase.invoke(notifications)

            deleteEventUseCase.invoke(
                eventId = event.eventId,
                eventType = event.type,
            )
        }
    }

    private fun onDeleteEventVisible(event: CalendarListEvent) {
        scope.launch(Dispatchers.Main) {
            // Every listed event whose eventId matches shows its delete control, and all others
            // hide theirs.
            val list = value.list.map {
                it.copy(events = it.events.map { listedEvent ->
                    listedEvent.copy(isDeleteVisible = listedEvent.eventId == event.eventId)
                })
            }

            updateState { value.copy(list = list) }
        }
    }

    private fun onDeleteHidden() {
        scope.launch(Dispatchers.Main) {
            val list = value.list.map {
                it.copy(events = it.events.map { listedEvent ->
                    listedEvent.copy(isDeleteVisible = false)
                })
            }

            updateState { value.copy(list = list) }
        }
    }

    /**
     * Sends a screen hit through StatsManager directly and does not touch the state.
     */
    fun sendStats() {
        val statsData = StatsData(
            name = "screen",
            parameters =
                mapOf("content_class" to "outils_agenda")
        )

        StatsManager.hit(data = statsData)
    }
}
