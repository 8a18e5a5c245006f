/*
 * Adapts ArticleDetailController to the Android ViewModel lifecycle by building it once from the
 * converted navigation argument and forwarding everything to it. Because the controller receives
 * viewModelScope, its coroutines are cancelled when the view model is cleared. Events and state
 * are read from the controller on each access, and the lifecycle and interaction calls are passed
 * straight through.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailController
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailEvent
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInteraction
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailState
import kotlinx.coroutines.flow.SharedFlow

class ArticleDetailViewModel(
    // parameter
    argument: ArticleDetailArgument,
) : ViewModel() {

    // controller
    private val controller = ArticleDetailController(
        scope = viewModelScope,
        input = argument.toArticleDetailInput(),
    )

    val event: SharedFlow<ArticleDetailEvent>
        get() = controller.event

    val state: SharedFlow<ArticleDetailState>
        get() = controller.state

    // interaction
    fun onInteraction(interaction: ArticleDetailInteraction) = controller.onInteraction(interaction = interaction)

    fun sendStats() = controller.sendStats()
    fun onOpening() = controller.onOpening()
    fun onClosing() = controller.onClosing()

}
