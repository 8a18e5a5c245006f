/*
 * Stateless singleton yielding the navigate-to-settings event, the same event
 * ChildBornSettingsEvent returns.
 */
package com.brimelia.grossesse.screens.home.week

internal object DueDateMissingSettingsEvent : Function0<WeekEvent> {
    override fun invoke(): WeekEvent = WeekEvent.NavigateToSettings
}
