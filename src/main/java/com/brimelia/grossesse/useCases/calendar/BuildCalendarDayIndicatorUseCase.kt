package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.firstDayOfWeek
import com.brimelia.grossesse.extensions.veryShortWeekDayName
import java.time.DayOfWeek

class BuildCalendarDayIndicatorUseCase {

    /**
     * Returns seven upper-cased very short day labels, starting with the locale's first day of the
     * week.
     */
    operator fun invoke(
        locale: NativeLocale = getCurrentLocale()
    ): List<String> {
        // Récupérer le premier jour de la semaine
        val firstWeekDay = locale.firstDayOfWeek()
        // Adapter l'ordre avec la liste complète des jours de la semaine
        // afin que le premier jour soit positionné en premier
        val index = DayOfWeek.values().indexOf(firstWeekDay)
        // Rotates the Monday-first enum order. For example, a Sunday-first locale gives index 6,
        // so takeLast(1) yields Sunday, followed by Monday through Saturday.
        val reorderedWeekDays = DayOfWeek.values().takeLast(DayOfWeek.values().size - index) + DayOfWeek.values().take(index)
        // Création des libellés
        return reorderedWeekDays.map { dayOfWeek ->
            dayOfWeek.veryShortWeekDayName(locale).uppercase()
        }
    }
}
