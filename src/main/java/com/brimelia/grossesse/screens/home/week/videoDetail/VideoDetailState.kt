/*
 * Holds the shown video title and embed URL, both empty until loaded.
 */
package com.brimelia.grossesse.screens.home.week.videoDetail

data class VideoDetailState(
    val title: String,
    val videoEmbedUrl: String
) {

    companion object {
        fun initialValue() = VideoDetailState("", "")
    }
}
