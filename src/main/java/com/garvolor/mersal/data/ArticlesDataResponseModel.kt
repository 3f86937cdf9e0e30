/*
 * Groups ArticleItem entries with a status code and message.
 */
package com.garvolor.mersal.data

data class ArticlesDataResponseModel(
    val items: List<ArticleItem>,
    val status: Int,
    val message: String
)
