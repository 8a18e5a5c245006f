/*
 * Builds VideoDetailViewModel for the given video id; create ignores modelClass and casts the
 * result to T.
 */
package com.brimelia.grossesse.android.screens.home.week.child.videoDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoDetailViewModelFactory(private val videoId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoDetailViewModel(videoId) as T
}
