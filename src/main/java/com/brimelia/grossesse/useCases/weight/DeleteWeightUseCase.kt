/*
 * Deletes the stored weight for the given week through WeightDao, passing the week unchanged.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.storage.database.daos.WeightDao

class DeleteWeightUseCase(
    private val weightDao: WeightDao = Injection.Storage.Database.weightDao()
) {
    operator fun invoke(week: Int) {
        weightDao.deleteWeight(weightWeek = week)
    }
}
