/*
 * Builds ArticleDetailViewModel from the given ArticleDetailArgument; create ignores modelClass
 * and casts the result to T.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ArticleDetailViewModelFactory(private val argument: ArticleDetailArgument) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleDetailViewModel(argument) as T
}
