/*
 * Turns one week-article DTO into an Article. It copies the title, summary and image, and adds the
 * week, type, pregnancy type and position from the caller. A present validator becomes a Person
 * and the DTO's nested url becomes a PageUrl. A missing validator leaves medicalValidator null.
 */
package com.brimelia.grossesse.mappers

import com.brimelia.grossesse.extensions.orNullIfBlank
import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.article.ArticleType
import com.brimelia.grossesse.models.article.Person
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.network.doctissimo.dtos.DtoWeekArticle

class ArticleMapper(
    private val weekDescriptor: WeekDescriptor,
    private val dtoArticle: DtoWeekArticle,
    private val type: ArticleType,
    private val pregnancyType: PregnancyType?,
    private val position: Int,
    private val uuidGenerator: () -> String
) {
    /**
     * The id comes from calling uuidGenerator on each build, never from the DTO, so repeated
     * builds get whatever the generator returns each time. The validator image goes through
     * orNullIfBlank, while the article image is copied unchanged.
     */
    fun build(): Article {
        return Article(
            id = uuidGenerator(),
            weekDescriptor = weekDescriptor,
            type = type,
            pregnancyType = pregnancyType,
            title = dtoArticle.title,
            summary = dtoArticle.chapo,
            imageUrl = dtoArticle.imagePanoramic,
            medicalValidator = dtoArticle.medicalValidator?.let { validator ->
                Person(
                    name = validator.title,
                    job = validator.subtitle,
                    imageUrl = validator.imageSquare.orNullIfBlank()
                )
            },
            detailUrl = PageUrl(
                siteId = dtoArticle.url.siteId,
                hostId = dtoArticle.url.hostId,
                path = dtoArticle.url.path
            ),
            position = position
        )
    }
}
