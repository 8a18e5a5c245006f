/*
 * Gives weight storage over generated SQL queries. Reads by week, the latest-entry read, inserts
 * and deletes run synchronously, while getAllWeightsFlow re-emits the full converted list whenever
 * the query reports a change.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.brimelia.grossesse.db.DbWeightQueries
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.storage.database.daos.WeightDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WeightDaoSqlDelight(private val queries: DbWeightQueries) : WeightDao {
    override fun getWeight(weightWeek: Int): Weight? {
        return queries.getWeight(weightWeek)
            .executeAsOneOrNull()
            ?.toWeight()
    }

    override fun getLastWeight(): Weight? {
        // Takes the last row of the full list, so the result depends on the ordering that
        // getAllWeights defines, and it is null when the table is empty.
        return queries.getAllWeights().executeAsList().lastOrNull()?.toWeight()
    }

    override fun getAllWeightsFlow(): Flow<List<Weight>> {
        return queries.getAllWeights().asFlow().mapToList().map { it.toWeights() }
    }

    override fun deleteWeight(weightWeek: Int) {
        queries.deleteWeight(weightWeek)
    }

    override fun addWeight(weight: Weight) {
        queries.insertWeight(weight.toDbWeight())
    }
}
