/*
 * Drives the personal-data settings screen. It loads the stored first name and role into state,
 * turns screen interactions into state updates or a back-navigation event, and writes both values
 * on confirm. Every change passes through the overridden updateState, so the button flag is
 * recomputed from the first name each time. Each handler launches on the main dispatcher of the
 * given scope.
 */
package com.brimelia.grossesse.screens.home.settings.personalData

import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.user.GetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.GetRoleUseCase
import com.brimelia.grossesse.useCases.user.SetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.SetRoleUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalDataController(
    scope: CoroutineScope,
    private val getRoleUseCase: GetRoleUseCase,
    private val getFirstNameUseCase: GetFirstNameUseCase,
    private val setRoleUseCase: SetRoleUseCase,
    private val setFirstNameUseCase: SetFirstNameUseCase
) : Controller<PersonalDataState, PersonalDataEvent, PersonalDataInteraction>(scope) {
    /**
     * Convenience constructor that creates fresh use-case instances. The primary constructor lets
     * them be passed in.
     */
    constructor(
        scope: CoroutineScope
    ) : this(
        scope = scope,
        getRoleUseCase = GetRoleUseCase(),
        getFirstNameUseCase = GetFirstNameUseCase(),
        setRoleUseCase = SetRoleUseCase(),
        setFirstNameUseCase = SetFirstNameUseCase()
    )

    init {
        // Loads the saved values once at creation. The positional copy fills the first two state
        // parameters, and the override then sets the button flag.
        scope.launch(Dispatchers.Main) {
            val firstName = getFirstNameUseCase()
            val role = getRoleUseCase()
            updateState { value.copy(firstName, role) }
        }
    }

    override val initialValue get() = PersonalDataState.initialValue()

    override fun onInteraction(interaction: PersonalDataInteraction) {
        when (interaction) {
            is PersonalDataInteraction.OnBackClicked -> onBackClicked()
            is PersonalDataInteraction.OnFirstNameChanged -> onFirstNameChanged(
                interaction.firstName
            )
            is PersonalDataInteraction.OnRoleChanged -> onRoleChanged(interaction.role)
            is PersonalDataInteraction.OnConfirmClicked -> onConfirmClicked()
        }
    }

    // Confirmation is only allowed once a non-blank first name is set
    override suspend fun updateState(stateProvider: () -> PersonalDataState) {
        // The provider is evaluated inside the base update, so the flag comes from the resulting
        // state. For example, a first name of "  " gives false and "ab" gives true.
        super.updateState {
            val state = stateProvider()
            state.copy(
                isRegisterButtonEnabled = state.firstName.isNotBlank()
            )
        }
    }

    private fun onBackClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { PersonalDataEvent.NavigateBack }
        }
    }

    private fun onFirstNameChanged(firstName: String) {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(firstName = firstName) }
        }
    }

    private fun onRoleChanged(role: Role) {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(role = role) }
        }
    }

    /**
     * Reads the state current when the coroutine runs. It saves the first name, then the role, and
     * only then sends NavigateBack.
     */
    private fun onConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            setFirstNameUseCase(value.firstName)
            setRoleUseCase(value.role)
            sendEvent { PersonalDataEvent.NavigateBack }
        }
    }
}
