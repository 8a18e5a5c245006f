/*
 * Declares per-week video storage: a Flow of a week's videos, lookup of one video by id, and a
 * per-week list setter.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.week.WeekDescriptor
import kotlinx.coroutines.flow.Flow

interface VideoDao {
    fun getVideos(weekDescriptor: WeekDescriptor): Flow<List<Video>>
    fun getVideo(id: String): Video?
    fun setVideosForWeek(weekDescriptor: WeekDescriptor, videos: List<Video>)
}
