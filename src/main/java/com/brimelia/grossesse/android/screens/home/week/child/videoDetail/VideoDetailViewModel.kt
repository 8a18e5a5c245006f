/*
 * Creates a VideoDetailController tied to viewModelScope and the given video id, exposes its event
 * and state flows, and forwards interactions to it. Because it uses viewModelScope, the
 * controller's coroutines are cancelled when this ViewModel is cleared.
 */
package com.brimelia.grossesse.android.screens.home.week.child.videoDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailController
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailEvent
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailInteraction
import com.brimelia.grossesse.screens.home.week.videoDetail.VideoDetailState
import kotlinx.coroutines.flow.SharedFlow

class VideoDetailViewModel(private val videoId: String) : ViewModel() {

    private val controller = VideoDetailController(viewModelScope, videoId)

    /**
     * These getters return the controller's flows on every read rather than holding their own.
     */
    val event: SharedFlow<VideoDetailEvent> get() = controller.event
    val state: SharedFlow<VideoDetailState> get() = controller.state

    fun onInteraction(interaction: VideoDetailInteraction) {
        controller.onInteraction(interaction)
    }

}
