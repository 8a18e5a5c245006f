/*
 * Decides whether to lock the app from the lock status fetched through BrimeliaApi: the result is
 * the negation of allow_access.
 */
package com.brimelia.grossesse.useCases.application

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.network.brimelia.BrimeliaApi

class ShouldLockApplicationUseCase(
	private val brimeliaApi: BrimeliaApi = Injection.Network.brimeliaApi,
) {

	// Locks when the lock status cannot be fetched
	suspend operator fun invoke(): Boolean =
		brimeliaApi.getApplicationLockStatus().dataOrNull
			?.let { !it.allow_access } ?: true
}
