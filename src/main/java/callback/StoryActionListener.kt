package callback

import story.StoryPost

/** Told which person of the Facebook stories feed was chosen. */
interface StoryActionListener {
    fun onStorySelected(position: Int, post: StoryPost)
}
