package app.scraper;

import kotlin.coroutines.Continuation;

import fe.Clock;
import oe.Response2;
import yg.h_2;
import yg.m_2;

public final class OgVideoFetcher implements Clock {

    /**
     * Prefers og:video:secure_url, falls back to og:image, and otherwise returns a failure
     * response. It never returns null.
     */
    @Override
    public Object fetchVideo(String url, Continuation<? super Response2> $completion) {
        Object tmp0_return;
        try {
            h_2 doc = vg.a_2.a(url).get();

            m_2 secureMeta = doc.F0("meta[property=\"og:video:secure_url\"]").f();
            String videoUrl = secureMeta != null ? secureMeta.c("content") : null;

            tmp0_return = videoUrl != null ? new Response2(true,null,videoUrl,2,null) : null;
            if (tmp0_return == null) {
                m_2 imageMeta = doc.F0("meta[property=\"og:image\"]").f();
                String imageUrl = imageMeta != null ? imageMeta.c("content") : null;

                tmp0_return = imageUrl != null ? new Response2(true,null,imageUrl,2,null) : null;

                if (tmp0_return == null) {
                    tmp0_return = new Response2(false, "No data found", null,5,null);
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including fetch or parse errors, becomes a failure response. That
            // response carries the error's message, or a fixed text when the message is null.
            String message = t.getMessage();
            tmp0_return = new Response2(false, message == null ? "Something Went Wrong" : message, null,5,null);
        }

        return tmp0_return;
    }
}
