/*
 * Radio-style option row with a title, body text, an optional separator and addRipple, built by
 * inflating its layout into itself and reading those values from XML attributes. A click reports
 * to the listener only while the radio is unchecked, and it never checks the row itself. The owner
 * calls setChecked, which keeps the title colour and the radio state together.
 */
package com.brimelia.grossesse.android.common.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ViewRadioSelectorBinding
import com.brimelia.grossesse.android.extensions.addRipple
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.invisible
import com.brimelia.grossesse.android.extensions.visible

class RadioSelectorView : ConstraintLayout {

    private val binding: ViewRadioSelectorBinding

    /**
     * Replaced by each setOnCheckedListener call; null stops the reports.
     */
    private var listener: ((RadioSelectorView) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewRadioSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            // Tapping an already checked row does nothing, so repeated taps never report the
            // current choice again.
            if (!binding.radio.isChecked)
                listener?.invoke(this)
        }
        // Rows created in code get no title, body or separator setup, because initAttrs returns at
        // once for null.
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewRadioSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            if (!binding.radio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewRadioSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            if (!binding.radio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.RadioSelectorView)

            val title = styledAttrs.getString(R.styleable.RadioSelectorView_selectorTitle).orEmpty()
            val body = styledAttrs.getString(R.styleable.RadioSelectorView_selectorBody).orEmpty()
            val isChecked = styledAttrs.getBoolean(R.styleable.RadioSelectorView_selectorChecked, false)
            // Missing strings become empty and both flags default to false, so by default the
            // separator goes through invisible() and the row starts unchecked.
            val separatorVisible = styledAttrs.getBoolean(R.styleable.RadioSelectorView_selectorSeparator, false)

            binding.title.text = title
            binding.body.text = body
            if (separatorVisible) binding.separator.visible()
            else binding.separator.invisible()
            setChecked(isChecked)

            styledAttrs.recycle()

        }
    }

    fun setChecked(isChecked: Boolean) {
        // Checked titles use dodgerBlue and unchecked ones lightBlack, converted from resource ids
        // through asColor.
        binding.title.setTextColor((if (isChecked) R.color.dodgerBlue else R.color.lightBlack).asColor(context))
        binding.radio.isChecked = isChecked
    }

    fun setOnCheckedListener(newListener: ((RadioSelectorView) -> Unit)?) {
        listener = newListener
    }
}
