/*
 * Detail screen states: empty, loading, failed with text, or loaded posts.
 */
package app.feed

import story.StoryPost

sealed class DetailState {
    object Empty : DetailState()
    object Loading : DetailState()
    class Failed(val errorText: String) : DetailState()
    class Loaded(val items: List<StoryPost>?) : DetailState()
}
