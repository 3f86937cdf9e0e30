package com.garvolor.mersal.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows go in the "MsgUseModel" table, keyed by a message id that the caller supplies rather than one Room
 * generates.
 */
@Entity("MsgUseModel")
data class MsgUse(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var uploaded: Int
) {
    override fun toString(): String = "MsgUseModel(id=$id, uploaded=$uploaded)"
}
