package story

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One attachment of a Facebook story post: its type ("Video" or "Photo"), image and video link. */
data class StoryMedia(val media: Media) {
    data class Media(
        @SerializedName("__typename") val type: String,
        val image: JsonObject,
        @SerializedName("playable_url") val videoUrl: String?
    )
}
