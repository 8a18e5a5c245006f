/*
 * Looks up the weight stored for one week in WeightDao, passing the week unchanged, and returns
 * null when none is found.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.storage.database.daos.WeightDao

class GetWeightUseCase(
    private val weightDao: WeightDao = Injection.Storage.Database.weightDao()
) {
    operator fun invoke(week: Int): Weight? {
        return weightDao.getWeight(weightWeek = week)
    }
}
