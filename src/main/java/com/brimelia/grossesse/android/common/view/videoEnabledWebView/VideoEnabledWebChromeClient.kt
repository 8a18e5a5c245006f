package com.brimelia.grossesse.android.common.view.videoEnabledWebView

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a web page's full-screen video in [activityVideoView] (e.g. the activity's content view)
 * and reports each switch through the callback set by [setOnToggledFullscreen].
 */
class VideoEnabledWebChromeClient(private val activityVideoView: ViewGroup?) : WebChromeClient() {

    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null
    private var onToggledFullscreen: ((Boolean) -> Unit)? = null

    val isVideoFullscreen: Boolean get() = videoView != null

    fun setOnToggledFullscreen(callback: (Boolean) -> Unit) {
        onToggledFullscreen = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (videoView != null) {
            // Already full screen: the web view must drop the new one.
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback
        activityVideoView?.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        onToggledFullscreen?.invoke(true)
    }

    override fun onHideCustomView() {
        val view = videoView ?: return
        activityVideoView?.removeView(view)
        videoView = null
        videoViewCallback?.onCustomViewHidden()
        videoViewCallback = null
        onToggledFullscreen?.invoke(false)
    }

    /**
     * Leaves full screen if a video is shown. Returns true when the back press was used for that.
     */
    fun onBackPressed(): Boolean {
        if (!isVideoFullscreen) return false
        onHideCustomView()
        return true
    }
}
