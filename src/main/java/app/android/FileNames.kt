package app.android

object FileNames {
    /**
     * The file name for a video downloaded from [url]: "<tag>_<millis>.mp4", as the Facebook
     * downloads are named, since media links rarely end in a usable file name.
     */
    fun extractName(url: String, tag: String): String = "${tag}_${System.currentTimeMillis()}.mp4"
}
