/*
 * Maps Video models to and from DbVideo rows, grouping them by week through the string form of a
 * WeekDescriptor from WeekDescriptorConverter. A lookup by id is synchronous, and a lookup by week
 * returns a Flow that follows table changes. Writing replaces a week's whole list inside one
 * transaction.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbVideo
import com.brimelia.grossesse.db.DbVideoQueries
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.VideoDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VideoDaoSqlDelight(private val queries: DbVideoQueries) : VideoDao {

    override fun getVideo(id: String): Video? =
            queries.getVideo(id).executeAsOneOrNull()
                    ?.toVideo()

    /**
     * The descriptor becomes the same string toDbVideo writes, so the query parameter matches the
     * stored weekDescriptor values.
     */
    override fun getVideos(weekDescriptor: WeekDescriptor): Flow<List<Video>> =
            queries.getVideos(WeekDescriptorConverter.toString(weekDescriptor)).asFlow().mapToList()
                    .map { it.toVideos() }

    /**
     * The delete runs before the inserts so old videos are dropped rather than kept beside the new
     * ones, and an empty list leaves the week with none. If any insert throws, the transaction
     * rolls back and the previous videos stay.
     */
    override fun setVideosForWeek(weekDescriptor: WeekDescriptor, videos: List<Video>) =
            queries.transaction {
                queries.deleteVideos(WeekDescriptorConverter.toString(weekDescriptor))
                videos.forEach {
                    queries.insertVideos(it.toDbVideo())
                }
            }
}

private fun Video.toDbVideo() =
        DbVideo(
                id = id,
                weekDescriptor = WeekDescriptorConverter.toString(weekDescriptor),
                title = title,
                imageUrl = imageUrl,
                videoIframe = videoIframe
        )

private fun List<DbVideo>.toVideos(): List<Video> =
        map(DbVideo::toVideo)

private fun DbVideo.toVideo() =
        Video(
                id = id,
                weekDescriptor = WeekDescriptorConverter.toDescriptor(weekDescriptor),
                title = title,
                imageUrl = imageUrl,
                videoIframe = videoIframe
        )
