/*
 * Forwards a week descriptor to the video DAO and returns its Flow of video lists as is; the DAO
 * comes from Injection unless a caller passes another.
 */
package com.brimelia.grossesse.useCases.article

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.VideoDao
import kotlinx.coroutines.flow.Flow

class GetVideosFlowByWeekUseCase(private val videoDao: VideoDao = Injection.Storage.Database.videoDao()) {

    operator fun invoke(weekDescriptor: WeekDescriptor): Flow<List<Video>> {
        return videoDao.getVideos(weekDescriptor)
    }
}
