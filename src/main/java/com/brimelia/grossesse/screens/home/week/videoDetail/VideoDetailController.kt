/*
 * Drives the video detail screen. On construction it loads the video by id and copies its title
 * and iframe into state. A close interaction sends a NavigateBack event. Both steps run as
 * coroutines on the main dispatcher in the given scope.
 */
package com.brimelia.grossesse.screens.home.week.videoDetail

import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.article.GetVideoByIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoDetailController(
    scope: CoroutineScope,
    videoId: String,
    private val getVideoByIdUseCase: GetVideoByIdUseCase
) : Controller<VideoDetailState, VideoDetailEvent, VideoDetailInteraction>(scope) {

    /**
     * Supplies its own GetVideoByIdUseCase, so callers pass only the scope and id.
     */
    constructor(
        scope: CoroutineScope,
        videoId: String
    ) : this(scope, videoId, GetVideoByIdUseCase())

    init {
        scope.launch(Dispatchers.Main) {
            val article = getVideoByIdUseCase.invoke(videoId)
            // A null result leaves the state at its empty initial value.
            article?.let {
                updateState { value.copy(title = it.title, videoEmbedUrl = it.videoIframe) }
            }
        }
    }

    override val initialValue get() = VideoDetailState.initialValue()

    override fun onInteraction(interaction: VideoDetailInteraction) {
        when (interaction) {
            is VideoDetailInteraction.OnCloseClicked -> onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent { VideoDetailEvent.NavigateBack }
        }
    }
}
