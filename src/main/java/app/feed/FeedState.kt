/*
 * Feed states: empty, loading, loaded with possibly null posts, or failed.
 */
package app.feed

import story.StoryPost

sealed class FeedState {
    object Empty   : FeedState()
    object Loading : FeedState()

    class Loaded(
        val items: List<StoryPost>?,
    ) : FeedState()

    class Failed(val errorText: String) : FeedState()
}
