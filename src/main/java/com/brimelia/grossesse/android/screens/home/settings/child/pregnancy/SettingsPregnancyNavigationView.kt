/*
 * Renders the pregnancy settings screen as a custom view and turns every click or radio change
 * into a `PregnancyInteraction` passed to `onInteraction`. Data flows one way. The owner pushes
 * each new `PregnancyState` into `onStateUpdate`, which redraws the fields, feeds the three
 * dialogs and shows or dismisses them. One-off `PregnancyEvent`s arrive through `onEvent`.
 * `onInteraction` must be assigned before the user can touch anything. The due-date picker reads
 * its base date and limits from fields cached on the last state update.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsPregnancyBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.showDatePickerWithLimit
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.extensions.fromLocalDate
import com.brimelia.grossesse.extensions.toLocalDate
import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyEvent
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyEvent.NavigateBack
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnBackClicked
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnChildBornClicked
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnDueDateChanged
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnDueDateComputationClicked
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnIsFirstChildChanged
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnPregnancyInterruptedClicked
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnPregnancyTypeChanged
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction.OnSaveClicked
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyState
import java.util.Date

/**
 * Created in code with only a `Context`, so it has no XML attributes; the layout is built by the
 * binding below.
 */
class SettingsPregnancyNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * Passing `this` as the parent makes the inflated layout attach directly to this
     * `ConstraintLayout`.
     */
    private val binding: NavigationSettingsPregnancyBinding =
        NavigationSettingsPregnancyBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each dialog wrapper is created once in `init`, and its `AlertDialog` is reused; visibility
     * is toggled on every state update.
     */
    private val dueDateDialog: SettingsPregnancyComputationDialog
    private val dueDateAlertDialog: AlertDialog

    private val birthdayDialog: SettingsPregnancyBirthDialog
    private val birthdayAlertDialog: AlertDialog

    private val abortDialog: SettingsPregnancyAbortDialog
    private val abortAlertDialog: AlertDialog

    /**
     * The dialogs and listeners call this lazily, so it only has to be set before the first user
     * action; calling it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var onInteraction: (PregnancyInteraction) -> Unit

    /**
     * Cached by `onStateUpdate` so the date input's click listener can open the picker with the
     * latest selected date and limits.
     */
    private var dueDateBase: Date? = null
    private var dueDateLimits: DateLimits? = null

    /**
     * Kept as a field so `setIsFirstChild` can detach it and reattach the same instance.
     */
    private val firstChildRadioGroupListener: (radioGroup: RadioGroup, checkedId: Int) -> Unit =
        { _, checkedId ->
            val isFirstChild: Boolean = when (checkedId) {
                // Any id other than `firstChildNo`, including -1 when the group is cleared, counts
                // as a first child.
                R.id.firstChildNo -> false
                else -> true
            }
            onInteraction(OnIsFirstChildChanged(isFirstChild))
        }

    /**
     * Unknown ids fall back to `Simple`, so the event always carries a type.
     */
    private val pregnancyTypeRadioGroupListener: (radioGroup: RadioGroup, checkedId: Int) -> Unit =
        { _, checkedId ->
            val pregnancyType: PregnancyType = when (checkedId) {
                R.id.pregnancyTypeMultiple -> PregnancyType.Multiple
                R.id.pregnancyTypeSimple -> PregnancyType.Simple
                else -> PregnancyType.Simple
            }
            onInteraction(OnPregnancyTypeChanged(pregnancyType))
        }


    init {
        // Passes the value returned by `asColor`, not the raw resource id, to
        // `setBackgroundColor`.
        setBackgroundColor(R.color.white.asColor(context))

        // Due date computation dialog
        dueDateDialog = SettingsPregnancyComputationDialog(context) { onInteraction(it) }
        // Every dialog forwards its own interactions straight to `onInteraction`, so the owner
        // receives them the same way as clicks on this view.
        dueDateAlertDialog = dueDateDialog.create()
        // Not cancelable: back press and outside taps can't close the dialog, so only the state's
        // visibility flag controls it.
        dueDateAlertDialog.setCancelable(false)

        // Birth date dialog
        birthdayDialog = SettingsPregnancyBirthDialog(context) { onInteraction(it) }
        birthdayAlertDialog = birthdayDialog.create()
        birthdayAlertDialog.setCancelable(false)

        // Abort dialog
        abortDialog = SettingsPregnancyAbortDialog(context) { onInteraction(it) }
        abortAlertDialog = abortDialog.create()
        abortAlertDialog.setCancelable(false)


        // Back only reports the click; the actual pop happens when a `NavigateBack` event comes
        // back through `onEvent`.
        binding.back.setOnClickListener { onInteraction(OnBackClicked) }

        // Is first child settings
        binding.firstChildRadioGroup.setOnCheckedChangeListener(firstChildRadioGroupListener)

        // Pregnancy type settings
        binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(pregnancyTypeRadioGroupListener)

        // due date settings
        binding.dateInput.setOnClickListener {
            // The limit dates are null until a state with `dueDateLimits` has arrived. The picked
            // `Date` is converted back to a local date before it is reported, and the field text
            // only changes once a new state echoes it.
            context.showDatePickerWithLimit(
                dueDateLimits?.end?.fromLocalDate(),
                dueDateLimits?.start?.fromLocalDate(),
                dueDateBase
            ) { onInteraction(OnDueDateChanged(it.toLocalDate())) }
        }
        // Opens nothing directly; the computation dialog appears when a state with
        // `isComputationDialogVisible` arrives.
        binding.dueDateButton.setOnClickListener { onInteraction(OnDueDateComputationClicked) }


        // birth date settings
        binding.birthdayButton.setOnClickListener { onInteraction(OnChildBornClicked) }

        // pregnancy interruption settings
        binding.abortButton.setOnClickListener { onInteraction(OnPregnancyInterruptedClicked) }

        // Save and leave button actions
        binding.register.setOnClickListener { onInteraction(OnSaveClicked) }
    }

    /**
     * Dismisses all three dialogs before the view leaves the window, so none stays attached to a
     * window whose view is gone.
     */
    override fun onDetachedFromWindow() {
        dueDateAlertDialog.dismiss()
        birthdayAlertDialog.dismiss()
        abortAlertDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Rebuilds the whole screen from the state on every call; nothing here depends on previous
     * calls except the cached picker inputs.
     */
    fun onStateUpdate(state: PregnancyState) {
        // Date field and button
        setDate(state.dueDate != null, state.dueDateLabel)
        // Enabling is applied after the text, so a disabled field still shows its current label.
        setDueDateEnabled(state.isDueDateEnabled)

        // Due date inputs
        dueDateBase = state.dueDate?.fromLocalDate()
        // Only used the next time the date input is clicked, not applied to any view now.
        dueDateLimits = state.dueDateLimits

        // Is First child field
        setIsFirstChild(state.isFirstChild)

        // Pregnancy type field
        setPregnancyType(state.pregnancyType)

        // Birth field
        setBirth(
            state.isBirthDateBlockVisible,
            state.isChildBorn,
            state.birthDate != null,
            state.birthDateLabel
        )

        // Abort field
        setAbort(state.isPregnancyInterruptedBlockVisible, state.isPregnancyInterrupted)

        // Computation dialog state
        dueDateDialog.setComputationType(state.computationDialogDateType)
        // The boolean controls hint styling. For example, a null `computationDialogDate` passes
        // `(null, false, label)` to the dialog.
        dueDateDialog.setDate(
            state.computationDialogDate?.fromLocalDate(),
            state.computationDialogDate != null,
            state.computationDialogDateLabel
        )
        // Updated before `show()` so the dialog opens with current values.
        dueDateDialog.setNextButtonEnabled(state.isComputationDialogNextButtonEnabled)
        dueDateDialog.setDateLimits(state.computationDialogDueDateLimits)
        // Show and dismiss follow the flag on every update, so a state with the flag false closes
        // a dialog the user left open.
        if (state.isComputationDialogVisible) dueDateAlertDialog.show()
        else dueDateAlertDialog.dismiss() // close

        // Birth date dialog settings
        birthdayDialog.setDate(
            state.birthDate?.fromLocalDate(),
            state.birthDate != null,
            state.birthDateLabel
        )
        // The birth dialog gets the same birth date and label as the inline birthday field.
        if (state.isBirthDateDialogVisible) birthdayAlertDialog.show()
        else birthdayAlertDialog.dismiss()

        // Abort dialog settings
        if (state.isPregnancyInterruptedDialogVisible) abortAlertDialog.show()
        else abortAlertDialog.dismiss()
    }

    /**
     * An empty label shows the `date_hint` string. Text color comes from whether a date exists,
     * not from the label. For example, a null `dueDate` with label "" shows the hint in
     * `hintGrey`.
     */
    private fun setDate(isDueDateNotEmpty: Boolean, dateLabel: String) {
        // display value or hint
        binding.dateInput.setText(
            dateLabel.ifEmpty { R.string.date_hint.asString(context) }
        )

        // update text color
        val textColorResource = if (isDueDateNotEmpty) R.color.input_text
        else R.color.hintGrey
        // Color is set on every update, so switching from a date back to no date greys the text
        // again.
        binding.dateInput.setTextColor(textColorResource.asColor(context))
    }

    private fun setIsFirstChild(isFirstChild: Boolean) {
        // Setting `isChecked` fires the group listener, which would send `OnIsFirstChildChanged`
        // back to the owner and trigger another state update.
        binding.firstChildRadioGroup.setOnCheckedChangeListener(null) // remove listener to avoid loop
        // The two branches cover both boolean values, so exactly one button is checked after this
        // runs.
        when {
            isFirstChild -> binding.firstChildYes.isChecked = true
            !isFirstChild -> binding.firstChildNo.isChecked = true
        }
        // The same listener instance is restored so later user taps are reported again.
        binding.firstChildRadioGroup.setOnCheckedChangeListener(firstChildRadioGroupListener) // re-set listener
    }

    private fun setPregnancyType(type: PregnancyType) {
        // remove listener to avoid loop
        binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(null)
        // Any `PregnancyType` other than `Simple` or `Multiple` leaves the group's current
        // selection untouched.
        when (type) {
            PregnancyType.Simple -> binding.pregnancyTypeSimple.isChecked = true
            PregnancyType.Multiple -> binding.pregnancyTypeMultiple.isChecked = true
            else -> {/* Nothing to do */
            }
        }
        // re-set listener
        binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(pregnancyTypeRadioGroupListener)
    }

    /**
     * A visible block shows either the button (not born yet) or the date input (born); a hidden
     * block hides all four views. The input text and color are refreshed in every case.
     */
    private fun setBirth(
        isBirthDateBlockVisible: Boolean,
        isChildBorn: Boolean,
        isBirthDateNotEmpty: Boolean,
        birthDateLabel: String
    ) {
        // birth block visibility
        if (isBirthDateBlockVisible) {
            // block is visible
            binding.birthdayTitle.visible()
            binding.birthDaySeparator.visible()
            // choose input field and button views
            if (isChildBorn) {
                // Once the child is born, the button is replaced by the date display.
                binding.birthdayButton.gone()
                binding.birthdayInput.visible()
            } else {
                binding.birthdayButton.visible()
                binding.birthdayInput.gone()
            }
        } else {
            binding.birthdayButton.gone()
            binding.birthdayInput.gone()
            binding.birthdayTitle.gone()
            binding.birthDaySeparator.gone()
        }

        // date field value
        binding.birthdayInput.setText(
            birthDateLabel.ifEmpty { R.string.date_hint.asString(context) }
        )

        // update text color
        val textColorResource = if (isBirthDateNotEmpty) R.color.input_text
        else R.color.hintGrey
        binding.birthdayInput.setTextColor(textColorResource.asColor(context))
    }

    /**
     * Same pattern as `setBirth`: the block shows the button before interruption and the text
     * after it, and all four views are hidden when the block is off.
     */
    private fun setAbort(isAbortBlockVisible: Boolean, isPregnancyInterrupted: Boolean) {
        if (isAbortBlockVisible) {
            // block is visible
            binding.abortTitle.visible()
            binding.abortSeparator.visible()
            // choose input field and button views
            if (isPregnancyInterrupted) {
                binding.abortButton.gone()
                binding.abortText.visible()
            } else {
                binding.abortButton.visible()
                binding.abortText.gone()
            }

        } else {
            binding.abortButton.gone()
            binding.abortText.gone()
            binding.abortTitle.gone()
            binding.abortSeparator.gone()
        }
    }

    /**
     * Disabled means the computation button is removed, and the date input stops taking clicks and
     * is dimmed to 0.6 alpha as a visual cue.
     */
    private fun setDueDateEnabled(isDateEnabled: Boolean) {
        if (isDateEnabled) {
            binding.dueDateButton.visible()
            binding.dateInput.isEnabled = true
            binding.dateInput.alpha = 1f
        } else {
            binding.dueDateButton.gone()
            binding.dateInput.isEnabled = false
            binding.dateInput.alpha = 0.6f
        }
    }

    /**
     * Only `NavigateBack` is handled. It pops the back stack of the nav controller found from this
     * view, which must sit inside a navigation host.
     */
    fun onEvent(event: PregnancyEvent) {
        when (event) {
            NavigateBack -> findNavController().popBackStack()
            else -> {}
        }
    }
}
