/*
 * Holds one article that Gson parses, mapping lowercase JSON keys onto capitalized Kotlin
 * properties through field annotations.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class ArticleItem(
    @field:SerializedName("id")
    val Id: Int,
    @field:SerializedName("text")
    val Text: String,
    @field:SerializedName("categoryCode")
    val CategoryCode: String,
    @field:SerializedName("categoryTitle")
    val CategoryTitle: String
)
