/*
 * Names the three possible outcomes when an event's note is checked.
 */
package com.brimelia.grossesse.models.event

enum class EventNoteState {
    Empty,
    Valid,
    TooLong
}
