/*
 * Shows the screen for adding or editing a calendar event. User input is forwarded as
 * EventEditionInteraction values through onInteraction, and the screen redraws itself from each
 * EventEditionState passed to onStateUpdate. Each state update also stores the state's date and
 * event type in baseDate and baseType, which the date field's click handler reads to choose its
 * picker. A mask and an event type selector take turns with the event type input through
 * hideSelector and displaySelector, and the selector's adapter is created on the first state
 * update. onEvent pops the navigation back stack when it receives NavigateBack.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationEventEditBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.invisible
import com.brimelia.grossesse.android.extensions.resizeHomeChildFragmentOnKeyboardShown
import com.brimelia.grossesse.android.extensions.setBackgroundTint
import com.brimelia.grossesse.android.extensions.showDatePicker
import com.brimelia.grossesse.android.extensions.showDateTimePicker
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.adapter.EventTypeSelectorListAdapter
import com.brimelia.grossesse.extensions.fromLocalDateTime
import com.brimelia.grossesse.extensions.toLocalDateTime
import com.brimelia.grossesse.models.event.EventEditionMode
import com.brimelia.grossesse.models.event.EventNoteState
import com.brimelia.grossesse.models.event.EventNoteStateConstant
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionEvent
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionEvent.NavigateBack
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnAddressChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnBackClicked
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnConfirmClicked
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnDateChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnEventTypeChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnNoteChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnPractitionerChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction.OnTitleChanged
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionState
import java.util.Date

class EventEditionNavigationView constructor(context: Context) : LinearLayout(context) {
    /**
     * Every button, text listener and picker callback calls this, so the owner must assign it
     * before the view gets input; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onInteraction: (EventEditionInteraction) -> Unit
    /**
     * Inflates the layout with this view as parent, so the inflated widgets become children of
     * this LinearLayout.
     */
    private val binding: NavigationEventEditBinding = NavigationEventEditBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until the first onStateUpdate, so a date picker opened before then gets no
     * initial date.
     */
    private var baseDate: Date? = null
    /**
     * Defaults to Appointment, so before any state arrives a tap on the date field opens the
     * date-and-time picker.
     */
    private var baseType: EventType = EventType.Appointment

    // Listeners
    private val eventTypeListener = { type: EventType ->
        hideSelector()
        onInteraction(OnEventTypeChanged(type))
    }

    /**
     * Each of the four text listeners turns a null text into an empty string, so the interaction
     * always carries a non-null String.
     */
    private val titleListener = { newText: String? ->
        onInteraction(OnTitleChanged(newText ?: ""))
    }
    private val practitionerListener = { newText: String? ->
        onInteraction(OnPractitionerChanged(newText ?: ""))
    }
    private val addressListener = { newText: String? ->
        onInteraction(OnAddressChanged(newText ?: ""))
    }
    private val noteListener = { newText: String? ->
        onInteraction(OnNoteChanged(newText ?: ""))
    }

    init {
        setBackgroundColor(asColor(R.color.white, context))
        resizeHomeChildFragmentOnKeyboardShown()
        orientation = VERTICAL

        // Hides the selector before reporting back, so an open selector and its mask do not stay
        // on screen.
        binding.back.setOnClickListener {
            hideSelector()
            onInteraction(OnBackClicked)
        }
        binding.confirm.setOnClickListener {
            onInteraction(OnConfirmClicked)
        }

        // Inputs
        binding.inputTitle.setListener(titleListener)
        binding.inputPractitioner.setListener(practitionerListener)
        binding.inputAddress.setListener(addressListener)
        binding.inputNote.setListener(noteListener)

        // Date
        binding.dateInput.setOnClickListener {
            // The picker follows the last state's type: Appointment gets date and time, Note gets
            // a date only, and any other type opens nothing. Both pickers start at baseDate, and
            // the chosen Date is sent as a LocalDateTime.
            when (baseType) {
                EventType.Appointment -> showDateTimePicker(context, baseDate) {
                    onInteraction(OnDateChanged(it.toLocalDateTime()))
                }
                EventType.Note -> showDatePicker(context, baseDate) {
                    onInteraction(OnDateChanged(it.toLocalDateTime()))
                }
                else -> {}
            }
        }
        // Clips the date field's drawing to its background's outline.
        binding.dateInput.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.dateInput.clipToOutline = true

        // EventType selector
        binding.eventTypeSelectorRecycler.layoutManager = LinearLayoutManager(context)
        // Tapping the mask closes the selector without sending an interaction, so the type stays
        // the same.
        binding.mask.setOnClickListener {
            hideSelector()
        }
        binding.eventTypeInput.setOnClickListener {
            displaySelector()
        }
        // Starts with the selector and mask hidden and the type input showing.
        hideSelector()
    }

    /**
     * Sets every widget from the state each time it is called, so the same state can be applied
     * twice with the same result.
     */
    fun onStateUpdate(state: EventEditionState) {
        binding.run {
            // Labels
            inputTitle.updateWithoutListener(state.title)
            inputPractitioner.updateWithoutListener(state.practitioner)
            inputAddress.updateWithoutListener(state.address)
            inputNote.updateWithoutListener(state.note)
            // Shows the note length against the limit, for example 12 characters as "12/" followed
            // by noteLimit.
            meter.setText("${state.noteSize}/${EventNoteStateConstant.noteLimit}")
            // Empty and Valid share the grey color; only TooLong turns the counter red.
            when (state.noteState) {
                EventNoteState.Empty, EventNoteState.Valid -> meter.setTextColor(asColor(R.color.explanationGrey, context))
                EventNoteState.TooLong -> meter.setTextColor(asColor(R.color.red, context))
            }

            // Header
            when (state.mode) {
                EventEditionMode.Add -> {
                    headerTitle.setText(R.string.calendar_event_add_title)
                    confirm.setText(R.string.calendar_event_add_confirm)
                }
                EventEditionMode.Edit -> {
                    headerTitle.setText(R.string.calendar_event_edit_title)
                    confirm.setText(R.string.calendar_event_edit_confirm)
                }
            }

            // Date
            dateInput.text = state.dateTimeLabel

            // Visibility
            when (state.eventType) {
                // Appointment shows the practitioner and address fields and their titles. Note
                // hides them with gone, so they take no space. Any other type leaves visibility as
                // it was.
                EventType.Appointment -> {
                    inputPractitionerLayout.visible()
                    practitionerTitle.visible()
                    inputAddressLayout.visible()
                    addressTitle.visible()

                    dateTitle.setText(R.string.calendar_event_edit_appointment_date_title.asString(context))
                }
                EventType.Note -> {
                    inputPractitionerLayout.gone()
                    practitionerTitle.gone()
                    inputAddressLayout.gone()
                    addressTitle.gone()

                    dateTitle.setText(R.string.calendar_event_edit_note_date_title.asString(context))
                }
                else -> {}
            }

            // Refreshed on every update so the next date picker opens at the state's current date
            // and uses the picker that matches the current type.
            baseDate = state.dateTime.fromLocalDateTime()
            baseType = state.eventType

            // Buttons
            confirm.isEnabled = state.isConfirmButtonEnabled

            // Eventtype selector
            if (eventTypeSelectorRecycler.adapter == null) {
                // Built only once. It uses eventTypeListener, which closes the selector and then
                // sends OnEventTypeChanged. Later updates only pass the current type to setup.
                eventTypeSelectorRecycler.adapter = EventTypeSelectorListAdapter(
                        onSelection = eventTypeListener
                )
            }
            (eventTypeSelectorRecycler.adapter as? EventTypeSelectorListAdapter)?.setup(state.eventType)

            // Selected event type
            when (state.eventType) {
                EventType.Appointment -> {
                    eventTypeImageSelected.setImageResource(R.drawable.ic_appointment)
                    eventTypeImageSelected.setBackgroundTint(R.color.greenAppointment)
                    eventTypeTextSelected.setText(R.string.calendar_event_category_appointment)
                }
                EventType.Note -> {
                    eventTypeImageSelected.setImageResource(R.drawable.ic_note)
                    eventTypeImageSelected.setBackgroundTint(R.color.yellowNote)
                    eventTypeTextSelected.setText(R.string.calendar_event_category_note)
                }
                else -> {}
            }
        }
    }

    /**
     * NavigateBack is the only event handled. findNavController looks up the controller from this
     * view, so the view must be inside a navigation host.
     */
    fun onEvent(event: EventEditionEvent) {
        when (event) {
            is NavigateBack -> {
                findNavController().popBackStack()
            }
        }
    }

    // region Private
    private fun hideSelector() {
        // hideSelector and displaySelector mirror each other. Here the mask and selector become
        // invisible and the type input visible; displaySelector swaps all three.
        binding.run {
            mask.invisible()
            eventTypeSelector.invisible()
            eventTypeInput.visible()
        }
    }

    private fun displaySelector() {
        binding.run {
            mask.visible()
            eventTypeSelector.visible()
            eventTypeInput.invisible()
        }
    }
    // endregion
}
