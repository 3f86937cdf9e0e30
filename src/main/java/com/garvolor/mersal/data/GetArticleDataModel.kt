package com.garvolor.mersal.data

/**
 * Fields serialize under the short keys "a" and "b"; renaming a property keeps its wire key.
 */
data class GetArticleDataModel(
    @field:fb.b_2("a") val articleId: Int,
    @field:fb.b_2("b") val catId: Int,
)
