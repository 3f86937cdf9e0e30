package com.garvolor.mersal.data

/**
 * Title is bound through fb.b_2 to the key "a", so renaming the property leaves that key
 * unchanged.
 */
data class SearchTrendModel(
    @field:fb.b_2("a")
    val Title: String
) : GenreItem {
    override val genreIds: List<Int>?
        get() = null
}
