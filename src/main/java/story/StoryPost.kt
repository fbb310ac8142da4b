package story

import com.google.gson.JsonObject

/**
 * One edge of Facebook's graphql answers: in the feed a person who has stories ([Node.user],
 * [Node.profile]), in a person's stories one story post with its media ([Node.items]).
 */
data class StoryPost(val node: Node) {
    data class Node(
        val id: String,
        val user: JsonObject,
        val profile: JsonObject?,
        val items: List<StoryMedia>?
    )
}
