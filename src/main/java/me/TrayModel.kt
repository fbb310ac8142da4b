package me

import com.google.gson.annotations.SerializedName

/**
 * One entry of Instagram's stories tray: a followed person who has stories, as the tray answer
 * names it. [id] is the tray's own id, [user] the person.
 */
data class TrayModel(val id: String, val user: User) {
    data class User(
        val id: String,
        val username: String,
        @SerializedName("profile_pic_url") val profilePicUrl: String?
    )
}
