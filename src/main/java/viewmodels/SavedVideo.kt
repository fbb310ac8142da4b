package viewmodels

/**
 * One downloaded video in the player gallery: file name, formatted modification time, a spare
 * text the gallery leaves empty, and the absolute path.
 */
data class SavedVideo(val name: String, val size: String, val thumbnail: String, val path: String)
