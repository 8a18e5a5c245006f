/*
 * Sorts a note into Empty, TooLong or Valid.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.models.event.EventNoteState
import com.brimelia.grossesse.models.event.EventNoteStateConstant

class ComputeEventNoteStateUseCase {
    operator fun invoke(note: String?): EventNoteState = when {
        note.isNullOrEmpty() -> EventNoteState.Empty
        // Null and empty text are caught first. A length exactly equal to noteLimit still counts
        // as Valid.
        note.length > EventNoteStateConstant.noteLimit -> EventNoteState.TooLong
        else -> EventNoteState.Valid
    }
}
