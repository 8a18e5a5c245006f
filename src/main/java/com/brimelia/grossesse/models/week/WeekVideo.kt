/*
 * A video for a week, with a title and image URL; its ID is visible only inside this module.
 */
package com.brimelia.grossesse.models.week

data class WeekVideo(internal val videoId: String, val title: String, val imageUrl: String)
