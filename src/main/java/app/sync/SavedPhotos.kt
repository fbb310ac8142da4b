package app.sync

/**
 * One downloaded file for the gallery: a content URI string (MediaStore) or a file path, and its
 * MIME type, or just "image"/"video" for a file found by walking the folders.
 */
data class SavedPhotos(val contentUri: String, val mimeType: String)
