/*
 * Actions the video screen's view reports to its controller, such as closing.
 */
package com.brimelia.grossesse.screens.home.week.videoDetail

sealed class VideoDetailInteraction {
    object OnCloseClicked : VideoDetailInteraction()
}
