package app.result

import media.MediaItem

sealed class MediaItemResult {
    object Idle : MediaItemResult()
    object Empty : MediaItemResult()
    /**
     * The list itself may be null, separate from the Empty state.
     */
    class Loaded(val items: List<MediaItem>?) : MediaItemResult()
    class Failure(val errorText: String) : MediaItemResult()
}
