/*
 * Text-view button whose constructors all apply the same setup: tight letter spacing, the
 * montserrat_medium font, equal padding on every side from 2.getDp(), underline() and addRipple().
 * The three bodies are identical, so a style change has to be made in each.
 */
package com.brimelia.grossesse.android.common.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.extensions.addRipple
import com.brimelia.grossesse.android.extensions.getDp
import com.brimelia.grossesse.android.extensions.underline

class GhostButton : AppCompatTextView {

    constructor(context: Context) : super(context){
        // Letter spacing is measured in ems, so -0.022 narrows the gaps by 2.2% of the text size.
        letterSpacing = -0.022f
        // Font loading is skipped in the layout editor preview, where isInEditMode is true, which
        // leaves the default typeface there.
        if (!isInEditMode){
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
        }
        underline()
        val dp = 2.getDp()
        setPadding(dp, dp, dp, dp)
        addRipple()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){
        letterSpacing = -0.022f
        if (!isInEditMode){
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
        }
        underline()
        val dp = 2.getDp()
        setPadding(dp, dp, dp, dp)
        addRipple()
    }

    constructor(context: Context,attrs:AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        letterSpacing = -0.022f
        if (!isInEditMode){
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
        }
        underline()
        val dp = 2.getDp()
        setPadding(dp, dp, dp, dp)
        addRipple()
    }
}
