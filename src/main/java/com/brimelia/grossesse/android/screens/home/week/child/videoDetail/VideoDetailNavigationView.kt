/*
 * Shows a video title on a black background and plays an embedded video in a WebView. When the
 * chrome client reports that full screen starts or ends, it switches the host activity into or out
 * of full screen landscape. At construction it records the activity's starting orientation and
 * system UI flags, so leaving full screen can restore them. The host assigns onInteraction and
 * feeds states through onStateUpdate to set the title and URL. It routes events through onEvent
 * and passes back presses to onBackPressed.
 */
package com.brimelia.grossesse.android.screens.home.week.child.videoDetail

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.common.view.videoEnabledWebView.VideoEnabledWebChromeClient
import com.brimelia.grossesse.android.databinding.NavigationVideoDetailBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailEvent
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailInteraction
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailState

class VideoDetailNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * Set only in initiateWebView, and only when the context is an Activity; it is built around
     * the activity's content view.
     */
    private lateinit var mWebChromeClient: VideoEnabledWebChromeClient
    /**
     * The close button reads this callback when clicked, so the host must assign it before then.
     */
    lateinit var onInteraction: (VideoDetailInteraction) -> Unit
    private val binding = NavigationVideoDetailBinding.inflate(LayoutInflater.from(context), this)

    private var mBaseOrientation: Int
    private var mBaseUiVisibility: Int

    init {
        setBackgroundColor(R.color.black.asColor(context))
        // Remember the activity's initial orientation and UI flags to restore them after full screen
        mBaseOrientation = (context as? Activity)?.requestedOrientation ?: 0
        mBaseUiVisibility = (context as? Activity)?.window?.decorView?.systemUiVisibility ?: 0
        initiateWebView()
        binding.close.setOnClickListener { onInteraction(VideoDetailInteraction.OnCloseClicked) }
    }

    private fun initiateWebView() {
        // Returns early when the context is not an Activity, which leaves mWebChromeClient unset.
        val contentView = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        mWebChromeClient = VideoEnabledWebChromeClient(contentView)
        // Receives true when video enters full screen and false when it leaves, and passes that
        // flag to changeSize.
        mWebChromeClient.setOnToggledFullscreen { fullscreen ->
            changeSize(fullscreen)
        }
        binding.video.setWebChromeClient(mWebChromeClient)
        binding.video.settings.javaScriptEnabled = true
        binding.video.settings.allowFileAccess = true
        // Don't load a video here. Use this.onStateUpdate

        // Transparent background:
        binding.video.setBackgroundColor(0)
    }

    /**
     * Hands the back press to the chrome client and returns its Boolean, so the caller can tell
     * whether the press was handled here.
     */
    fun onBackPressed(): Boolean {
        return mWebChromeClient.onBackPressed()
    }

    private fun changeSize(isFullScreen: Boolean) {
        if (isFullScreen) {
            // On API 30 and above, setDecorFitsSystemWindows replaces the deprecated
            // systemUiVisibility flags; older versions combine the immersive, fullscreen and
            // hide-navigation flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.setDecorFitsSystemWindows(false)
            } else {
                setUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
            }
            // Full screen playback locks to landscape but lets the sensor choose either landscape
            // direction.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.setDecorFitsSystemWindows(true)
            } else {
                // Restores the flags captured at construction, not whatever was set just before
                // entering full screen.
                setUiVisibility(mBaseUiVisibility)
            }
            // Restores the orientation saved in init, which is 0 when the context was not an
            // Activity.
            setRequestedOrientation(mBaseOrientation)
        }
    }

    private fun setUiVisibility(visibility: Int) {
        // Does nothing when the context is not an Activity.
        val window = (context as? Activity)?.window ?: return
        window?.decorView?.systemUiVisibility = visibility
    }

    private fun setRequestedOrientation(orientation: Int) {
        (context as? Activity)?.requestedOrientation = orientation
    }

    fun onEvent(event: VideoDetailEvent) {
        when (event) {
            // Pops the current destination off the back stack of the navigation controller found
            // from this view.
            VideoDetailEvent.NavigateBack -> findNavController().popBackStack()
        }
    }

    fun onStateUpdate(state: VideoDetailState) {
        binding.title.text = state.title
        // Every state update calls loadUrl, so a repeated state with the same URL loads the page
        // again.
        binding.video.loadUrl(state.videoEmbedUrl)

    }

}
