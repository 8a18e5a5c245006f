package com.brimelia.grossesse.models.event

/**
 * Plain mode flag; unlike EventEditionType, its values carry no data.
 */
enum class EventEditionMode {

    /**
     * When the user is trying to edit an existing event
     */
    Edit,

    /**
     * When the user is trying to add a new event
     */
    Add
}
