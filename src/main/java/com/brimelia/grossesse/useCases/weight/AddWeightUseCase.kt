/*
 * Persists one weight entry by handing it unchanged to the weight DAO, which defaults to the one
 * from Injection.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.storage.database.daos.WeightDao

class AddWeightUseCase(
  private val weightDao: WeightDao = Injection.Storage.Database.weightDao()
) {
  operator fun invoke(weight: Weight) {
    weightDao.addWeight(weight = weight)
  }
}
