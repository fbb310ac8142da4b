package resolver

import model.Response2

interface Resolver {

    /**
     * Kotlin suspend function: returns the Response2 once the link is resolved.
     */
    suspend fun resolve(url: String): Response2

}
