package resolver;

import kotlin.coroutines.Continuation;

import model.Response;

public interface Resolver {

    /**
     * Kotlin suspend-style signature: returns the Response, or a suspension marker and resumes the
     * continuation later.
     */
    Object resolve(String url, Continuation<? super Response> continuation);

}
