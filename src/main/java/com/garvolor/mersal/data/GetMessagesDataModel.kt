/*
 * Gson payload whose fields serialize under the single-letter keys "a" through "h": a max id, five
 * version numbers, a list of upload ids and a file limit.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class GetMessagesDataModel(

    @field:SerializedName("a")val maxId: Int,
    // category ID
    @field:SerializedName("b")val catVersion: Int,
    // sub category ID
    @field:SerializedName("c")val subCatVersion: Int,
    @field:SerializedName("d")val toUpdateVersion: Int,
    @field:SerializedName("e")val toRemoveVersion: Int,
    @field:SerializedName("f")val trendsVersion: Int,
    @field:SerializedName("g")val uploadIds: List<Int>,
    @field:SerializedName("h")val fileLimit: Int,
    )
