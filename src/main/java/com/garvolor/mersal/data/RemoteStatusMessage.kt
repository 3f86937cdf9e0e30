package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the single-letter JSON keys onto these fields. Only the subcategory may be absent.
 */
data class RemoteStatusMessage(
    @SerializedName("i") val Id: Int,
    @SerializedName("m") val Text: String,
    @SerializedName("c") val CategoryCode: String,
    @SerializedName("d") val SubCategoryCode: String?
)
