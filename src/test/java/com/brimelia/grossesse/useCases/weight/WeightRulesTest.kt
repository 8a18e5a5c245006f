package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightState
import com.brimelia.grossesse.screens.home.tools.weight.WeightController
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightRulesTest {

    private val state = ComputeWeightEditionDialogWeightStateUseCase()

    @Test
    fun emptyInputIsEmpty() {
        assertEquals(WeightEditionDialogWeightState.Empty, state(""))
    }

    @Test
    fun nonNumberIsInvalid() {
        assertEquals(WeightEditionDialogWeightState.Invalid, state("6a"))
    }

    @Test
    fun weightsFrom25To300AreValid() {
        assertEquals(WeightEditionDialogWeightState.Valid, state("25"))
        assertEquals(WeightEditionDialogWeightState.Valid, state("300"))
    }

    @Test
    fun weightBelow25IsTooLow() {
        assertEquals(WeightEditionDialogWeightState.TooLow, state("24.9"))
    }

    @Test
    fun weightAbove300IsTooHigh() {
        assertEquals(WeightEditionDialogWeightState.TooHigh, state("300.1"))
    }

    @Test
    fun typedWeightWithCommaIsReadAsDecimal() {
        TestApp.start()
        val scope = MainScope()
        val controller = WeightController(scope)
        controller.onInteraction(WeightInteraction.OnEditionDialogWeightChanged("62,5"))
        TestApp.idle()
        val dialog = controller.value.editionDialog
        scope.cancel()
        assertEquals("62.5", dialog.weightLabel)
        assertEquals(WeightEditionDialogWeightState.Valid, dialog.weightState)
        assertTrue(dialog.isConfirmEnabled)
    }
}

