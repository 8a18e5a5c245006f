/*
 * Events the video screen sends to its view, such as navigating back.
 */
package com.brimelia.grossesse.screens.home.week.videoDetail

sealed class VideoDetailEvent {
    object NavigateBack : VideoDetailEvent()
}
