package com.garvolor.mersal.data

/**
 * Each fb.b_2 key must match its incoming field name exactly.
 */
data class ArticleItem(
    @field:fb.b_2("id")
    val Id: Int,
    @field:fb.b_2("text")
    val Text: String,
    @field:fb.b_2("categoryCode")
    val CategoryCode: String,
    @field:fb.b_2("categoryTitle")
    val CategoryTitle: String
)
