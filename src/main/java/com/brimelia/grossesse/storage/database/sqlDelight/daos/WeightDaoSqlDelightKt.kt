/*
 * Maps weight rows to domain weights and back field by field, with a helper that converts a whole
 * list.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.db.DbWeight
import com.brimelia.grossesse.models.weight.Weight

internal fun DbWeight.toWeight(): Weight {
    return Weight(week, weight)
}

internal fun List<DbWeight>.toWeights(): List<Weight> = map { it.toWeight() }

internal fun Weight.toDbWeight(): DbWeight {
    return DbWeight(
        week = week,
        weight = weight
    )
}
