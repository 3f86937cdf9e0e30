/*
 * Holds one status message parsed by Gson from one-letter JSON keys. The sub-category code may be
 * null.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

data class RemoteStatusMessage(
    @SerializedName("i") val id: Int,
    @SerializedName("m") val text: String,
    @SerializedName("c") val categoryCode: String,
    @SerializedName("d") val subCategoryCode: String?
)
