/*
 * Represents a user post stored in a Room table keyed by a string id that the caller supplies, and
 * also usable as a GenreItem. Persisted columns hold counts, text, image URL and size, and author
 * details. The liked, ownership and tag fields live only in memory.
 */
package com.garvolor.mersal.data

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

@Entity(tableName = "UserPostModel")
data class UserPost(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    var id: String,
    var likes: Int,
    val shares: Int,
    val comments: Int,
    var msg: String,
    var profile_url: String,
    var img: String,
    var imgH: Int,
    var imgW: Int,
    var display_name: String,
    var email: String,
    var create_date: Long
) : GenreItem {

    /**
     * Room skips this no-argument constructor. It fills every field with empty or zero values, and
     * profile_url and img start as the string "0".
     */
    @Ignore
    constructor() : this("", 0, 0,
        0, "", "0", "0", 0,
        0, "", "", 0)

    /**
     * Not persisted and left out of equals and hashCode, so setting it leaves two otherwise equal
     * posts equal.
     */
    @Ignore
    var IsLiked: Boolean = false

    @Ignore
    var mine: Boolean = false

    @Ignore
    var tags: Map<String,Boolean> = HashMap()

    /**
     * Posts belong to no genre, so the GenreItem contract gets an empty list.
     */
    override fun getGenreIds(): List<Int> = emptyList()

    /**
     * Changes only the in-memory count. Because likes feeds equals and hashCode, the post's hash
     * changes after this call, which matters if it sits in a hash-based set or map.
     */
    fun addLike(){
        likes++
    }

    /**
     * Has no lower bound, so calling this at zero makes likes negative.
     */
    fun removeLike(){
        likes--
    }


    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + likes
        result = 31 * result + shares
        result = 31 * result + comments
        result = 31 * result + msg.hashCode()
        result = 31 * result + profile_url.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + imgH
        result = 31 * result + imgW
        result = 31 * result + display_name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + create_date.hashCode()
        return result
    }

    /**
     * Compares every constructor field, as the generated data class equality would, and ignores
     * IsLiked, mine and tags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPost) return false

        if (id != other.id) return false
        if (likes != other.likes) return false
        if (shares != other.shares) return false
        if (comments != other.comments) return false
        if (msg != other.msg) return false
        if (profile_url != other.profile_url) return false
        if (img != other.img) return false
        if (imgH != other.imgH) return false
        if (imgW != other.imgW) return false
        if (display_name != other.display_name) return false
        if (email != other.email) return false
        if (create_date != other.create_date) return false

        return true
    }

    override fun toString(): String =
        "UserPostModel(id=$id, likes=$likes, shares=$shares, comments=$comments, msg=$msg, " +
            "profile_url=$profile_url, img=$img, imgH=$imgH, imgW=$imgW, display_name=$display_name, " +
            "email=$email, create_date=$create_date)"

}
