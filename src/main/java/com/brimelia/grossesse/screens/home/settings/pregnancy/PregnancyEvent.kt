/*
 * Sealed event type whose only case, NavigateBack, carries no data.
 */
package com.brimelia.grossesse.screens.home.settings.pregnancy

sealed class PregnancyEvent {
    object NavigateBack : PregnancyEvent()
}
