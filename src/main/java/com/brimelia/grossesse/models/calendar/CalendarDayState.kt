/*
 * Lists the four display states a calendar day can take.
 */
package com.brimelia.grossesse.models.calendar

enum class CalendarDayState {
    Selected,
    Today,
    CurrentMonth,
    OtherMonth
}
