package com.brimelia.grossesse.android.screens.base.pager

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicAdapter

/**
 * Adapter of ViewPager2 pages: one item per page, built and bound like [BaseClassicAdapter].
 */
abstract class BaseClassicPagerAdapter : BaseClassicAdapter()
