/*
 * Copies the three underscore-prefixed fields of a DTO URL into a PageUrl, with no changes or
 * checks.
 */
package com.brimelia.grossesse.mappers

import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.network.doctissimo.dtos.DtoUnderscorePageUrl

class PageUrlMapper(
    private val dto: DtoUnderscorePageUrl
) {
    fun build(): PageUrl {
        return PageUrl(
            siteId = dto._siteId, hostId = dto._hostId, path = dto._path
        )
    }
}
