package media

import com.google.gson.annotations.SerializedName

/**
 * One media item of an Instagram post or story as the site answers it: a photo (media_type 1),
 * a video (2) or a carousel (8) whose parts are in [carouselMedia].
 */
data class MediaEntry(
    @SerializedName("media_type") val mediaType: Int,
    @SerializedName("image_versions2") val imageVersions: ImageVersions?,
    @SerializedName("video_versions") val videoVersions: List<Candidate>?,
    @SerializedName("carousel_media") val carouselMedia: List<MediaEntry>?
) {
    data class ImageVersions(val candidates: List<Candidate>?)
    data class Candidate(val url: String)

    val isVideo: Boolean get() = mediaType == 2

    val thumbnailUrl: String? get() = imageVersions?.candidates?.firstOrNull()?.url

    /** The file to download: the first video version of a video, else the first image. */
    val downloadUrl: String? get() = if (isVideo) videoVersions?.firstOrNull()?.url else thumbnailUrl
}
