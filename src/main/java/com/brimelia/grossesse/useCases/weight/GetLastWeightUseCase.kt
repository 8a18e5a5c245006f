/*
 * Fetches the last weight from WeightDao, or null when none is returned. The call is not
 * suspending, so it runs on the caller's thread.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.storage.database.daos.WeightDao

class GetLastWeightUseCase(
    private val weightDao: WeightDao = Injection.Storage.Database.weightDao()
) {
    operator fun invoke(): Weight? {
        return weightDao.getLastWeight()
    }
}
