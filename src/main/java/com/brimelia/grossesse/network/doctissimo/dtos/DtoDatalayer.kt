/*
 * Flattens a serializable analytics record into a string map whose keys carry their section's
 * prefix; a null section or null field leaves its keys out.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDatalayer(val page: DtoDatalayerPage? = null,
                        val content: DtoDatalayerContent? = null,
                        val video: DtoDatalayerVideo? = null,
                        val ops: List<DtoDatalayerOps>? = null)

fun DtoDatalayer.toMap(): Map<String, String> = buildMap {
    page?.let { page ->
        putIfValueNotEmpty("page_section", page.section)
        putIfValueNotEmpty("page_subSection", page.subSection)
    }

    content?.let { content ->
        putIfValueNotEmpty("content_id", content.id)
        putIfValueNotEmpty("content_url", content.url)
        putIfValueNotEmpty("content_label", content.label)
        putIfValueNotEmpty("content_class", content.`class`)
    }

    video?.let { video ->
        putIfValueNotEmpty("video_id", video.id)
        putIfValueNotEmpty("video_place", video.place)
        putIfValueNotEmpty("video_context", video.context)
        putIfValueNotEmpty("video_title", video.title)
        putIfValueNotEmpty("video_url", video.url)
        // Constant, so a non-null video section always yields this key even if all its fields are
        // null.
        putIfValueNotEmpty("video_editor", "doctissimo")
    }

    /**
     * Only the first ops entry counts; a null or empty list adds no ops keys.
     */
    ops?.firstOrNull()?.let { ops ->
        putIfValueNotEmpty("ops_id", ops.id)
        putIfValueNotEmpty("ops_name", ops.name)
        putIfValueNotEmpty("ops_brand", ops.brand)
    }
}

/**
 * Skips only null values: an empty string is still stored, so id = "" gives ops_id -> "".
 */
fun MutableMap<String, String>.putIfValueNotEmpty(key: String, value: String?) {
    value?.let { this[key] = it }
}
