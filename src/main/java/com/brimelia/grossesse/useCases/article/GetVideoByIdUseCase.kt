/*
 * Fetches one video by id from the video DAO, which comes from Injection unless a caller passes
 * another, and returns its nullable result unchanged.
 */
package com.brimelia.grossesse.useCases.article

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.storage.database.daos.VideoDao

class GetVideoByIdUseCase(private val videoDao: VideoDao = Injection.Storage.Database.videoDao()) {

    operator fun invoke(id: String): Video? {
        return videoDao.getVideo(id)
    }
}
