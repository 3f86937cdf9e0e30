/*
 * Wraps one title that Gson reads from JSON key "a".
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class SearchTrendModel(
    @field:SerializedName("a")
    val Title: String
) : GenreItem {
    /**
     * Never supplies genre ids.
     */
    override fun getGenreIds(): List<Int>? = null
}
