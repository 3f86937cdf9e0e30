/*
 * Gson payload pairing an article id and a category id under the keys "a" and "b".
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class GetArticleDataModel(
    @field:SerializedName("a") val articleId: Int,
    @field:SerializedName("b") val catId: Int,
)
