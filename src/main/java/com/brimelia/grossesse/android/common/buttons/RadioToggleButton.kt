/*
 * Material radio button with pass-through constructors; only toggle differs from the base class.
 */
package com.brimelia.grossesse.android.common.buttons

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

class RadioToggleButton : MaterialRadioButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    // Unlike a plain radio button, a second tap unchecks it
    override fun toggle() {
        // Setting the negation works in both directions: a checked button becomes unchecked, and
        // an unchecked one becomes checked.
        isChecked = !isChecked
    }
}
