/*
 * Turns a chosen week video into a navigation event that carries only its video id, built when
 * invoked.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekVideo

internal class OnVideoSelectedEvent(
    private val video: WeekVideo,
) : () -> WeekEvent {
    override fun invoke(): WeekEvent {
        return WeekEvent.NavigateToVideo(video.videoId)
    }
}
