/*
 * Confirmation dialog for deleting a calendar event. It does not delete anything itself. Each
 * button tap is passed to the caller's onInteraction callback as an EventDetailInteraction. Close
 * and cancel both send the same cancel interaction, and only delete sends the confirm one.
 * setEventType chooses the body text for an appointment or a note.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.DialogEventDetailDeleteBinding
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailInteraction

class EventDetailDeleteDialog(context: Context, val onInteraction: (EventDetailInteraction) -> Unit) : BaseAlertDialog(context) {

    /**
     * Lazy, so the layout is inflated on first use by getView, onDialogCreated or setEventType,
     * whichever runs first.
     */
    private val binding: DialogEventDetailDeleteBinding by lazy { DialogEventDetailDeleteBinding.inflate(LayoutInflater.from(context)) }

    override fun getView(): View = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        // Clears the default window background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.close.setOnClickListener { onInteraction(EventDetailInteraction.OnEventDeletionDialogCancelClicked) }
        binding.cancel.setOnClickListener { onInteraction(EventDetailInteraction.OnEventDeletionDialogCancelClicked) }
        binding.delete.setOnClickListener { onInteraction(EventDetailInteraction.OnEventDeletionDialogConfirmClicked) }
    }

    /**
     * The when is an expression over both EventType values, so adding a type stops compilation
     * until it gets its own body string.
     */
    fun setEventType(eventType: EventType) {
        binding.body.text = when (eventType) {
            EventType.Appointment -> R.string.calendar_event_detail_delete_appointment_body.asString(context)
            EventType.Note -> R.string.calendar_event_detail_delete_note_body.asString(context)
        }
    }
}
