/*
 * Pairs a week descriptor with a page URL in one value.
 */
package com.brimelia.grossesse.models.week

import com.brimelia.grossesse.models.common.PageUrl

data class WeekUrl(val descriptor: WeekDescriptor, val url: PageUrl)
