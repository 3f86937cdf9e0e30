/*
 * Holds one Gson-parsed message; the three Is flags have no key annotation, so they stay null
 * unless code sets them.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class StatusMessage(
    @field:SerializedName("id")
    val Id: Int,
    @field:SerializedName("msg")
    val Text: String,
    @field:SerializedName("cat")
    val CategoryCode: String,
    @field:SerializedName("extra1")
    val SubCategoryCode: String?,
    var IsFavorite: Boolean?,
    var IsBookmarked: Boolean?,
    var IsNew: Boolean?,
    @field:SerializedName("extra3")
    val Extra3: String?,
    @field:SerializedName("extra2")
    val Extra2: String?
) : GenreItem {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it, and Gson-built instances
     * may leave it null.
     */
    var Tag: String = ""
    override fun getGenreIds(): List<Int>? = null
}
