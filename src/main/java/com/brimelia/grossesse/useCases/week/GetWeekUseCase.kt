/*
 * Looks up one stored week by its descriptor through the week DAO, returning null when the DAO has
 * no such week.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.week.Week
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.WeekDao

class GetWeekUseCase(
    private val weekDao: WeekDao = Injection.Storage.Database.weekDao()
) {
    operator fun invoke(weekDescriptor: WeekDescriptor): Week? = weekDao.getWeek(descriptor = weekDescriptor)
}
