/*
 * Renders the event-detail screen and sends user actions out as EventDetailInteraction values
 * through onInteraction. onStateUpdate rebinds the text fields and switches the layout between
 * appointment and note presentation. It also shows or closes the delete confirmation dialog as the
 * state says. onEvent carries out one-shot effects: popping the back stack, navigating to event
 * edition, or opening the address in a maps viewer.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationEventDetailBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.setBackgroundTint
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.toArgument
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailEvent
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailInteraction
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailState

class EventDetailNavigationView(context: Context): LinearLayout(context) {

    private val binding = NavigationEventDetailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every click listener and the delete dialog's callback read this when they fire, so assigning
     * it after construction is enough. A click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onInteraction: (EventDetailInteraction) -> Unit

    /**
     * The lambda reads onInteraction only when the dialog reports a choice, which is why the
     * dialog can be created before onInteraction is set.
     */
    private val dialogDelete = EventDetailDeleteDialog(context) { onInteraction(it) }
    private val alertDialogDelete = dialogDelete.create()

    init {
        // Without this, a back press or an outside tap could close the dialog while the state
        // still says it is visible.
        alertDialogDelete.setCancelable(false)
        setBackgroundColor(R.color.white.asColor(context))
        orientation = VERTICAL

        binding.back.setOnClickListener {
            onInteraction(EventDetailInteraction.OnBackClicked)
        }
        binding.delete.setOnClickListener {
            onInteraction(EventDetailInteraction.OnDeleteClicked)
        }
        binding.edit.setOnClickListener {
            onInteraction(EventDetailInteraction.OnEditClicked)
        }
        binding.address.setOnClickListener {
            onInteraction(EventDetailInteraction.OnAddressClicked)
        }
    }

    fun onStateUpdate(state: EventDetailState) {
        binding.title.text = state.title
        binding.note.text = state.note
        binding.practitioner.text = state.practitioner
        binding.address.text = state.address

        // Passed on every update so the dialog's wording follows the current event type.
        dialogDelete.setEventType(state.eventType)

        // Types other than Appointment and Note leave visibility, header, date title and icon as
        // the previous update set them.
        when(state.eventType) {
            EventType.Appointment -> {
                binding.practitioner.visible()
                binding.practitionerTitle.visible()
                binding.address.visible()
                binding.addressTitle.visible()
                binding.header.setText(R.string.calendar_event_detail_title_appointment)
                binding.dateTitle.text = R.string.calendar_event_detail_appointment_date_title.asString(context)
                binding.eventType.setImageResource(R.drawable.ic_appointment)
                binding.eventType.setBackgroundTint(R.color.greenAppointment20)
            }
            EventType.Note -> {
                binding.practitioner.gone()
                binding.practitionerTitle.gone()
                binding.address.gone()
                binding.addressTitle.gone()
                binding.header.setText(R.string.calendar_event_detail_title_note)
                binding.dateTitle.text = R.string.calendar_event_detail_note_date_title.asString(context)
                binding.eventType.setImageResource(R.drawable.ic_note)
                binding.eventType.setBackgroundTint(R.color.yellowNote20)
            }
            else -> {}
        }

        when(state.dateTimeLabel) {
            else -> binding.date.text = state.dateTimeLabel
        }

        // The dialog follows the state flag. Clicking delete only sends an interaction, and the
        // dialog appears once the controller emits a state with the flag set.
        if (state.isEventDeletionDialogVisible) {
            alertDialogDelete.show()
        } else {
            alertDialogDelete.cancel()
        }
    }

    /**
     * Dismissed here so the dialog window does not outlive the view once it leaves the screen.
     */
    override fun onDetachedFromWindow() {
        alertDialogDelete.dismiss()
        super.onDetachedFromWindow()
    }

    fun onEvent(event: EventDetailEvent) {
        when(event) {
            is EventDetailEvent.NavigateBack -> {
                findNavController().popBackStack()
            }
            is EventDetailEvent.NavigateToEventEdition -> {
                findNavController().navigate(EventDetailFragmentDirections.goToEventEdition(event.editionType.toArgument()))
            }
            is EventDetailEvent.OpenAddress -> {
                // The address is percent-encoded so spaces and commas stay inside the single query
                // parameter. Whatever app claims the URI handles the view intent.
                val uri = Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(event.address))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
