/*
 * Holds one video's id, title, image URL and iframe markup, linked to a week descriptor.
 */
package com.brimelia.grossesse.models.article

import com.brimelia.grossesse.models.week.WeekDescriptor

data class Video (
    val id: String,
    val weekDescriptor: WeekDescriptor,
    val title: String,
    val imageUrl: String,
    val videoIframe: String
)
