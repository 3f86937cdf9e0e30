/*
 * Defines a Room table of post authors keyed by email, holding profile URL, display name and a
 * creation time that defaults to zero.
 */
package com.garvolor.mersal.data

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "PostUser"
)
data class PostUser(
        @PrimaryKey(autoGenerate = false) @NonNull
        val email: String,
        val profile_url: String,
        val display_name: String,
        @ColumnInfo(name = "create_date") var create_date: Long = 0L
)
