package dto

/** The video API's answer: status "200" with the media link in data, another status without. */
data class TikTokResponseBody(val status: String?, val data: TikTokData)

data class TikTokData(val url: String?, val videoUrl: String?)
