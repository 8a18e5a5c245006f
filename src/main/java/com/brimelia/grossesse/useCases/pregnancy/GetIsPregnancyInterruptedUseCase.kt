/*
 * Reports the pregnancy as interrupted whenever any interruption date is stored, whether that date
 * is past or future.
 */
package com.brimelia.grossesse.useCases.pregnancy

class GetIsPregnancyInterruptedUseCase(
	private val getPregnancyInterruptionDateUseCase: GetPregnancyInterruptionDateUseCase =
		GetPregnancyInterruptionDateUseCase()
) {
	operator fun invoke() = getPregnancyInterruptionDateUseCase() != null
}
