/*
 * Declares one suspending call that returns the application's lock status wrapped in a
 * NetworkResult.
 */
package com.brimelia.grossesse.network.brimelia

import com.brimelia.grossesse.network.NetworkResult
import com.brimelia.grossesse.network.brimelia.dtos.DtoLockAccess

interface BrimeliaApi {

    suspend fun getApplicationLockStatus(): NetworkResult<DtoLockAccess>
}
