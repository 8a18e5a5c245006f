package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.models.event.EventNoteState
import org.junit.Assert.assertEquals
import org.junit.Test

class EventNoteRulesTest {

    private val state = ComputeEventNoteStateUseCase()

    @Test
    fun missingOrEmptyNoteIsEmpty() {
        assertEquals(EventNoteState.Empty, state(null))
        assertEquals(EventNoteState.Empty, state(""))
    }

    @Test
    fun noteOf500CharactersIsValid() {
        assertEquals(EventNoteState.Valid, state("a".repeat(500)))
    }

    @Test
    fun noteOver500CharactersIsTooLong() {
        assertEquals(EventNoteState.TooLong, state("a".repeat(501)))
    }
}
