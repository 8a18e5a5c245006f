package com.brimelia.grossesse.models.event

/**
 * Represents the types of events
 */
enum class EventType {

    /**
     * An appointment
     */
    Appointment,

    /**
     * A note
     */
    Note
}
