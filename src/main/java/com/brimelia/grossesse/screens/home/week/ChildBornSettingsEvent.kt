/*
 * Stateless singleton that yields the navigate-to-settings event each time it is invoked.
 */
package com.brimelia.grossesse.screens.home.week

internal object ChildBornSettingsEvent : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.NavigateToSettings
}
