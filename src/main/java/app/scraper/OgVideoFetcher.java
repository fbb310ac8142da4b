/*
 * Fetches a page with Jsoup and returns its og:video:secure_url link, or else its og:image link,
 * wrapped in a Response2.
 */
package app.scraper;

import kotlin.coroutines.Continuation;

import app.clock.Clock;
import app.di.RemoteHosts;
import model.Response2;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class OgVideoFetcher implements Clock {

    @Override
    public Object fetchVideo(String url, Continuation<? super Response2> $completion) {
        Object result;
        try {
            Document doc = Jsoup.connect(RemoteHosts.INSTANCE.resolve(url)).get();

            // Only the first matching tag is used.
            Element secureMeta = doc.select("meta[property=\"og:video:secure_url\"]").first();
            String videoUrl = secureMeta != null ? secureMeta.attr("content") : null;

            result = videoUrl != null ? new Response2(true, null, videoUrl) : null;
            if (result == null) {
                Element imageMeta = doc.select("meta[property=\"og:image\"]").first();
                String imageUrl = imageMeta != null ? imageMeta.attr("content") : null;

                result = imageUrl != null ? new Response2(true, null, imageUrl) : null;

                if (result == null) {
                    // When neither tag is found, the result is a failure with the message "No data
                    // found".
                    result = new Response2(false, "No data found", null);
                }
            }
        } catch (Throwable t) {
            // Any error, such as a network or parse failure, becomes a failure carrying its
            // message, or "Something Went Wrong" when it has none.
            String message = t.getMessage();
            result = new Response2(false, message == null ? "Something Went Wrong" : message, null);
        }

        return result;
    }
}
