/*
 * Selectable picture tile. It inflates its layout into itself, reads an optional title and checked
 * state from XML attributes, and shows a picture loaded from a path. A click reports to the
 * listener only while the radio is unchecked. The view never checks itself, so the listener's
 * owner must call setChecked to move the selection.
 */
package com.brimelia.grossesse.android.common.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ViewPictureSelectorBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.putPictureFromPath

class PictureSelectorView : ConstraintLayout {

    private val binding: ViewPictureSelectorBinding

    /**
     * Null means clicks on an unchecked tile are ignored.
     */
    private var listener: ((PictureSelectorView) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewPictureSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        setOnClickListener {
            if (!binding.pictureRadio.isChecked)
                listener?.invoke(this)
        }
        // With no attributes, initAttrs does nothing, so the title and colours stay as the layout
        // defines them until setChecked is called.
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewPictureSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        setOnClickListener {
            if (!binding.pictureRadio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewPictureSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        setOnClickListener {
            if (!binding.pictureRadio.isChecked)
                listener?.invoke(this)
        }
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.PictureSelectorView)

            // A missing title becomes an empty string, and a missing checked flag becomes false.
            val text = styledAttrs.getString(R.styleable.PictureSelectorView_selectorPicTitle).orEmpty()
            val isChecked = styledAttrs.getBoolean(R.styleable.PictureSelectorView_selectorPicChecked, false)

            binding.selectorText.text = text
            setChecked(isChecked)

            // Recycled only after every read, since the array must not be used once it is
            // returned.
            styledAttrs.recycle()

        }
    }

    fun setPictureUrl(path: String) {
        binding.pictureImage.putPictureFromPath(path)
    }

    fun setChecked(isChecked: Boolean) {
        // Checked shows the title in dodgerBlue and unchecked in hintGrey; the resource id is
        // passed through asColor first.
        binding.selectorText.setTextColor((if (isChecked) R.color.dodgerBlue else R.color.hintGrey).asColor(context))
        binding.pictureRadio.isChecked = isChecked
    }

    fun setOnCheckedListener(newListener: ((PictureSelectorView) -> Unit)?) {
        listener = newListener
    }
}
