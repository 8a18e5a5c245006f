/*
 * Holds a screen's state in a StateFlow and one-off events in a SharedFlow, exposing both
 * read-only while subclasses change them through suspending updateState and sendEvent.
 */
package com.brimelia.grossesse.screens.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class Controller<State, Event, Interaction>(
    protected val scope: CoroutineScope,
) {

    /**
     * Lazy so the open initialValue is first read after a subclass is constructed.
     */
    private val mutableState by lazy { MutableStateFlow(initialValue) }
    val state: StateFlow<State> by lazy { mutableState.asStateFlow() }
    /**
     * No replay or buffer: emit waits for current collectors, and events sent with none are lost.
     */
    private val mutableEvent by lazy { MutableSharedFlow<Event>() }
    val event: SharedFlow<Event> by lazy { mutableEvent.asSharedFlow() }

    val value: State get() = state.value

    protected open val initialValue: State
        get() = error("initialValue not implemented")

    internal suspend fun resetState() {
        updateState { initialValue }
    }

    open fun onInteraction(interaction: Interaction) = Unit

    open suspend fun updateState(stateProvider: () -> State) {
        mutableState.emit(stateProvider.invoke())
    }

    open suspend fun sendEvent(eventProvider: () -> Event) {
        mutableEvent.emit(eventProvider.invoke())
    }
}
