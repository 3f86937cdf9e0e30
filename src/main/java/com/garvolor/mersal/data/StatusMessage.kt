package com.garvolor.mersal.data

data class StatusMessage(
    @field:fb.b_2("id")
    val Id: Int,
    @field:fb.b_2("msg")
    val Text: String,
    @field:fb.b_2("cat")
    val CategoryCode: String,
    @field:fb.b_2("extra1")
    val SubCategoryCode: String?,
    var IsFavorite: Boolean?,
    var IsBookmarked: Boolean?,
    var IsNew: Boolean?,
    @field:fb.b_2("extra3")
    val Extra3: String?,
    @field:fb.b_2("extra2")
    val Extra2: String?
) : GenreItem {
    /**
     * Tag is declared in the body, so equals, hashCode, copy and toString ignore it, and copy()
     * resets it to an empty string.
     */
    var Tag: String = ""
    override val genreIds: List<Int>?
        get() = null
}
