package app.source;

import kotlin.coroutines.Continuation;
import response.Response2;

public interface RemoteFetcher {
    /**
     * Returns either a Response2 or Kotlin's coroutine-suspended marker. When it suspends, the
     * continuation later receives the result.
     */
    Object fetch(String str, Continuation<? super Response2> continuation);
}
