/*
 * Declares weight storage keyed by an Int weightWeek: add, get, delete, a last-weight read, and a
 * Flow of all weights.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.weight.Weight
import kotlinx.coroutines.flow.Flow

interface WeightDao {
    fun addWeight(weight: Weight)
    fun getWeight(weightWeek: Int): Weight?
    fun getLastWeight(): Weight?
    fun deleteWeight(weightWeek: Int)
    fun getAllWeightsFlow(): Flow<List<Weight>>
}
