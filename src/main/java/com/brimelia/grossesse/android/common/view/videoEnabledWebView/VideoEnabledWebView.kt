package com.brimelia.grossesse.android.common.view.videoEnabledWebView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView whose videos can go full screen through a [VideoEnabledWebChromeClient].
 */
class VideoEnabledWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
