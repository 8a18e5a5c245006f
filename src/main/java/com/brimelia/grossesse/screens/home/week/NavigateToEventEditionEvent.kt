/*
 * Yields the event-edition navigation event, and the constructor parameter type restricts it to
 * the New edition variant.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.event.EventEditionType

internal class NavigateToEventEditionEvent(
    private val editionType: EventEditionType.New
) : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.NavigateToEventEdition(editionType)
}
