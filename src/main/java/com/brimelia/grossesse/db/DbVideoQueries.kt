/*
 * Declares video-table access: getVideos reads by week descriptor and getVideo reads by id.
 * deleteVideos takes the same week descriptor that getVideos reads by.
 */
package com.brimelia.grossesse.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DbVideoQueries : Transacter {
  fun getVideos(weekDescriptor: String): Query<DbVideo>

  /**
   * The mapper's parameters follow DbVideo's field order, so ::DbVideo fits as a mapper.
   */
  fun <T : Any> getVideos(weekDescriptor: String, mapper: (
    id: String,
    weekDescriptor: String,
    title: String,
    imageUrl: String,
    videoIframe: String
  ) -> T): Query<T>

  fun getVideo(id: String): Query<DbVideo>

  fun <T : Any> getVideo(id: String, mapper: (
    id: String,
    weekDescriptor: String,
    title: String,
    imageUrl: String,
    videoIframe: String
  ) -> T): Query<T>

  fun deleteVideos(weekDescriptor: String)

  fun insertVideos(dbVideo: DbVideo)
}
