/*
 * Role choice card with an image, a name and a radio, inflated into itself and configured from XML
 * attributes, with addRipple applied. setChecked tints the image and colours the name blue when
 * checked and muted when not. A click reports to the listener only while the card is unchecked,
 * which leaves the owner to call setChecked.
 */
package com.brimelia.grossesse.android.common.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ViewRoleSelectorBinding
import com.brimelia.grossesse.android.extensions.addRipple
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.setTint

class RoleSelectorView : ConstraintLayout {
    private val binding: ViewRoleSelectorBinding

    /**
     * Only the latest setOnCheckedListener value is kept; null silences clicks.
     */
    private var listener: ((RoleSelectorView) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewRoleSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            if (!binding.roleRadio.isChecked)
                listener?.invoke(this)
        }
        // For cards created in code, initAttrs does nothing, so the name, image and tint keep the
        // layout defaults.
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewRoleSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            if (!binding.roleRadio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewRoleSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        addRipple()
        setOnClickListener {
            if (!binding.roleRadio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.RoleSelectorView)

            val label = styledAttrs.getString(R.styleable.RoleSelectorView_selectorName).orEmpty()
            // Without a selectorImage attribute, the card shows ic_mom.
            val image = styledAttrs.getResourceId(R.styleable.RoleSelectorView_selectorImage, R.drawable.ic_mom)
            // An absent selectorChecked reads as false, so the card starts unchecked and tinted
            // dodgerOnLightBlue25.
            val isChecked = styledAttrs.getBoolean(R.styleable.RoleSelectorView_selectorChecked, false)

            binding.roleName.text = label
            binding.roleImage.setImageResource(image)
            setChecked(isChecked)

            // Recycling last keeps every read valid; the array must not be touched afterwards.
            styledAttrs.recycle()
        }
    }

    fun setChecked(isChecked: Boolean) {
        // setTint receives a colour resource id directly, while the name colour on the next line
        // is first converted with asColor.
        binding.roleImage.setTint((if (isChecked) R.color.dodgerBlue else R.color.dodgerOnLightBlue25))
        binding.roleName.setTextColor((if (isChecked) R.color.dodgerBlue else R.color.hintGrey).asColor(context))
        binding.roleRadio.isChecked = isChecked
    }

    fun setOnCheckedListener(newListener: ((RoleSelectorView) -> Unit)?) {
        listener = newListener
    }
}
