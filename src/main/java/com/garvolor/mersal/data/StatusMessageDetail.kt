/*
 * Holds a message with every constructor field non-null, unlike StatusMessage, plus a Name.
 */
package com.garvolor.mersal.data

data class StatusMessageDetail(
    var Id: Int,
    var Text: String,
    val CategoryCode: String,
    val Name: String,
    val SubCategoryCode: String,
    var IsFavorite: Boolean,
    var IsBookmarked: Boolean,
    var IsNew: Boolean,
    val Extra3: String,
    val Extra2: String
) : GenreItem {
    /**
     * Body properties like this and Tag are ignored by equals, hashCode and copy.
     */
    var ScaleMessage: Boolean = false
    var Tag: String = ""
    override fun getGenreIds(): List<Int>? = null
}
