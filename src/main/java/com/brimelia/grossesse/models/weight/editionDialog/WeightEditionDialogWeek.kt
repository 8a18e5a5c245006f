/*
 * Pairs a week number with its selection state in the dialog's week list.
 */
package com.brimelia.grossesse.models.weight.editionDialog

data class WeightEditionDialogWeek(val week: Int, val state: WeightEditionDialogWeekState)
