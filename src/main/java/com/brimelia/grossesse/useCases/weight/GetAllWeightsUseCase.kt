/*
 * Returns the WeightDao flow of all stored weights directly, with no mapping or filtering added on
 * top.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.storage.database.daos.WeightDao
import kotlinx.coroutines.flow.Flow

class GetAllWeightsUseCase(
    private val weightDao: WeightDao = Injection.Storage.Database.weightDao()
) {
    operator fun invoke(): Flow<List<Weight>> = weightDao.getAllWeightsFlow()
}
